/*
 * Opens the sign-in screen by starting LoginActivity from the caller's context, with no extras or
 * flags on the intent.
 */
package com.pelmevex.app74590.util;

import android.content.Context;
import android.content.Intent;

import com.pelmevex.app74590.activity.LoginActivity;

/**
 * Sends a guest to sign in.
 */
public class LoginRouter {
    public static void toLogin(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }
}
