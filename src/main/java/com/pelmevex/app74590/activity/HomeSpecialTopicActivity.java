package com.pelmevex.app74590.activity;

import com.pelmevex.app74590.base.PlainScreenActivity;

/**
 * HomeSpecialTopicActivity in its plainest working form (it opens and shows its title and extras); its area fills it in.
 */
public class HomeSpecialTopicActivity extends PlainScreenActivity {
    /** Set by MyApplication when a full-screen ad is due while this screen is on top. */
    public static boolean needShowFullAd;
}
