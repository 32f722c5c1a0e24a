package com.mobile.auth.gatewayauth.activity;

import android.app.Activity;

/** Stand-in for Aliyun one-click login's terms page (a carrier sign-in service, not rebuilt). */
public class AuthWebVeiwActivity extends Activity {
}
