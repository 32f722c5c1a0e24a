package com.pelmevex.app74590.activity;

import com.pelmevex.app74590.base.PlainScreenActivity;

/**
 * HomeSpecialTopicActivity stays plain (it opens and shows its title and extras): only the router's class map
 * (MyApplication) names it.
 */
public class HomeSpecialTopicActivity extends PlainScreenActivity {
    /** Set by MyApplication when a full-screen ad is due while this screen is on top. */
    public static boolean needShowFullAd;
}
