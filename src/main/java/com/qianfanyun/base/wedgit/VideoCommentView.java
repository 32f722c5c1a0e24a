package com.qianfanyun.base.wedgit;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiReplyCallBackEntity;

import api.VideoApi;
import callback.HttpCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import network.ApiClient;
import retrofit2.Call;

/**
 * The comment box of a video (type 1) or of a feed item (any other type, the short-video pager): a text
 * field sent to the server as a comment on it (replyId 0) or an answer to one of its comments; the
 * server's answer goes to the success listener.
 */
public class VideoCommentView extends DialogFragment {
    public static final String TAG = "video_comment";

    private int type;
    private int topicId;
    private int replyId;
    private String toName;
    private Function1<PaiReplyCallBackEntity, Unit> onReplySuccessListener;
    private EditText input;

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setOnReplySuccessListener(Function1<PaiReplyCallBackEntity, Unit> listener) {
        this.onReplySuccessListener = listener;
    }

    /**
     * Opens the box answering toName, empty (content is the text answered, not the comment's). The last
     * two (a flag and the anonymous type) are the site's options that a video comment does not use.
     */
    public void showComment(FragmentManager fragmentManager, int topicId, int replyId, String toName, String content,
                            boolean flag, int anonymousType) {
        this.topicId = topicId;
        this.replyId = replyId;
        this.toName = toName;
        show(fragmentManager, TAG);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        input = new EditText(requireContext());
        input.setId(com.pelmevex.app74590.R.id.et_content);
        input.setHint("回复 " + toName);
        AlertDialog dialog = new AlertDialog.Builder(requireContext())
                .setTitle("评论")
                .setView(input)
                .setNegativeButton("取消", null)
                .setPositiveButton("发送", null)
                .create();
        // The box stays open until the server takes the comment.
        dialog.setOnShowListener(d -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> send()));
        return dialog;
    }

    public void send() {
        String text = input.getText().toString();
        if (TextUtils.isEmpty(text.trim())) {
            Toast.makeText(requireContext(), "请输入内容", Toast.LENGTH_SHORT).show();
            return;
        }
        VideoApi api = ApiClient.getInstance().create(VideoApi.class);
        (type == 1 ? api.reply(topicId, replyId, text) : api.replyPai(topicId, replyId, text))
                .enqueue(new HttpCallback<BaseEntity<PaiReplyCallBackEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<PaiReplyCallBackEntity> response) {
                        if (onReplySuccessListener != null) {
                            onReplySuccessListener.invoke(response.getData());
                        }
                        dismissAllowingStateLoss();
                    }

                    @Override
                    public void onOtherRet(BaseEntity<PaiReplyCallBackEntity> response, int ret) {
                        if (getContext() != null) {
                            Toast.makeText(getContext(), "" + response.getText(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<PaiReplyCallBackEntity>> call, Throwable e, int code) {
                        if (getContext() != null) {
                            Toast.makeText(getContext(), "回复失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }
}
