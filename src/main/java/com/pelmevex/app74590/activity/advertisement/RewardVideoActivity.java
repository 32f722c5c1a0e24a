package com.pelmevex.app74590.activity.advertisement;

import android.os.Bundle;

import com.qianfanyun.base.util.EventBusProvider;
import com.qianfanyun.base.base.BaseActivity;

import reward.RewardResultEvent;

/**
 * Plays a reward (inspire) video for a page ("sign_type", "wap_tag"). The ad SDK that plays them is an
 * outside service not in this build: no video plays, and the page hears that none was watched.
 */
public class RewardVideoActivity extends BaseActivity {
    /** The result code of a video that was not watched to its end. */
    public static final int RESULT_NOT_WATCHED = 0;

    @Override
    protected void init(Bundle savedInstanceState) {
        RewardResultEvent event = new RewardResultEvent();
        event.setTag(getIntent().getStringExtra("wap_tag"));
        event.setResultCode(RESULT_NOT_WATCHED);
        event.setResultData("{\"error\":\"no video\"}");
        EventBusProvider.INSTANCE.post(event);
        finish();
    }
}
