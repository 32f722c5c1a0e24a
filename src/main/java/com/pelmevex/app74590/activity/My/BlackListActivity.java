package com.pelmevex.app74590.activity.My;

import com.pelmevex.app74590.activity.MeetBlackListActivity;

/**
 * The user's blacklist (the blackList link): the users the signed-in user blocked, ten a page, each
 * taken off through user/blacklist. It is the list that MeetBlackListActivity shows (the server keeps
 * one blacklist), so it is that screen.
 */
public class BlackListActivity extends MeetBlackListActivity {
}
