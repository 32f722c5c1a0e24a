package com.pelmevex.app74590.activity.Forum;

import com.pelmevex.app74590.base.PlainScreenActivity;

/**
 * Forum_AllActivity in its plainest working form (it opens and shows its title and extras); its area fills it in.
 */
public class Forum_AllActivity extends PlainScreenActivity {
}
