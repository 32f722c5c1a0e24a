package com.pelmevex.app74590.activity.Pai;

import com.pelmevex.app74590.base.PlainScreenActivity;

/**
 * PaiLikeListActivity stays plain (it opens and shows its title and extras): only the router's class map
 * (MyApplication) names it.
 */
public class PaiLikeListActivity extends PlainScreenActivity {
}
