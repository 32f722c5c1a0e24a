package com.pelmevex.app74590.wedgit.video;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.qianfanyun.base.entity.common.CommonUserEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiReplyCallBackEntity;
import com.qianfanyun.base.wedgit.VideoCommentView;

/** The comments of a video item: opens its reply box and tells the callback of each reply sent. */
public class VideoCommentListView {
    private ReplyCallback callback;

    public interface ReplyCallback {
        void onReplied(PaiReplyCallBackEntity callback);
    }

    public void setCallback(ReplyCallback callback) {
        this.callback = callback;
    }

    public void setupReply(Context context, FragmentManager fragmentManager, int targetId, int replyNum, int replyType,
                           String content, int anonymousType, String toName, CommonUserEntity author) {
        VideoCommentView commentView = new VideoCommentView();
        commentView.setType(replyType);
        commentView.setOnReplySuccessListener(entity -> {
            if (callback != null) {
                callback.onReplied(entity);
            }
            return kotlin.Unit.INSTANCE;
        });
        commentView.showComment(fragmentManager, targetId, 0, toName, "", false, anonymousType);
    }
}
