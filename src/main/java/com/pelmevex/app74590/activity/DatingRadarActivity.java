package com.pelmevex.app74590.activity;

import com.pelmevex.app74590.base.PlainScreenActivity;

/**
 * The dating radar (the meetradar link). It stays in its plainest form (its title and extras): its only caller,
 * DatingRadarRouteHandler, passes nothing and reads nothing back, and no first-commit file tells what it shows.
 */
public class DatingRadarActivity extends PlainScreenActivity {
}
