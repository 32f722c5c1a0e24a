package com.mobile.auth.gatewayauth;

import android.app.Activity;

/** Stand-in for Aliyun one-click login's auth screen (a carrier sign-in service, not rebuilt). */
public class LoginAuthActivity extends Activity {
}
