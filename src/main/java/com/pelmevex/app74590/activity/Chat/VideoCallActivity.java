package com.pelmevex.app74590.activity.Chat;

/**
 * Stand-in of a video call (the call SDK, not in this build): as the voice call's stand-in, it shows who calls.
 */
public class VideoCallActivity extends VoiceCallActivity {

    @Override
    protected String title() {
        return "视频通话";
    }
}
