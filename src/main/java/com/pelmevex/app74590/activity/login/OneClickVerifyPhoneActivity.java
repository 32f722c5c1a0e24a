package com.pelmevex.app74590.activity.login;

import com.pelmevex.app74590.base.PlainScreenActivity;

/**
 * OneClickVerifyPhoneActivity in its plainest working form (it opens and shows its title and extras); its area fills it in.
 */
public class OneClickVerifyPhoneActivity extends PlainScreenActivity {
}
