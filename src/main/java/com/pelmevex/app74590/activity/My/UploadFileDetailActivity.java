package com.pelmevex.app74590.activity.My;

import android.content.Context;
import android.content.Intent;

import com.pelmevex.app74590.base.PlainScreenActivity;

import p1.PublishTask;
import p1.ShareController;

/**
 * UploadFileDetailActivity in its plainest working form (it opens and shows its title and extras); its area fills it in.
 */
public class UploadFileDetailActivity extends PlainScreenActivity {

    /** Opens the detail of a publish task: its place in ShareController's list, its state and progress. */
    public static void naveToActivity(Context context, PublishTask task) {
        Intent intent = new Intent(context, UploadFileDetailActivity.class);
        intent.putExtra("task_index", ShareController.getInstance().taskList.indexOf(task));
        intent.putExtra("task_state", task.getTaskState());
        intent.putExtra("uploaded", task.getCurrentProgress());
        context.startActivity(intent);
    }
}
