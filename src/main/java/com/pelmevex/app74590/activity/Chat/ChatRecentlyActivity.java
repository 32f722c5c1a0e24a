package com.pelmevex.app74590.activity.Chat;

import com.pelmevex.app74590.base.PlainScreenActivity;

/**
 * ChatRecentlyActivity stays plain (it opens and shows its title and extras): IntentHelper.shareToRecentChat, which
 * hands it a share, is called by nothing; else only the router's class map (MyApplication) names it.
 */
public class ChatRecentlyActivity extends PlainScreenActivity {
}
