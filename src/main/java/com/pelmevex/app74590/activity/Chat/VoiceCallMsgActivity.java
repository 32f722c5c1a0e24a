package com.pelmevex.app74590.activity.Chat;

import com.pelmevex.app74590.base.PlainScreenActivity;

/**
 * VoiceCallMsgActivity stays plain (it opens and shows its title and extras): only the router's class map
 * (MyApplication) names it.
 */
public class VoiceCallMsgActivity extends PlainScreenActivity {
}
