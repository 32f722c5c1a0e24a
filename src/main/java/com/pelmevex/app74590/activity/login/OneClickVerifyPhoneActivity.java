package com.pelmevex.app74590.activity.login;

import com.pelmevex.app74590.base.PlainScreenActivity;

/**
 * Stand-in for the phone carrier's one-click verification (the one-click login SDK's page, an outside
 * service): it shows what it was given ("comeType": bind_newphone, verify_phone_setpaypwd) and verifies
 * nothing. The wallet opens it only when one-click login is on, which its SDK stand-in never reports.
 */
public class OneClickVerifyPhoneActivity extends PlainScreenActivity {
}
