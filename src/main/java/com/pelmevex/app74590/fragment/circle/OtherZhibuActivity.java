package com.pelmevex.app74590.fragment.circle;

import com.pelmevex.app74590.base.PlainScreenActivity;

/**
 * OtherZhibuActivity in its plainest working form (it opens and shows its title and extras); its area fills it in.
 */
public class OtherZhibuActivity extends PlainScreenActivity {
}
