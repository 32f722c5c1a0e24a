package com.pelmevex.app74590.activity.pangolin;

import com.pelmevex.app74590.base.PlainScreenActivity;

/**
 * NovelActivity in its plainest working form (it opens and shows its title and extras); its area fills it in.
 */
public class NovelActivity extends PlainScreenActivity {
}
