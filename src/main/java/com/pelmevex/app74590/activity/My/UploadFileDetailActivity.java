/*
 * Shows a PublishTask's progress as one block of text: a head line with the task state and an
 * uploaded/total count, then a numbered row per file with its name and upload state. The task is
 * passed by its index in PublishTaskManager's shared taskList, so that list must keep its order
 * between naveToActivity and init. The screen registers on the app bus in init, redraws everything
 * on each file, forum or pai task event, and unregisters in onDestroy.
 */
package com.pelmevex.app74590.activity.My;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.pelmevex.app74590.MyApplication;
import com.pelmevex.app74590.R;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.photo.FileEntity;

import java.io.File;
import java.util.List;

import a1.FileTaskEvent;
import a1.ForumTaskEvent;
import a1.PaiTaskEvent;
import p1.FileUploadTask;
import p1.PublishTask;
import p1.PublishTaskManager;

/**
 * The detail of a publish task, opened from the upload list's row: its state and each of its files with
 * its upload state, kept current by the task's events on the app bus.
 */
public class UploadFileDetailActivity extends BaseActivity {
    private PublishTask task;

    /** Opens the detail of a publish task: its place in PublishTaskManager's list. */
    public static void naveToActivity(Context context, PublishTask task) {
        Intent intent = new Intent(context, UploadFileDetailActivity.class);
        // indexOf gives -1 when the task is not in the list.
        intent.putExtra("task_index", PublishTaskManager.getInstance().taskList.indexOf(task));
        context.startActivity(intent);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_plain_screen);
        setTitle("上传详情");
        ((TextView) findViewById(R.id.tv_plain_title)).setText(getTitle());
        findViewById(R.id.tv_plain_back).setOnClickListener(v -> finish());
        // Resolves the task by index at start, so it must still sit at the same place in taskList.
        task = PublishTaskManager.getInstance().taskList.get(getIntent().getIntExtra("task_index", -1));
        // Registered only after task is set, because every event handler calls show, which reads
        // task.
        MyApplication.getBus().register(this);
        show();
    }

    private void show() {
        List<FileEntity> files = task.getFiles();
        int uploaded = 0;
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < files.size(); i++) {
            int state = files.get(i).getUploadState();
            // Counts files in STATE_UPLOADED for the running head line; with 2 of 3 uploaded it
            // reads "正在上传中（2/3)".
            uploaded += state == FileUploadTask.STATE_UPLOADED ? 1 : 0;
            // Each row looks like "\n1. a.jpg  已上传". Any state other than uploaded or uploading is
            // shown as waiting.
            rows.append('\n').append(i + 1).append(". ").append(new File(files.get(i).getPath()).getName()).append("  ")
                    .append(state == FileUploadTask.STATE_UPLOADED ? "已上传" : state == FileUploadTask.STATE_UPLOADING ? "上传中" : "等待上传");
        }
        // Any task state other than running or published falls to the failure text that points to
        // the drafts box.
        String head = task.getTaskState() == PublishTask.STATE_RUNNING ? "正在上传中（" + uploaded + "/" + files.size() + ")"
                : task.getTaskState() == PublishTask.STATE_PUBLISHED ? "发布成功" : "发布失败，请前往草稿箱查看";
        ((TextView) findViewById(R.id.tv_plain_extras)).setText(head + rows);
    }

    /**
     * Events are not matched to this task, so an event for any task redraws this one.
     */
    public void onEvent(FileTaskEvent event) {
        show();
    }

    public void onEvent(ForumTaskEvent event) {
        show();
    }

    public void onEvent(PaiTaskEvent event) {
        show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistered so the bus stops calling show on the destroyed activity.
        MyApplication.getBus().unregister(this);
    }
}
