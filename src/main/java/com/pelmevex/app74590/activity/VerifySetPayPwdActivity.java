package com.pelmevex.app74590.activity;

import com.pelmevex.app74590.base.PlainScreenActivity;

/**
 * VerifySetPayPwdActivity in its plainest working form (it opens and shows its title and extras); its area fills it in.
 */
public class VerifySetPayPwdActivity extends PlainScreenActivity {
}
