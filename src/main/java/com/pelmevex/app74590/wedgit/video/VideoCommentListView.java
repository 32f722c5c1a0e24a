/*
 * A DialogFragment whose AlertDialog shows the comment count as its title, a plain ListView of
 * comment lines and a button that opens the reply box. setupReply stores the item's values and
 * shows the fragment, then onCreateDialog builds the dialog and calls load(), which fetches the
 * item's detail and refills the list with "nickname: content" lines. reply() checks sign-in, then
 * opens a VideoCommentView; a successful reply raises the count, retitles the dialog, reloads the
 * list and tells the callback. Only the scalar fields survive recreation through the saved-state
 * bundle.
 */
package com.pelmevex.app74590.wedgit.video;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.pelmevex.app74590.R;
import com.pelmevex.app74590.entity.infoflowmodule.InfoFlowPaiEntity;
import com.pelmevex.app74590.util.IntentHelper;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.common.CommonUserEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiReplyCallBackEntity;
import com.qianfanyun.base.wedgit.VideoCommentView;

import api.PaiApi;
import callback.HttpCallback;
import id.UserSession;
import network.ApiClient;
import retrofit2.Call;

/**
 * The comments of a video item (the short-video page's comment icon): its count (replyNum) as the title, its
 * comments from the server (pai/detail), the author's marked (楼主), and 说点什么吧, which opens the reply box;
 * a reply sent is counted, listed and told to the callback.
 */
public class VideoCommentListView extends DialogFragment {
    public static final String TAG = "video_comment_list";
    private ReplyCallback callback;
    private int targetId;
    private int replyNum;
    private int replyType;
    private int anonymousType;
    private String toName;
    private CommonUserEntity author;
    /**
     * Created anew in every onCreateDialog and filled only by load(), so the list is empty until
     * the server answers.
     */
    private ArrayAdapter<String> comments;

    public interface ReplyCallback {
        void onReplied(PaiReplyCallBackEntity callback);
    }

    public void setCallback(ReplyCallback callback) {
        this.callback = callback;
    }

    /** Opens the list; content (the item's own text) is not a comment. */
    public void setupReply(Context context, FragmentManager fragmentManager, int targetId, int replyNum, int replyType,
                           String content, int anonymousType, String toName, CommonUserEntity author) {
        // Stored before show() because onCreateDialog runs later and reads them; content is
        // accepted but never kept.
        this.targetId = targetId;
        this.replyNum = replyNum;
        this.replyType = replyType;
        this.anonymousType = anonymousType;
        this.toName = toName;
        this.author = author;
        show(fragmentManager, TAG);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the five scalars come back; author and callback stay null after recreation, so no
        // line gets the 楼主 mark and replies reach no callback.
        if (savedInstanceState != null) {
            targetId = savedInstanceState.getInt("targetId");
            replyNum = savedInstanceState.getInt("replyNum");
            replyType = savedInstanceState.getInt("replyType");
            anonymousType = savedInstanceState.getInt("anonymousType");
            toName = savedInstanceState.getString("toName");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("targetId", targetId);
        outState.putInt("replyNum", replyNum);
        outState.putInt("replyType", replyType);
        outState.putInt("anonymousType", anonymousType);
        outState.putString("toName", toName);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        comments = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1);
        ListView list = new ListView(requireContext());
        list.setId(R.id.listView);
        list.setAdapter(comments);
        AlertDialog dialog = new AlertDialog.Builder(requireContext())
                .setTitle(getString(R.string.video_comment_count, replyNum))
                .setView(list)
                .setPositiveButton(R.string.video_comment_hint, null)
                .create();
        // the box opens over the list, which stays
        dialog.setOnShowListener(d -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> reply()));
        // Started only after comments exists, since onSuc writes into it; the request is
        // asynchronous, so the dialog first appears empty.
        load();
        return dialog;
    }

    private void load() {
        ApiClient.getInstance().create(PaiApi.class).getDetail(String.valueOf(targetId)).enqueue(new HttpCallback<BaseEntity<InfoFlowPaiEntity>>() {
            @Override
            public void onSuc(BaseEntity<InfoFlowPaiEntity> response) {
                // Clearing first makes a reload after a reply replace the lines instead of
                // appending them again.
                comments.clear();
                // A reply with no replies list leaves the list empty.
                if (response.getData().getReplies() != null) {
                    for (InfoFlowPaiEntity.Reply reply : response.getData().getReplies()) {
                        // With no author, no line is marked. A reply whose user_id equals the
                        // author's, say nickname Tom with content hi, becomes "Tom(楼主): hi".
                        boolean byAuthor = author != null && reply.user_id == author.getUser_id();
                        comments.add(reply.nickname + (byAuthor ? "(楼主)" : "") + ": " + reply.content);
                    }
                }
            }

            // The other callbacks are empty, and the list is cleared only on success, so a failed
            // reload keeps the previous lines.
            @Override
            public void onOtherRet(BaseEntity<InfoFlowPaiEntity> response, int ret) {
            }

            @Override
            public void onFail(Call<BaseEntity<InfoFlowPaiEntity>> call, Throwable e, int code) {
            }

            @Override
            public void onAfter() {
            }
        });
    }

    private void reply() {
        // A signed-out user is sent to login and the reply box is not opened.
        if (!UserSession.getInstance().isLogin()) {
            IntentHelper.startLogin(requireContext());
            return;
        }
        VideoCommentView commentView = new VideoCommentView();
        commentView.setType(replyType);
        commentView.setOnReplySuccessListener(entity -> {
            // The count rises even if the dialog is gone; only the retitle and reload need it.
            // Starting from 5, the title shows the count 6.
            replyNum++;
            if (getDialog() != null) {
                getDialog().setTitle(getString(R.string.video_comment_count, replyNum));
                load();
            }
            if (callback != null) {
                callback.onReplied(entity);
            }
            // The listener is a Kotlin function type, so it must return Unit.
            return kotlin.Unit.INSTANCE;
        });
        // Shown through the fragment manager this fragment belongs to, so the box is a sibling of
        // this dialog rather than a child of it.
        commentView.showComment(getParentFragmentManager(), targetId, 0, toName, "", false, anonymousType);
    }
}
