package com.pelmevex.app74590.activity.photo;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

/**
 * Photo viewer: opened with the list of photos ("photo_list") and the one to show ("position");
 * shows which photo of how many is open.
 */
public class PhotoSeeAndSaveActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<?> photos = (List<?>) getIntent().getSerializableExtra("photo_list");
        int position = getIntent().getIntExtra("position", 0);
        TextView title = new TextView(this);
        title.setText((position + 1) + "/" + (photos == null ? 0 : photos.size()));
        setContentView(title);
        setTitle(title.getText());
    }
}
