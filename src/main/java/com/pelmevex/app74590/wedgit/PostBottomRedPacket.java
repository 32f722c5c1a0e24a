package com.pelmevex.app74590.wedgit;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qianfanyun.base.entity.forum.TaskReplyInfoEntity;

/**
 * The reward tasks of a thread page over its bottom bar: the floating red-packet frame the site may show, the reply
 * and like tasks, and what the user has earned.
 */
public class PostBottomRedPacket extends LinearLayout {
    private final TextView floatFrame;
    private final TextView taskView;
    private TaskReplyInfoEntity taskInfo;

    public PostBottomRedPacket(Context context) {
        this(context, null);
    }

    public PostBottomRedPacket(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        floatFrame = new TextView(context);
        taskView = new TextView(context);
        floatFrame.setVisibility(GONE);
        taskView.setVisibility(GONE);
        addView(floatFrame);
        addView(taskView);
    }

    /** show 1 shows the frame, at direct ("left" or "right"); the icon is drawn as its word. */
    public void setFloatFrame(int show, String icon, String direct) {
        floatFrame.setVisibility(show == 1 ? VISIBLE : GONE);
        floatFrame.setText("红包");
        setGravity("left".equals(direct) ? android.view.Gravity.START : android.view.Gravity.END);
    }

    public void setTaskInfo(TaskReplyInfoEntity taskInfo) {
        this.taskInfo = taskInfo;
    }

    public TaskReplyInfoEntity getReplyPackageTaskInfo() {
        return taskInfo;
    }

    /** Shows the open tasks (reply, like). */
    public void showTaskInfo(TaskReplyInfoEntity info) {
        if (info == null || (info.reply_open != 1 && info.ping_open != 1)) {
            taskView.setVisibility(GONE);
            return;
        }
        taskView.setVisibility(VISIBLE);
        taskView.setText(TextUtils.isEmpty(info.title) ? (info.reply_open == 1 ? "回复有礼" : "点赞有礼") : info.title);
    }

    /** A task just done: what it gave. */
    public void showTask(TaskReplyInfoEntity info) {
        if (info != null && !TextUtils.isEmpty(info.desc)) {
            taskView.setVisibility(VISIBLE);
            taskView.setText(info.desc);
        }
    }

    public void showUserLevel(TaskReplyInfoEntity info) {
        setTaskInfo(info);
    }
}
