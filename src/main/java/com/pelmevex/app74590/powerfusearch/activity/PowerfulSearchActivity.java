package com.pelmevex.app74590.powerfusearch.activity;

import com.pelmevex.app74590.base.PlainScreenActivity;

/**
 * PowerfulSearchActivity in its plainest working form (it opens and shows its title and extras); its area fills it in.
 */
public class PowerfulSearchActivity extends PlainScreenActivity {
}
