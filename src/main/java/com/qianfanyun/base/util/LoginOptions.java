package com.qianfanyun.base.util;

import android.content.Context;

/**
 * Which ways of signing in the site offers beside account and password. One-click login needs the
 * phone carrier's service, which the one-click SDK (a stand-in here) does not reach; the site runs no
 * password-recovery page.
 */
public class LoginOptions {
    public static boolean isOneClickLoginEnabled(Context context) {
        return false;
    }

    public static boolean isForgetPasswordEnabled(Context context) {
        return false;
    }

    public static void openForgetPassword(Context context) {
    }
}
