package com.pelmevex.app74590.activity.My;

import android.app.Activity;
import android.content.Intent;

import com.pelmevex.app74590.base.PlainScreenActivity;
import com.pelmevex.app74590.entity.chat.ContactsDetailEntity;

import java.util.List;

import callback.MapAddressCallback;

/**
 * SelectContactsActivity in its plainest working form (it opens and shows its title and extras); its area fills it in.
 */
public class SelectContactsActivity extends PlainScreenActivity {

    public static MapAddressCallback<List<ContactsDetailEntity>> callback;

    /** Opens the picker for the users a forum post names (@); the picked contacts go to the callback. */
    public static void navToActivityFromForum(Activity activity, MapAddressCallback<List<ContactsDetailEntity>> contactsCallback) {
        callback = contactsCallback;
        Intent intent = new Intent(activity, SelectContactsActivity.class);
        intent.putExtra("from", "forum");
        activity.startActivity(intent);
    }
}
