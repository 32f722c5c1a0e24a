/*
 * Shows a dating profile's visible photos in a vertical list, under a title that gives their
 * count. It reuses the person_edit_row layout: the text field is hidden, and the save button
 * becomes the line saying that more photos are masked.
 */
package com.pelmevex.app74590.activity.photo;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmevex.app74590.R;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.my.PhotoInfoEntity;

import java.util.List;

import imageloader.ImageLoader;
import imageloader.ImageLoaderConfig;

/**
 * A dating profile's photos (extras PHOTO_DETAIL: the photos the viewer may see, MASK_STATUS, TIPS_STATUS,
 * review_status_me): the photos one under another; where the rest are masked (MASK_STATUS other than 3),
 * a line says that more are hidden.
 */
public class MakeFriendPhotoActivity extends BaseActivity {

    @Override
    @SuppressWarnings("unchecked")
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_person_edit_row);
        List<PhotoInfoEntity> photos = (List<PhotoInfoEntity>) getIntent().getSerializableExtra("PHOTO_DETAIL");
        // A missing PHOTO_DETAIL extra counts as zero photos, so the title shows 0 and no images
        // are added.
        int count = photos == null ? 0 : photos.size();
        ((TextView) findViewById(R.id.tv_title)).setText(getString(R.string.make_friend_photo_title, count));
        findViewById(R.id.et_person_row).setVisibility(View.GONE);
        TextView masked = findViewById(R.id.btn_person_row_save);
        masked.setText(R.string.make_friend_photo_masked);
        // The masked line shows for any MASK_STATUS other than 3; an absent extra defaults to 3
        // and hides it.
        masked.setVisibility(getIntent().getIntExtra("MASK_STATUS", 3) != 3 ? View.VISIBLE : View.GONE);
        LinearLayout rows = findViewById(R.id.ll_person_row_items);
        // 200 dp converted to pixels and rounded: at density 2.0 each photo row is 400 px high, at
        // 1.5 it is 300 px.
        int height = Math.round(200 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            ImageView image = new ImageView(this);
            // The default avatar stands in both while the photo loads and when its URL fails to
            // load.
            ImageLoader.load(image, photos.get(i).getUrl(), ImageLoaderConfig.Companion.builder().placeholder(R.mipmap.icon_default_avatar).error(R.mipmap.icon_default_avatar).build());
            rows.addView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
        }
    }
}
