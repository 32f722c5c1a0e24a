package com.pelmevex.app74590.activity;

import com.pelmevex.app74590.base.PlainScreenActivity;

/**
 * The dating charm ranking (魅力榜, the meetcharmrank link, signed in; extra uid: the signed-in user). It stays in
 * its plainest form (its title and extras): its only caller, MeetCharmRankHandler, passes the uid and reads
 * nothing back, and no first-commit file tells what the ranking is made of.
 */
public class DatingCharmListActivity extends PlainScreenActivity {
}
