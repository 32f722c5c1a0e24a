package com.pelmevex.app74590.activity.My;

import com.pelmevex.app74590.base.PlainScreenActivity;

/**
 * PopularityListActivity stays plain (it opens and shows its title and extras): only the router's class map
 * (MyApplication) names it.
 */
public class PopularityListActivity extends PlainScreenActivity {
}
