package com.pelmevex.app74590.activity.My.wallet;

import com.pelmevex.app74590.base.PlainScreenActivity;

/**
 * MyRewardDetailActivity in its plainest working form (it opens and shows its title and extras); its area fills it in.
 */
public class MyRewardDetailActivity extends PlainScreenActivity {
}
