/*
 * Shows the dating photos from the data extra, one row each, and depending on the canSelect and
 * canDrag extras lets the user pick one as the avatar or reorder them. Results go out as
 * PickResultEvents on MyApplication's bus rather than through setResult, and the screen closes
 * right after posting. showPhotos rebuilds every row from the photos field after each move, so
 * that list is the only state the screen keeps.
 */
package com.pelmevex.app74590.activity.My;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmevex.app74590.MyApplication;
import com.pelmevex.app74590.R;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.my.PhotoInfoEntity;

import java.util.ArrayList;
import java.util.List;

import imageloader.ImageLoader;
import imageloader.ImageLoaderConfig;
import makefriends.PickResultEvent;

/**
 * The dating album (extras data: the photos, canDrag, canSelect, key: the avatar now): with canSelect a
 * tap picks the dating avatar (PickResultEvent 24: its address and key); with canDrag each photo can move
 * up and saving hands the order to the profile editor (PickResultEvent 13), which keeps both with its save.
 */
public class DatingalbumActivity extends BaseActivity {
    /**
     * Working list of the passed photos without the add tile; moves reorder it in place, and
     * saving posts a copy of it.
     */
    private final List<PhotoInfoEntity> photos = new ArrayList<>();
    private LinearLayout rows;

    @Override
    @SuppressWarnings("unchecked")
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_person_edit_row);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.dating_album_title);
        findViewById(R.id.et_person_row).setVisibility(android.view.View.GONE);
        // A missing extra leaves the list empty, because the loop's null check ends it at once.
        List<PhotoInfoEntity> data = (List<PhotoInfoEntity>) getIntent().getSerializableExtra("data");
        // The editor's list starts with its add tile, which is no photo.
        for (int i = 0; data != null && i < data.size(); i++) {
            if (!EditPersonInfoActivity.CONST_ADD.equals(data.get(i).getUrl())) {
                photos.add(data.get(i));
            }
        }
        rows = findViewById(R.id.ll_person_row_items);
        TextView save = findViewById(R.id.btn_person_row_save);
        save.setText(R.string.person_row_save);
        save.setVisibility(getIntent().getBooleanExtra("canDrag", false) ? android.view.View.VISIBLE : android.view.View.GONE);
        save.setOnClickListener(v -> {
            PickResultEvent event = new PickResultEvent(13);
            event.setPhotoList(new ArrayList<>(photos));
            MyApplication.getBus().post(event);
            finish();
        });
        showPhotos();
    }

    private void showPhotos() {
        rows.removeAllViews();
        // 160 dp turned into pixels, e.g. 320 px at density 2.0; every row gets this fixed height,
        // and the image takes the width left over by weight 1.
        int height = Math.round(160 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < photos.size(); i++) {
            PhotoInfoEntity photo = photos.get(i);
            LinearLayout row = new LinearLayout(this);
            ImageView image = new ImageView(this);
            ImageLoader.load(image, photo.getUrl(), ImageLoaderConfig.Companion.builder().placeholder(R.mipmap.icon_default_avatar).error(R.mipmap.icon_default_avatar).build());
            row.addView(image, new LinearLayout.LayoutParams(0, height, 1));
            if (getIntent().getBooleanExtra("canSelect", false)) {
                TextView chosen = new TextView(this);
                // A photo counts as the current avatar only when its key equals the key extra; a
                // photo with a null key never does.
                chosen.setText(photo.getKey() != null && photo.getKey().equals(getIntent().getStringExtra("key")) ? R.string.dating_album_avatar_now : R.string.dating_album_avatar_pick);
                row.addView(chosen);
                row.setOnClickListener(v -> {
                    PickResultEvent event = new PickResultEvent(24, photo.getKey(), 0);
                    event.setPath(photo.getUrl());
                    MyApplication.getBus().post(event);
                    finish();
                });
            }
            // The first row gets no up button, since it cannot move higher.
            if (getIntent().getBooleanExtra("canDrag", false) && i > 0) {
                final int position = i;
                Button up = new Button(this);
                up.setText(R.string.dating_album_move_up);
                up.setOnClickListener(v -> {
                    // Moves this photo one place up: with [A, B, C] and C tapped (position 2),
                    // removing gives [A, B] and inserting at 1 gives [A, C, B]. The rows are then
                    // rebuilt so every button's captured position matches the new order.
                    photos.add(position - 1, photos.remove(position));
                    showPhotos();
                });
                row.addView(up, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            rows.addView(row);
        }
    }
}
