package com.pelmevex.app74590.activity.photo.refactor;

import android.os.Bundle;
import android.widget.TextView;

import com.pelmevex.app74590.R;
import com.pelmevex.app74590.base.PlainScreenActivity;

import picker.PhotoPicker;
import picker.PhotoSelector;
import t8.ImageSelector;

/**
 * Stand-in for the app's album (the gallery and camera are device parts): it shows what it was given and
 * picks the files given to the photo picker library's stand-in (t8.ImageSelector, each uploaded first), at
 * most max_size. It hands them to the picker that opened it (PhotoSelector, whose start puts show_video, else
 * PhotoPicker) and closes; with no files given it stays, "已选 0 张", until the user goes back.
 */
public class NewPhotoActivity extends PlainScreenActivity {

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        if (ImageSelector.givenFiles().isEmpty()) {
            ((TextView) findViewById(R.id.tv_plain_extras)).append("已选 0 张");
            return;
        }
        ImageSelector.getInstance().setMaxCount(getIntent().getIntExtra("max_size", 9)).select(files -> {
            if (getIntent().hasExtra("show_video")) {
                PhotoSelector.getInstance().onSelected(files);
            } else {
                PhotoPicker.getInstance().onSelected(files);
            }
            finish();
        });
    }
}
