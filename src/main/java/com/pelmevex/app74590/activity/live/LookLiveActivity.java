package com.pelmevex.app74590.activity.live;

import com.pelmevex.app74590.base.PlainScreenActivity;

/**
 * LookLiveActivity in its plainest working form (it opens and shows its title and extras); its area fills it in.
 */
public class LookLiveActivity extends PlainScreenActivity {
}
