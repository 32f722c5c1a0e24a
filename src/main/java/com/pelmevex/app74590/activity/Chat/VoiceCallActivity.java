package com.pelmevex.app74590.activity.Chat;

import com.pelmevex.app74590.base.StandInActivity;

/**
 * Stand-in of a voice call (the call SDK, not in this build): it shows the call that the incoming-call receiver
 * (CallReceiver) gave: who calls.
 */
public class VoiceCallActivity extends StandInActivity {

    @Override
    protected String title() {
        return "语音通话";
    }

    @Override
    protected String given() {
        return getIntent().getStringExtra("nickname") + (getIntent().getBooleanExtra("isComingCall", false) ? " 来电" : "");
    }
}
