package com.pelmevex.app74590.activity.Pai;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.pelmevex.app74590.R;
import com.pelmevex.app74590.entity.PaiNetFileEntity;
import com.pelmevex.app74590.entity.pai.PaiPublishTask;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.pai.PaiPublishPageData;
import com.qianfanyun.base.entity.photo.FileEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import p1.PublishTaskManager;
import t8.ImageSelector;

/**
 * The feed's post editor. Its callers hand it the text to start with (content, share_text), the picked
 * files (BEFORESELECTLIST), a link's pictures or video (NETFILEDATA: their addresses, fetched when the post is
 * uploaded) or the cut video (path, width, height, video_id, from EditVideoActivity);
 * long_click_publish_text opens it for text only, and with no files given it opens the picker first
 * (unless need_start_photo_select_activity is false). 添加图片 picks pictures (the picker stand-in),
 * #话题# puts a topic in the text (Pai_Publish_ChooseTopicActivity); 发布 refuses an empty post, else
 * sends the post as a PaiPublishTask (its files uploaded, then pai/publish) and closes.
 */
public class PaiPublishActivity extends BaseActivity {
    private static final int MAX_FILES = 9;
    private final List<FileEntity> files = new ArrayList<>();
    private EditText content;

    @Override
    @SuppressWarnings("unchecked")
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pai_publish);
        content = findViewById(R.id.et_content);
        String text = getIntent().getStringExtra("content") != null ? getIntent().getStringExtra("content") : getIntent().getStringExtra("share_text");
        if (text != null) {
            content.setText(text);
        }
        List<FileEntity> given = (List<FileEntity>) getIntent().getSerializableExtra("BEFORESELECTLIST");
        if (given != null) {
            files.addAll(given);
        }
        PaiNetFileEntity net = (PaiNetFileEntity) getIntent().getSerializableExtra("NETFILEDATA");
        if (net != null) {
            for (String url : net.type == 2 ? Collections.singletonList(net.video) : net.files) {
                FileEntity file = new FileEntity();
                file.setPath(url);
                file.setType(net.type);
                files.add(file);
            }
        }
        String videoPath = getIntent().getStringExtra("path");
        if (videoPath != null) {
            FileEntity video = new FileEntity();
            video.setPath(videoPath);
            video.setType(2);
            video.setWidth(getIntent().getIntExtra("width", 0));
            video.setHeight(getIntent().getIntExtra("height", 0));
            video.setVideoId(getIntent().getLongExtra("video_id", 0));
            files.add(video);
        }
        showFiles();
        findViewById(R.id.tv_add_image).setOnClickListener(v -> pick());
        findViewById(R.id.tv_topic).setOnClickListener(v -> Pai_Publish_ChooseTopicActivity.navToActivity(this,
                topic -> content.getText().insert(content.getSelectionStart() < 0 ? content.length() : content.getSelectionStart(), "#" + topic.getName() + "# ")));
        findViewById(R.id.tv_publish).setOnClickListener(v -> publish());
        if (files.isEmpty() && !getIntent().getBooleanExtra("long_click_publish_text", false)
                && getIntent().getBooleanExtra("need_start_photo_select_activity", true)) {
            pick();
        }
    }

    private void pick() {
        if (files.size() < MAX_FILES) {
            ImageSelector.getInstance().setMaxCount(MAX_FILES - files.size()).select(picked -> {
                files.addAll(picked);
                showFiles();
            });
        }
    }

    private void showFiles() {
        StringBuilder names = new StringBuilder(files.isEmpty() ? "" : getString(R.string.pai_publish_files, files.size()));
        for (FileEntity file : files) {
            names.append('\n').append(file.getType() == 2 ? getString(R.string.pai_publish_video_file, new File(file.getPath()).getName()) : new File(file.getPath()).getName());
        }
        ((TextView) findViewById(R.id.tv_files)).setText(names);
    }

    private void publish() {
        String text = content.getText().toString().trim();
        if (text.isEmpty() && files.isEmpty()) {
            Toast.makeText(this, R.string.pai_publish_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        PaiPublishPageData data = new PaiPublishPageData();
        data.content = text;
        data.fileEntityList.addAll(files);
        PublishTaskManager.getInstance().addTask(new PaiPublishTask(data));
        Toast.makeText(this, R.string.pai_publish_sending, Toast.LENGTH_SHORT).show();
        finish();
    }
}
