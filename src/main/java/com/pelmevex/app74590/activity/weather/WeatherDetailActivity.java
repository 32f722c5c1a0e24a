package com.pelmevex.app74590.activity.weather;

import com.pelmevex.app74590.base.PlainScreenActivity;

/**
 * WeatherDetailActivity in its plainest working form (it opens and shows its title and extras); its area fills it in.
 */
public class WeatherDetailActivity extends PlainScreenActivity {
}
