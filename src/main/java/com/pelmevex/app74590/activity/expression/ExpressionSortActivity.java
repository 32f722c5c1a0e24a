package com.pelmevex.app74590.activity.expression;

import com.pelmevex.app74590.base.PlainScreenActivity;

/**
 * ExpressionSortActivity in its plainest working form (it opens and shows its title and extras); its area fills it in.
 */
public class ExpressionSortActivity extends PlainScreenActivity {
}
