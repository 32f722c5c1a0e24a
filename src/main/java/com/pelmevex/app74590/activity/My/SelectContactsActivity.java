/*
 * Lists the users from the follow API's contacts call by nickname. A tap delivers the picked
 * contact to whichever screen opened this one, then closes it. The static callback is set by
 * navToActivityFromForum before the activity starts, and pick reads and clears it. contacts and
 * the adapter's names are filled from the same response in the same order, so a row position
 * indexes the matching contact. The launch extras choose the delivery path, checked in this order:
 * tag, then position, then from=forum.
 */
package com.pelmevex.app74590.activity.My;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.pelmevex.app74590.MyApplication;
import com.pelmevex.app74590.R;
import com.pelmevex.app74590.entity.chat.ContactsDetailEntity;
import com.pelmevex.app74590.event.contacts.AtEvent;
import com.pelmevex.app74590.event.mention.SelectUserEvent;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import api.FollowApi;
import callback.HttpCallback;
import callback.MapAddressCallback;
import network.ApiClient;
import retrofit2.Call;

/**
 * The contact picker (@): the users the viewer follows (user/contacts). A tap hands the one picked to the
 * screen that opened the picker and closes it: a SelectUserEvent with the caller's "tag", an AtEvent with
 * its "position" and "cursor", or the forum editor's callback.
 */
public class SelectContactsActivity extends BaseActivity {

    /**
     * Static so the listener passes from the launching call into the new activity instance. It
     * stays set until a forum pick consumes it, so closing the screen without a pick leaves it in
     * place.
     */
    public static MapAddressCallback<List<ContactsDetailEntity>> callback;
    /**
     * Kept parallel to the adapter's rows: index i here is the contact whose nickname is shown in
     * row i.
     */
    private final List<ContactsDetailEntity> contacts = new ArrayList<>();

    /** Opens the picker for the users a forum post names (@); the picked contacts go to the callback. */
    public static void navToActivityFromForum(Activity activity, MapAddressCallback<List<ContactsDetailEntity>> contactsCallback) {
        callback = contactsCallback;
        Intent intent = new Intent(activity, SelectContactsActivity.class);
        intent.putExtra("from", "forum");
        activity.startActivity(intent);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_select_contacts);
        findViewById(R.id.tv_plain_back).setOnClickListener(v -> finish());
        ListView list = findViewById(R.id.lv_contacts);
        ArrayAdapter<String> names = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        list.setAdapter(names);
        // The position maps straight into contacts because both lists were filled from the same
        // response, in order.
        list.setOnItemClickListener((parent, view, position, id) -> pick(contacts.get(position)));
        ApiClient.getInstance().create(FollowApi.class).getContacts().enqueue(new HttpCallback<BaseEntity<List<ContactsDetailEntity>>>() {
            @Override
            public void onSuc(BaseEntity<List<ContactsDetailEntity>> response) {
                // A null data list adds nothing, so the screen stays empty with no message.
                if (response.getData() != null) {
                    contacts.addAll(response.getData());
                    for (ContactsDetailEntity contact : response.getData()) {
                        names.add(contact.getNickname());
                    }
                }
            }

            @Override
            public void onOtherRet(BaseEntity<List<ContactsDetailEntity>> response, int ret) {
            }

            @Override
            public void onFail(Call<BaseEntity<List<ContactsDetailEntity>>> call, Throwable e, int code) {
                // Only transport failures show a toast. A non-success server code reaches
                // onOtherRet, which does nothing and leaves the list empty.
                Toast.makeText(SelectContactsActivity.this, R.string.http_request_failed, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAfter() {
            }
        });
    }

    private void pick(ContactsDetailEntity contact) {
        Intent intent = getIntent();
        // The checks are ordered, so an intent carrying both tag and position takes only the
        // SelectUserEvent path.
        if (intent.hasExtra("tag")) {
            MyApplication.getBus().post(new SelectUserEvent(intent.getStringExtra("tag"),
                    new SelectUserEvent.User(contact.getUser_id(), contact.getNickname())));
        } else if (intent.hasExtra("position")) {
            MyApplication.getBus().post(new AtEvent(contact, intent.getStringExtra("position"), intent.getIntExtra("cursor", 0)));
        } else if ("forum".equals(intent.getStringExtra("from")) && callback != null) {
            // The forum caller always gets a one-element list holding the tapped contact.
            callback.getData(Collections.singletonList(contact));
            // Cleared so that a later opening not from the forum cannot reach this listener.
            callback = null;
        }
        // Runs on every tap, even when no branch matched (no tag, no position, no forum callback),
        // so the pick is then dropped.
        finish();
    }
}
