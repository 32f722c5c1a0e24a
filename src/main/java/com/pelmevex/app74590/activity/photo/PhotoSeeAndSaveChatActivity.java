/*
 * Opens a paged picture viewer from a list of preview entities. navToActivity packs the list, the
 * start position and the chat flag into the intent; init reads them back into a
 * PhotoSeeAndSaveChatAdapter on the ViewPager. The PhotoHandler given to the adapter finishes the
 * screen when it receives MSG_CLOSE.
 */
package com.pelmevex.app74590.activity.photo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app74590.R;
import com.pelmevex.app74590.activity.photo.adapter.PhotoSeeAndSaveChatAdapter;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.photo.PhotoPreviewEntity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The chat's picture viewer: the pictures a chat hands over (navToActivity), one a page from the given
 * position (PhotoSeeAndSaveChatAdapter: the original on request); a tap on a page closes it.
 */
public class PhotoSeeAndSaveChatActivity extends BaseActivity {
    public static final int MSG_CLOSE = 1203;
    public ViewPager viewPager;
    public PhotoSeeAndSaveChatAdapter adapter;

    public static void navToActivity(Context context, List<PhotoPreviewEntity> photos, int position, boolean fromChat) {
        Intent intent = new Intent(context, PhotoSeeAndSaveChatActivity.class);
        // The list is copied into an ArrayList because putExtra needs a Serializable value, which
        // the List interface does not promise.
        intent.putExtra("photos", new ArrayList<>(photos));
        intent.putExtra("position", position);
        intent.putExtra("from_chat", fromChat);
        // Starting an activity from a context that is not an Activity (an application or service
        // context) needs FLAG_ACTIVITY_NEW_TASK; without it Android throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_photo_see_and_save_chat);
        List<PhotoPreviewEntity> photos = (List<PhotoPreviewEntity>) getIntent().getSerializableExtra("photos");
        viewPager = findViewById(R.id.viewpager);
        // A missing extra becomes an empty list, so the adapter gets zero pages instead of a null
        // list.
        adapter = new PhotoSeeAndSaveChatAdapter(this, photos == null ? new ArrayList<>() : photos, new PhotoHandler(this));
        viewPager.setAdapter(adapter);
        // This must come after setAdapter; before that the pager has no pages to move to.
        viewPager.setCurrentItem(getIntent().getIntExtra("position", 0));
    }

    /** The pages' messages to the screen: MSG_CLOSE closes it. */
    public static class PhotoHandler extends Handler {
        /**
         * The reference is weak so a message still in the queue does not keep a closed screen in
         * memory; get() returns null once the screen is collected, and the message is then
         * ignored.
         */
        private final WeakReference<Activity> activity;

        public PhotoHandler(Activity activity) {
            // Bound to the main looper, so finish always runs on the UI thread, whatever thread
            // sends the message.
            super(Looper.getMainLooper());
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            Activity screen = activity.get();
            if (msg.what == MSG_CLOSE && screen != null) {
                screen.finish();
            }
        }
    }
}
