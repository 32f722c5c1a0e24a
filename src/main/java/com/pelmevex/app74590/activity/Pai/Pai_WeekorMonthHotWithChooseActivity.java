package com.pelmevex.app74590.activity.Pai;

import com.pelmevex.app74590.base.PlainScreenActivity;

/**
 * Pai_WeekorMonthHotWithChooseActivity in its plainest working form (it opens and shows its title and extras); its area fills it in.
 */
public class Pai_WeekorMonthHotWithChooseActivity extends PlainScreenActivity {
}
