package com.pelmevex.app74590.activity.pangolin;

import android.os.Bundle;
import android.widget.TextView;

import com.pelmevex.app74590.R;
import com.pelmevex.app74590.base.PlainScreenActivity;

/**
 * Stand-in for the Pangolin (CSJ) content SDK's news page (its articles come from ByteDance's content
 * servers, which can't be had): a plain screen that says so and shows what it was given, "type" being its
 * TabType (the yun_info and tabs_yun_info links).
 */
public class ArticleActivity extends PlainScreenActivity {
    /** One tab of articles, or the tabs of all channels. */
    public enum TabType {
        SINGLE_TAB, MULTI_TAB
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        ((TextView) findViewById(R.id.tv_plain_title)).setText(R.string.content_article_title);
    }
}
