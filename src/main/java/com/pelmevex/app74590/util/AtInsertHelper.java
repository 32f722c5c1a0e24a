package com.pelmevex.app74590.util;

import android.content.Context;
import android.os.Bundle;

/** Opening links and the @ picker from the feed's screens. */
public class AtInsertHelper {

    /** Opens the link as a tapped link would (through the app's router). */
    public static void jump(Context context, String url, Bundle bundle) {
        JumpUtils.openUrl(context, url);
    }

    /** Opens the contacts to pick a user to mention; the pick comes back as a SelectUserEvent with the tag. */
    public static void startSelectUser(Context context, String tag) {
        IntentHelper.openSelectContacts(context, tag, 0);
    }
}
