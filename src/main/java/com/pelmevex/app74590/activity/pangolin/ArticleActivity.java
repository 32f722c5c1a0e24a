package com.pelmevex.app74590.activity.pangolin;

import com.pelmevex.app74590.base.PlainScreenActivity;

/**
 * ArticleActivity in its plainest working form (it opens and shows its title and extras, "type" being
 * its TabType); its area fills it in.
 */
public class ArticleActivity extends PlainScreenActivity {
    /** One tab of articles, or the tabs of all channels. */
    public enum TabType {
        SINGLE_TAB, MULTI_TAB
    }
}
