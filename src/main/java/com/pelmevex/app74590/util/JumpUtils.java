package com.pelmevex.app74590.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import app.router.UrlRouter;
import com.pelmevex.app74590.base.retrofit.HostManager;
import id.UserSession;

/**
 * Opens the app's links: every link goes through UrlRouter, which picks the scheme handler
 * (and, for the app's own scheme, the host handler) that makes its intent.
 */
public class JumpUtils {

    /**
     * The intent that the link opens, or null when the link opens nothing (or was handled already). A page
     * of the default host (R.string.privacy_policy) is the site's page on the host setting.
     */
    public static Intent handleUrl(Context context, String url, Bundle bundle) {
        if (url != null && url.startsWith(HostManager.DEFAULT_HOST)) {
            url = HostManager.HOST + url.substring(HostManager.DEFAULT_HOST.length());
        }
        return UrlRouter.INSTANCE.route(context, url, bundle);
    }

    public static int openUrl(Context context, String url) {
        return openUrl(context, url, false);
    }

    /** Opens the link; 1 when it started a screen, else 0. */
    public static int openUrl(Context context, String url, Boolean flag) {
        Intent intent = handleUrl(context, url, null);
        if (intent == null) {
            return 0;
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return 1;
        } catch (ActivityNotFoundException e) {
            return 0;
        }
    }

    public static void openUrlForResult(Context context, String url, int requestCode, int index) {
        Intent intent = handleUrl(context, url, null);
        if (intent == null) {
            return;
        }
        try {
            if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, requestCode);
            } else {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /** Opens a page given by type and ids; its link (third) decides where it goes. */
    public static void openPage(Context context, int type, String first, String second, String third, int index,
            String source) {
        if (!TextUtils.isEmpty(third)) {
            openUrl(context, third, false);
        }
    }

    public static int getUserId() {
        return UserSession.getInstance().getUid();
    }
}
