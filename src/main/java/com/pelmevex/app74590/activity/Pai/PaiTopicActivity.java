package com.pelmevex.app74590.activity.Pai;

import android.os.Bundle;

import com.pelmevex.app74590.R;
import com.pelmevex.app74590.fragment.pai.PaiNewTopicFragment;
import com.qianfanyun.base.base.BaseActivity;

/** The feed's topics (the feed home's topic entries): it holds PaiNewTopicFragment, shown at once. */
public class PaiTopicActivity extends BaseActivity {

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pai_host);
        PaiNewTopicFragment topics = (PaiNewTopicFragment) getSupportFragmentManager().findFragmentById(R.id.fl_pai_host);
        if (topics == null) {
            topics = new PaiNewTopicFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.fl_pai_host, topics).commitNow();
        }
        // as a pager does for the page it shows: the list loads once it is visible
        topics.setUserVisibleHint(true);
    }
}
