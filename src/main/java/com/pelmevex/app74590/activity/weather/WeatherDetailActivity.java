package com.pelmevex.app74590.activity.weather;

import com.pelmevex.app74590.base.PlainScreenActivity;

/**
 * WeatherDetailActivity stays plain (it opens and shows its title and extras): only the router's class map
 * (MyApplication) names it.
 */
public class WeatherDetailActivity extends PlainScreenActivity {
}
