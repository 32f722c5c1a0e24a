package com.pelmevex.app74590.activity.Chat;

import com.pelmevex.app74590.base.PlainScreenActivity;

/**
 * RadarActivity in its plainest working form (it opens and shows its title and extras); its area fills it in.
 */
public class RadarActivity extends PlainScreenActivity {
}
