/*
 * Builds the reply box in code each time showReply runs and keeps it in the dialog field. The
 * picture list made there is shared by the picker callback, which fills it, and by send, which
 * reads it when the send button is tapped. send posts the reply, then routes a success either to
 * the bus alone for type 2, or to the optional callback and then the bus.
 */
package com.qianfanyun.base.wedgit;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.qianfanyun.base.util.EventBusProvider;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.event.forum.CustomForumReplyEvent;
import com.qianfanyun.base.entity.event.forum.ForumReplySuccessEvent;
import com.qianfanyun.base.entity.pai.PaiPublishZhuanFaEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiReplyCallBackEntity;
import com.qianfanyun.base.entity.photo.FileEntity;
import com.qianfanyun.base.wedgit.custom.ReplyConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import api.PostApiService;
import callback.HttpCallback;
import id.UserSession;
import imageloader.ImageLoader;
import network.ApiClient;
import retrofit2.Call;
import t8.ImageSelector;
import webview.WebViewHolder;

/**
 * The reply composer of a thread page: the text, anonymous when the board allows it, and where config.attach
 * is not 0 pictures (the picker, each uploaded, at most attach_options' uploadNum); sending posts the reply
 * as one content block (inputContent, imagePath with the uploads' keys) and tells the page through the bus
 * (type 1 ForumReplySuccessEvent tagged with the thread id, type 2 CustomForumReplyEvent for the page's own
 * callback).
 */
public class JsReplyView {
    /**
     * Holds the latest box shown; getDialog returns it, and it is null before the first showReply.
     */
    private AlertDialog dialog;
    /**
     * Optional; it is called only on a successful reply whose type is not 2.
     */
    private ReplyCallback replyCallback;

    public interface ReplyCallback {
        void onReplied(PaiReplyCallBackEntity callback);
    }

    public void setOnReplyCallback(ReplyCallback replyCallback) {
        this.replyCallback = replyCallback;
    }

    /** The reply box of a thread (forumId, tid) answering authorId. */
    public void showReplyDialog(FragmentManager fragmentManager, ReplyConfig config, WebViewHolder webview, boolean fromJs, int type,
                                int forumId, int tid, String replyPid, String authorId, String forumName, String content,
                                Map<String, String> share) {
        // The dialog form has no load state and no forward, and forumId travels as text.
        showReply(fragmentManager, config, webview, fromJs, type, 0, tid, replyPid, authorId, forumName, String.valueOf(forumId),
                share, false, null);
    }

    public void showReply(FragmentManager fragmentManager, final ReplyConfig config, WebViewHolder webview, boolean fromJs, final int type,
                          int loadState, final int tid, final String replyPid, String authorId, String forumName, String forumId,
                          Map<String, String> share, boolean showForward, PaiPublishZhuanFaEntity forward) {
        // The box is built on the web view's context.
        Context context = webview.getIView().getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        final EditText input = new EditText(context);
        input.setId(com.pelmevex.app74590.R.id.et_content);
        input.setHint(config.contentPlaceholder);
        root.addView(input);
        final CheckBox anonymous = new CheckBox(context);
        anonymous.setText("匿名");
        // With hideUser 0 the box stays hidden and unticked, so anonymous is sent as 0; 2 shows it
        // ticked; other values show it unticked.
        anonymous.setChecked(config.hideUser == 2);
        if (config.hideUser != 0) {
            root.addView(anonymous);
        }
        // Filled by the picker below and read by send; it stays empty when pictures are off.
        final List<FileEntity> pictures = new ArrayList<>();
        if (config.attach != 0) {
            // uploadNum comes from attach_options, a JSON text, and a missing key reads as 0.
            final int uploadNum = JSON.parseObject(config.attach_options).getIntValue("uploadNum");
            final LinearLayout shown = new LinearLayout(context);
            final TextView add = new TextView(context);
            add.setId(com.pelmevex.app74590.R.id.tv_add_image);
            add.setText("添加图片");
            add.setPadding(0, 24, 0, 24);
            // The picker is limited to the places left, so 9 allowed with 6 already chosen offers
            // 3.
            add.setOnClickListener(v -> ImageSelector.getInstance().setMaxCount(uploadNum - pictures.size()).select(picked -> {
                // Picks are cut to the same room, so 5 picks against 3 places keep the first 3 and
                // the total never passes uploadNum.
                picked = picked.subList(0, Math.min(picked.size(), uploadNum - pictures.size()));   // a second tap's picks past the limit
                pictures.addAll(picked);
                for (FileEntity file : picked) {
                    ImageView image = new ImageView(context);
                    // Each picture is shown as a 120 by 120 pixel thumbnail in the scrolling row.
                    shown.addView(image, new LinearLayout.LayoutParams(120, 120));
                    ImageLoader.INSTANCE.loadPath(image, file.getPath());
                }
                // The label counts chosen pictures against the limit, for example 2/9.
                add.setText("添加图片 " + pictures.size() + "/" + uploadNum);
                // as the forum editor's add tile, gone once the pictures reach the maximum
                add.setVisibility(pictures.size() < uploadNum ? View.VISIBLE : View.GONE);
            }));
            root.addView(add);
            android.widget.HorizontalScrollView row = new android.widget.HorizontalScrollView(context);
            row.addView(shown);
            root.addView(row);
        }
        // The title joins the prefix and the suffix, with a null part counting as empty; the send
        // button reads the text and the tick at the moment it is tapped.
        dialog = new AlertDialog.Builder(context)
                .setTitle((config.page_title_pre == null ? "" : config.page_title_pre) + (config.page_title_after == null ? "" : config.page_title_after))
                .setView(root)
                .setNegativeButton("取消", null)
                .setPositiveButton("发送", (d, which) -> send(context, config, type, tid, replyPid, input.getText().toString(),
                        anonymous.isChecked() ? 1 : 0, pictures))
                .create();
        dialog.show();
    }

    public AlertDialog getDialog() {
        return dialog;
    }

    private void send(final Context context, final ReplyConfig config, final int type, final int tid, final String replyPid,
                      final String content, final int anonymous, List<FileEntity> pictures) {
        // Text made only of spaces counts as empty: a toast asks for content and nothing is sent.
        if (TextUtils.isEmpty(content.trim())) {
            Toast.makeText(context, "请输入内容", Toast.LENGTH_SHORT).show();
            return;
        }
        // A null or empty replyPid goes as "0"; the content is sent untrimmed and is only checked
        // trimmed.
        String pid = TextUtils.isEmpty(replyPid) ? "0" : replyPid;
        JSONArray imagePath = new JSONArray();
        for (FileEntity file : pictures) {
            imagePath.add(new JSONObject().fluentPut("key", file.getUrlKey()));
        }
        // One block of text and image keys, e.g.
        // [{"inputContent":"hi","imagePath":[{"key":"k1"}]}]; with no pictures, imagePath is [].
        String blocks = new JSONArray().fluentAdd(new JSONObject().fluentPut("inputContent", content).fluentPut("imagePath", imagePath)).toJSONString();
        ApiClient.getInstance().create(PostApiService.class).reply(tid, pid, blocks, anonymous)
                .enqueue(new HttpCallback<BaseEntity<JSONObject>>() {
                    @Override
                    public void onSuc(BaseEntity<JSONObject> response) {
                        // Type 2 hands the server's data, or "{}", to the page's named callback
                        // and stops there, so replyCallback and ForumReplySuccessEvent are
                        // skipped.
                        if (type == 2) {
                            CustomForumReplyEvent event = new CustomForumReplyEvent();
                            event.setTag("" + tid);
                            event.setCallbackName(config.callBackName);
                            event.setCallbackParams(response.getData() == null ? "{}" : response.getData().toJSONString());
                            event.setAnonymous(anonymous);
                            EventBusProvider.INSTANCE.post(event);
                            return;
                        }
                        if (replyCallback != null) {
                            replyCallback.onReplied(new PaiReplyCallBackEntity());
                        }
                        ForumReplySuccessEvent event = new ForumReplySuccessEvent();
                        event.setTag("" + tid);
                        // The pid is empty when the answer carries no data.
                        event.setPid(response.getData() == null ? "" : response.getData().getString("pid"));
                        // the page shows the text, then the pictures at the addresses the server answers
                        StringBuilder html = new StringBuilder(content);
                        // For example, text "hi" with images a and b becomes hi<img src="a"><img
                        // src="b">; without an images list the text is left alone.
                        JSONArray images = response.getData() == null ? null : response.getData().getJSONArray("images");
                        for (int i = 0; images != null && i < images.size(); i++) {
                            html.append("<img src=\"").append(images.getString(i)).append("\">");
                        }
                        event.setReplyContent(html.toString());
                        // The name and avatar come from the signed-in session, not from the
                        // answer.
                        event.setReply_username(UserSession.getInstance().getUserName());
                        event.setReply_avatar(UserSession.getInstance().getFaceurl());
                        EventBusProvider.INSTANCE.post(event);
                    }

                    @Override
                    public void onOtherRet(BaseEntity<JSONObject> response, int ret) {
                        // Any other return code shows the server's message text.
                        Toast.makeText(context, "" + response.getText(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFail(Call<BaseEntity<JSONObject>> call, Throwable e, int code) {
                        // A failed request shows a fixed failure toast, and nothing is posted to
                        // the bus.
                        Toast.makeText(context, "回复失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }
}
