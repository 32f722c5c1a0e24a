package com.pelmevex.app74590.activity.Setting;

import android.content.Context;
import android.content.Intent;

import com.pelmevex.app74590.base.PlainScreenActivity;

/**
 * The site's credential images in their plainest working form (it opens from the agreements page
 * and shows its title).
 */
public class CredentialsImageActivity extends PlainScreenActivity {
    public static void naveToActivity(Context context) {
        context.startActivity(new Intent(context, CredentialsImageActivity.class));
    }
}
