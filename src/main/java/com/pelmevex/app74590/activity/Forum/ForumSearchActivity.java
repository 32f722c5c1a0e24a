package com.pelmevex.app74590.activity.Forum;

import com.pelmevex.app74590.base.PlainScreenActivity;

/**
 * ForumSearchActivity in its plainest working form (it opens and shows its title and extras); its area fills it in.
 */
public class ForumSearchActivity extends PlainScreenActivity {
}
