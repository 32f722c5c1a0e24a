package com.pelmevex.app74590.activity.expression;

import com.pelmevex.app74590.base.PlainScreenActivity;

/**
 * ExpressionSortActivity stays plain (it opens and shows its title and extras): only the router's class map
 * (MyApplication) names it.
 */
public class ExpressionSortActivity extends PlainScreenActivity {
}
