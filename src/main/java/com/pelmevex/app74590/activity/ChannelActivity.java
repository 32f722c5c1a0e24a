package com.pelmevex.app74590.activity;

import android.os.Bundle;

import com.pelmevex.app74590.R;
import com.pelmevex.app74590.fragment.channel.ChannelFragment;
import com.qianfanyun.base.base.BaseActivity;

/**
 * A channel opened on its own (from a channel link, extra "cid"): shows its ChannelFragment.
 */
public class ChannelActivity extends BaseActivity {

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_channel);
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_channel, ChannelFragment.newInstance(extras, true))
                    .commitNow();
        }
    }
}
