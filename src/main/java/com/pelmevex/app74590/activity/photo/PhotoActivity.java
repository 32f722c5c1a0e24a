package com.pelmevex.app74590.activity.photo;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.pelmevex.app74590.MyApplication;
import com.pelmevex.app74590.R;
import com.pelmevex.app74590.base.PlainScreenActivity;

import java.util.List;

import t8.ImageSelector;

/**
 * Stand-in for the legacy album picker (the gallery and camera are device parts): it shows what it was
 * given (show_take_photo, PHOTO_NUM, BACK_POSITION) and the files it picks: those given to the photo
 * picker library's stand-in (t8.ImageSelector), at most PHOTO_NUM. It hands them back as its callers
 * read them: MyApplication's selected images, and BACK_POSITION in a result OK.
 */
public class PhotoActivity extends PlainScreenActivity {

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        List<String> files = ImageSelector.givenFiles();
        files = files.subList(0, Math.min(files.size(), getIntent().getIntExtra("PHOTO_NUM", 9)));
        MyApplication.getmSeletedImg().clear();
        MyApplication.getmSeletedImg().addAll(files);
        setResult(RESULT_OK, new Intent().putExtra("BACK_POSITION", getIntent().getIntExtra("BACK_POSITION", -1)));
        ((TextView) findViewById(R.id.tv_plain_extras)).append("已选 " + files.size() + " 张\n" + String.join("\n", files));
    }
}
