package com.pelmevex.app74590.wedgit.video;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.qianfanyun.base.wedgit.VideoCommentView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The comments of a thread shown as a video item (its reply page at replyUrl): opens its reply box. */
public class JsCommentListView {
    private final FragmentManager fragmentManager;
    private final int tid;
    private int forumId;
    private Function0<Unit> callback;

    public JsCommentListView(Context context, FragmentManager fragmentManager, int replyNum, int tid, String source, String replyUrl) {
        this.fragmentManager = fragmentManager;
        this.tid = tid;
    }

    public void setForumId(int forumId) {
        this.forumId = forumId;
    }

    public void setCallback(Function0<Unit> callback) {
        this.callback = callback;
    }

    public void show() {
        VideoCommentView commentView = new VideoCommentView();
        commentView.setOnReplySuccessListener(entity -> {
            if (callback != null) {
                callback.invoke();
            }
            return Unit.INSTANCE;
        });
        commentView.showComment(fragmentManager, tid, 0, "", "", false, 0);
    }
}
