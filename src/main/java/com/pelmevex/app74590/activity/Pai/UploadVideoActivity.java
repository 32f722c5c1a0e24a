package com.pelmevex.app74590.activity.Pai;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.pelmevex.app74590.R;
import com.pelmevex.app74590.activity.video.EditVideoActivity;
import com.pelmevex.app74590.base.PlainScreenActivity;
import com.qianfanyun.base.entity.photo.FileEntity;

import t8.ImageSelector;

/**
 * A video for the feed (the feed home's upload bar): the video that the picker (its stand-in) hands
 * back goes on to the video editor (EditVideoActivity, extra video), and this screen closes; with no
 * video it says so.
 */
public class UploadVideoActivity extends PlainScreenActivity {

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        ImageSelector.getInstance().setMaxCount(1).select(files -> {
            for (FileEntity file : files) {
                if (file.getType() == 2) {
                    startActivity(new Intent(this, EditVideoActivity.class).putExtra("video", file));
                    finish();
                    return;
                }
            }
            ((TextView) findViewById(R.id.tv_plain_extras)).setText(R.string.pai_no_video);
        });
    }
}
