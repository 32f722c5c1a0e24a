package com.pelmevex.app74590.activity;

import com.pelmevex.app74590.base.PlainScreenActivity;

/**
 * VideoFullScreenActivity stays plain (it opens and shows its title and extras): only the router's class map
 * (MyApplication) names it.
 */
public class VideoFullScreenActivity extends PlainScreenActivity {
}
