package com.pelmevex.app74590.activity.My;

import com.pelmevex.app74590.base.PlainScreenActivity;

/**
 * BindPhoneActivity in its plainest working form (it opens and shows its title and extras); its area fills it in.
 */
public class BindPhoneActivity extends PlainScreenActivity {
}
