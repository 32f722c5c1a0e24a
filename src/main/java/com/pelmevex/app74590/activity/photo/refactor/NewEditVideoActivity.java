package com.pelmevex.app74590.activity.photo.refactor;

import com.pelmevex.app74590.base.PlainScreenActivity;

/**
 * NewEditVideoActivity stays plain (it opens and shows its title and extras): only the router's class map
 * (MyApplication) names it.
 */
public class NewEditVideoActivity extends PlainScreenActivity {
}
