package com.pelmevex.app74590.activity.Chat;

import com.pelmevex.app74590.base.PlainScreenActivity;

/**
 * VoiceCallActivity in its plainest working form (it opens and shows its title and extras: the caller's uid, nickname
 * and avatar, isComingCall); the call itself is the old IM SDK's, which is a stand-in.
 */
public class VoiceCallActivity extends PlainScreenActivity {
}
