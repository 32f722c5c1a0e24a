package com.pelmevex.app74590.activity.basefunction;

import com.pelmevex.app74590.base.PlainScreenActivity;

/**
 * BaseFunctionPostActivity in its plainest working form (it opens and shows its title and extras); its area fills it in.
 */
public class BaseFunctionPostActivity extends PlainScreenActivity {
}
