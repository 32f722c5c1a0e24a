package com.pelmevex.app74590.fragment.circle;

import com.pelmevex.app74590.base.PlainScreenActivity;

/**
 * OtherZhibuActivity stays plain (it opens and shows its title and extras): only the router's class map
 * (MyApplication) names it.
 */
public class OtherZhibuActivity extends PlainScreenActivity {
}
