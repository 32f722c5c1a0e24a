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

    /** Opens the contacts list to mention a user in a reply's block (position: its index as text) at cursor; the pick comes back as an AtEvent. */
    public static void openAtPicker(Context context, String position, int cursor) {
        android.content.Intent intent = new android.content.Intent(context, com.pelmevex.app74590.activity.My.SelectContactsActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("cursor", cursor);
        context.startActivity(intent);
    }
}
