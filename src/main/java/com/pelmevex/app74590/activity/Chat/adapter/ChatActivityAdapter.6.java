package com.pelmevex.app74590.activity.Chat.adapter;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app74590.R;
import com.pelmevex.app74590.activity.My.PersonHomeActivity;
import com.pelmevex.app74590.activity.Pai.MapAddressPicker;
import com.pelmevex.app74590.activity.Pai.VideoPlayActivity;
import com.pelmevex.app74590.activity.photo.PhotoSeeAndSaveChatActivity;
import com.pelmevex.app74590.util.JumpHelper;
import com.pelmevex.app74590.util.MessageSummaryUtils;
import com.pelmevex.app74590.util.SmileUtils;
import com.pelmevex.app74590.wedgit.dialog.DisplayTextDialog;
import com.qianfan.qfim.core.QfImCore;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfImageMessageContent;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfLocationMessageContent;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfVideoMessageContent;
import com.qianfanyun.base.BaseView;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.MapAddressResultData;
import com.qianfanyun.base.entity.photo.PhotoPreviewEntity;
import com.qianfanyun.base.util.ImageLoader;
import com.qianfanyun.base.util.ImageSaveUtil;
import com.qianfanyun.base.wedgit.ChatLongClickPopupWindow;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.qianfanyun.base.wedgit.expression.entity.EveryBigSmileExpression;
import com.qianfanyun.base.wedgit.expression.entity.ExpressionCollectionState;
import com.wangjing.utilslibrary.AppUtils;
import com.wangjing.utilslibrary.LogUtils;

import api.ExpressionApi;
import audio.AudioPlayManager;
import callback.DataCallback;
import callback.HttpCallback;
import id.UserSession;
import network.ApiClient;
import retrofit2.Call;
import voice.VoiceDownloadCallback;
import voice.VoiceDownloader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *  聊天室Adapter代码
 */
public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {



    public final static int TYPE_RECEIVED_TEXT = 2;
    public final static int TYPE_RECEIVED_CMD_GREET = 20;
    public final static int TYPE_REFERENCE = 21;
    public final static int TYPE_GROUP_HINT = 22;
    public final static int TYPE_RECEIVED_GIFT = 23;
    public final static int TYPE_LOADING = 31;


    public static final int MAX_RETRY_COUNT = 10;


    /**
     * 上下文
     */
    public static Context appContext;
    public final String chatId;
    public final String chatType;
    public final String chatTitle;
    public final String user;


    public boolean isSelectMode;

    /***********自己的头像*******/
    public final String myAvatarUrl;
    public final String peerAvatar;
    public final AppCompatActivity activity;
    public Custom2btnDialog confirmDialog;
    /**
     * The drawable is loaded from the application context when the adapter is constructed, not per
     * bind.
     */
    public final Drawable cornerBackground = AppUtils.getContext().getDrawable(R.drawable.corner_3_c3c3c3);
    public final float avatarSize;
    public final ClipboardManager clipboardManager;
    public final LayoutInflater inflater;
    public final Handler uiHandler2;
    /**
     * Hashtable rejects null keys and values, so every timer needs a non-null message key.
     */
    public final Map<String, Timer> timers = new Hashtable<>();
    public final List<String> pendingIds = new ArrayList<>();
    public final List<String> failedIds = new ArrayList<>();
    public Map<String, VoicePlayListener> listenersByKey = new HashMap<>();


    /**
     * The text field holds the expression id that is later passed to addExpression. The menu label
     * is fixed.
     */
    public class AddEmojiMenuItem implements ChatLongClickPopupWindow.MenuItem {

        public final String text;

        public AddEmojiMenuItem(String text) {
            this.text = text;
        }


        @NonNull
        @Override
        public View.OnClickListener getClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addExpression(ChatActivityAdapter.this, text);
                }
            };
        }

        @NonNull
        @Override
        public String getText() {
            return "添加到表情";
        }
    }

    /**
     * The text field is the expression id passed to saveExpression when "保存" is tapped.
     */
    public class SaveAction implements ChatLongClickPopupWindow.MenuItem {
        public final String text;

        public SaveAction(String text) {
            this.text = text;
        }

        @NonNull
        @Override
        public View.OnClickListener getClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    saveExpression(ChatActivityAdapter.this, text);
                }
            };
        }

        @NonNull
        @Override
        public String getText() {
            return "保存";
        }
    }

    public class QuoteMenuItem implements ChatLongClickPopupWindow.MenuItem {

        public final QfMessage message;

        public QuoteMenuItem(QfMessage message) {
            this.message = message;
        }

        @NonNull
        @Override
        public View.OnClickListener getClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Copy listeners are notified before quoting. The quote itself is delivered
                    // only when a message listener is set.
                    notifyCopyListeners();
                    if (getMessageListener(ChatActivityAdapter.this) != null) {
                        getMessageListener(ChatActivityAdapter.this).onQuote(message);
                    }
                }
            };
        }

        @NonNull
        @Override
        public String getText() {
            return "引用";
        }

    }

    public static class SensitiveHintViewHolder extends BaseView {
        public TextView title;
        public TextView content;

        public SensitiveHintViewHolder(@NonNull View view) {
            super(view);
            title = view.findViewById(R.id.tv_hint_title);
            content = view.findViewById(R.id.tv_hint_content);
        }
    }

    /**
     * Sorts the list in place by send time, oldest first. The comparator uses > and == instead of
     * returning a difference, so large timestamps cannot overflow the result. Collections.sort is
     * stable, so messages with equal send times keep their current relative order.
     */
    public void sortByTime(List<QfMessage> list) {
        Collections.sort(list, new Comparator<QfMessage>() {
            @Override
            public int compare(QfMessage o1, QfMessage o2) {
                //升序排序
                if (o1.getSend_time() > o2.getSend_time()) {
                    return 1;
                } else if (o1.getSend_time() == o2.getSend_time()) {
                    return 0;
                } else {
                    return -1;
                }

            }
        });
    }

    /**
     * The holder must be a RedPacketViewHolder. The whole body sits inside a catch-all try, so any
     * exception leaves the row only partly bound, with no error shown.
     */
    public final void bindRedPacket(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        try {
            String redPacketMsg = "";
            RedPacketViewHolder viewHolder = (RedPacketViewHolder) holder;
            bindTimestamp(viewHolder.timestamp, position);
            bindAvatar(viewHolder.userHead);
            bindProgress(position, viewHolder.progressBar, viewHolder.status);
            // The status stays 0 when the red_packet ext or its status key is missing. Status 0
            // falls through to the "查看红包" branch.
            int redPacketStatus = 0;
            try {
                JSONObject redPacket;
                if (message.containsKey("red_packet")) {
                    redPacket = message.getJsonObjectExt("red_packet");
                } else {
                    redPacket = null;
                }
                if (redPacket.has("red_packet_msg")) {
                    redPacketMsg = redPacket.getString("red_packet_msg");
                }
                if (redPacket.has("red_packet_status")) {
                    redPacketStatus = redPacket.getInt("red_packet_status");
                }
                LogUtils.d("绑定红包状态 -->" + redPacket.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            viewHolder.redPacketMessage.setText(redPacketMsg);
            // Statuses 2, 3 and 4 all use the faded color_cf3a3f_40 tint and differ only in text.
            // Any other value, including the default 0, gets the full-color bubble.
            if (redPacketStatus == 2) {
                viewHolder.redPacketStatusText.setText("已领取");
                viewHolder.bubble.setBackgroundTintList(ColorStateList.valueOf(appContext.getResources()
                        .getColor(R.color.color_cf3a3f_40)));
            } else if (redPacketStatus == 3) {
                viewHolder.redPacketStatusText.setText("红包已领完");
                viewHolder.bubble.setBackgroundTintList(ColorStateList.valueOf(appContext.getResources()
                        .getColor(R.color.color_cf3a3f_40)));
            } else if (redPacketStatus == 4) {
                viewHolder.redPacketStatusText.setText("红包已失效");
                viewHolder.bubble.setBackgroundTintList(ColorStateList.valueOf(appContext.getResources()
                        .getColor(R.color.color_cf3a3f_40)));
            } else {
                viewHolder.redPacketStatusText.setText("查看红包");
                viewHolder.bubble.setBackgroundTintList(ColorStateList.valueOf(appContext.getResources()
                        .getColor(R.color.color_cf3a3f)));
            }
            // Listeners are set again on every bind because recycled holders still carry the ones
            // from the previous message.
            viewHolder.bubble.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openRedPacket(ChatActivityAdapter.this, message);
                }
            });
            viewHolder.bubble.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // The long-press menu on a red packet offers only delete and recall, using
                    // style 2.
                    ChatLongClickPopupWindow.create(getAppContext())
                            .setStyle(2)
                            .addItem(new DeleteMenuItem(message))
                            .addItem(new RecallMenuItem(message))
                            .show(viewHolder.bubble);
                    // Returning true consumes the long press, so the bubble's click listener does
                    // not also fire.
                    return true;
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * 展示重发dialog
     */
    public final void showResendDialog(QfMessage message, int position) {
        if (confirmDialog == null) {
            confirmDialog = new Custom2btnDialog(appContext);
        }
        confirmDialog.showInfo("重发该消息？", "重发", "取消");
        confirmDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before resending, so it is already closed while the
                // resend runs.
                getConfirmDialog(ChatActivityAdapter.this).dismiss();
                resendMessage(ChatActivityAdapter.this, message, position);
            }
        });
        confirmDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getConfirmDialog(ChatActivityAdapter.this).dismiss();
            }
        });
    }

    /**
     * The menu appears only after the collection-state request succeeds with non-null data. On
     * failure or any other return, nothing is shown for this long press.
     */
    public final void showExpressionMenu(View anchor, String expressionId, QfMessage message) {

        ApiClient.getInstance().create(ExpressionApi.class).getCollectionState(expressionId).enqueue(new HttpCallback<BaseEntity<ExpressionCollectionState>>() {
            @Override
            public void onSuc(BaseEntity<ExpressionCollectionState> baseEntity) {
                new ArrayList<>();
                if (baseEntity.getData() != null) {
                    // Only status 0 adds the "添加到表情" item, placed first. Any other status shows
                    // just quote, save and delete.
                    if (baseEntity.getData().getStatus() == 0) {
                        ChatLongClickPopupWindow.create(ChatActivityAdapter.getAppContext())
                                .setStyle(1)
                                .addItem(new AddEmojiMenuItem(expressionId))
                                .addItem(new QuoteMenuItem(message))
                                .addItem(new ChatActivityAdapter.SaveAction(expressionId))
                                .addItem(new ChatActivityAdapter.DeleteMenuItem(message))
                                .show(anchor);
                    } else {
                        ChatLongClickPopupWindow.create(ChatActivityAdapter.getAppContext())
                                .setStyle(1)
                                .addItem(new QuoteMenuItem(message))
                                .addItem(new ChatActivityAdapter.SaveAction(expressionId))
                                .addItem(new ChatActivityAdapter.DeleteMenuItem(message))
                                .show(anchor);
                    }
                }
            }

            @Override
            public void onFail(Call<BaseEntity<ExpressionCollectionState>> call, Throwable throwable, int code) {

            }

            @Override
            public void onOtherRet(BaseEntity<ExpressionCollectionState> baseEntity, int code) {

            }

            @Override
            public void onAfter() {

            }
        });

    }

    /**
     * The reference block is shown only when the message has a reference_message ext. It is hidden
     * again otherwise, because a recycled row would keep the previous row's visibility.
     */
    public final void bindReference(ViewGroup reference, QfMessage message) {
        if (message.containsKey("reference_message")) {
            // The quoted message is stored as a JSON string inside the ext and parsed back into a
            // full QfMessage.
            QfMessage entity = JSON.parseObject(message.getStringExt("reference_message"), QfMessage.class);
            final QfMessage referenceMessage = entity;
            reference.setVisibility(View.VISIBLE);
            TextView tvText = reference.findViewById(R.id.tv_reference);
            // The label has the form "nickname：summary" and is rendered with smileys, with
            // color_15bfff passed for the text.
            String text = entity.getStringExt("from_nickname") + "：" + MessageSummaryUtils.getSummary(entity);
            tvText.setText(SmileUtils.getSmiledText(appContext, text, tvText, R.color.color_15bfff));
            reference.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click action depends on the quoted message's type: 2 is cast to image
                    // content, 4 to video, 3 goes to voice playback, and 5 to location. Type 1
                    // checks classify_info, then shareInfo, and otherwise shows the plain content
                    // in a dialog. Any other type does nothing.
                    switch (referenceMessage.getType()) {

                        case 1:
                            if (referenceMessage.containsKey("classify_info")) {
                                if (referenceMessage.containsKey("classify_info")) {
                                    JSONObject classifyInfo = referenceMessage.getJsonObjectExt("classify_info");
                                    if (classifyInfo != null) {
                                        try {
                                            String content = "";
                                            if (classifyInfo.has("classify_info_content")) {
                                                content = classifyInfo.getString("classify_info_content");
                                            }
                                            String image = "";
                                            if (classifyInfo.has("classify_info_image")) {
                                                image = classifyInfo.getString("classify_info_image");
                                            }
                                            String direct = "";
                                            if (classifyInfo.has("classify_info_direct")) {
                                                direct = classifyInfo.getString("classify_info_direct");
                                            }
                                            JumpHelper.jump(getAppContext(), direct, false);
                                        } catch (JSONException e) {
                                            // A JSONException is rethrown unchecked here rather
                                            // than swallowed inside the click handler.
                                            throw new RuntimeException(e);
                                        }
                                    }
                                }
                            } else if (referenceMessage.containsKey("shareInfo")) {
                                // Share type 5 jumps only to shareDirect, even if it is empty.
                                // Every other share type prefers shareDirect and falls back to
                                // shareURL.
                                int shareType = referenceMessage.getFastJsonObjectExt("shareInfo").getInteger("shareType").intValue();
                                if (shareType == 5) {
                                    if (referenceMessage.containsKey("shareInfo")) {
                                        JSONObject shareInfo = referenceMessage.getJsonObjectExt("shareInfo");
                                        try {
                                            String direct = "";
                                            if (shareInfo.has("shareDirect")) {
                                                direct = shareInfo.getString("shareDirect");
                                            }
                                            JumpHelper.jump(getAppContext(), direct, false);
                                        } catch (JSONException e) {
                                            throw new RuntimeException(e);
                                        }
                                    }
                                } else {
                                    if (referenceMessage.containsKey("shareInfo")) {
                                        JSONObject shareInfo = referenceMessage.getJsonObjectExt("shareInfo");
                                        if (shareInfo != null) {
                                            try {
                                                String title = "";
                                                if (shareInfo.has("shareTitle")) {
                                                    title = shareInfo.getString("shareTitle");
                                                }
                                                String content = "";
                                                if (shareInfo.has("shareContent")) {
                                                    content = shareInfo.getString("shareContent");
                                                }
                                                String imageUrl = "";
                                                if (shareInfo.has("shareImageURL")) {
                                                    imageUrl = shareInfo.getString("shareImageURL");
                                                }
                                                String direct = "";
                                                if (shareInfo.has("shareDirect")) {
                                                    direct = shareInfo.getString("shareDirect");
                                                }
                                                String url = "";
                                                if (shareInfo.has("shareURL")) {
                                                    url = shareInfo.getString("shareURL");
                                                }
                                                if (TextUtils.isEmpty(content)) {

                                                }
                                                // The direct link takes precedence over the plain
                                                // URL. For example, with shareDirect "" and shareURL
                                                // "u", the jump goes to "u".
                                                String finalUrl = (TextUtils.isEmpty(direct)) ? url : direct;
                                                JumpHelper.jump(getAppContext(), finalUrl, false);
                                            } catch (JSONException e) {
                                                throw new RuntimeException(e);
                                            }
                                        }
                                    }
                                }
                            } else {
                                DisplayTextDialog displayTextDialog = new DisplayTextDialog();
                                displayTextDialog.setContent(referenceMessage.getContent());
                                displayTextDialog.show(getActivity(ChatActivityAdapter.this).getSupportFragmentManager(), "");
                            }
                            break;
                        case 2:
                            QfImageMessageContent contentObject = (QfImageMessageContent) referenceMessage.getContentObject();
                            String href = contentObject.getUrl();
                            List<PhotoPreviewEntity> list = new ArrayList<PhotoPreviewEntity>();
                            PhotoPreviewEntity ele = new PhotoPreviewEntity();
                            ele.src = href;
                            list.add(ele);
                            // The preview list holds only the quoted image, so the start index is
                            // 0.
                            PhotoSeeAndSaveChatActivity.navToActivity(getAppContext(), list, 0, true);
                            break;
                        case 4:
                            QfVideoMessageContent videoMessageContent = (QfVideoMessageContent) referenceMessage.getContentObject();
                            Intent intent = new Intent(getActivity(ChatActivityAdapter.this), VideoPlayActivity.class);
                            intent.putExtra("video_path", videoMessageContent.getUrl());
                            // Long-press handling is switched off in the player opened from a
                            // quote.
                            intent.putExtra("show_long_click_dialog", false);
                            intent.putExtra("cover_url", videoMessageContent.getCover());
                            intent.putExtra("width", videoMessageContent.getWidth());
                            intent.putExtra("height", videoMessageContent.getHeight());
                            intent.putExtra("no_loop", false);
                            getActivity(ChatActivityAdapter.this).startActivity(intent);
                            break;
                        case 3:

                            // If a VoicePlayListener is already registered under the referenced
                            // message id, that listener is reused. Otherwise the voice file is
                            // downloaded and played by a standalone MediaPlayer that this adapter
                            // does not track.
                            if (listenersByKey.containsKey(referenceMessage.getId())) {
                                final VoicePlayListener voicePlayListener1 = listenersByKey.get(referenceMessage.getId());
                                voicePlayListener1.setPlaying(true);
                                voicePlayListener1.play();
                            } else {
                                VoiceDownloader.INSTANCE.download(referenceMessage, new VoiceDownloadCallback() {
                                    @Override
                                    public void onProgress(int progress) {

                                    }

                                    @Override
                                    public void onStart() {

                                    }

                                    @Override
                                    public void onFailure(@NonNull String errorMessage) {

                                    }

                                    @Override
                                    public void onSuccess(@NonNull String filePath) {
                                        final AudioPlayManager voicePlayer = AudioPlayManager.INSTANCE;
                                        // The shared AudioPlayManager is stopped first, so the
                                        // quoted clip does not overlap voice playback that is
                                        // already running.
                                        voicePlayer.stop(AppUtils.getTopActivity());
                                        final MediaPlayer player = new MediaPlayer();
                                        try {
                                            player.setDataSource(filePath);
                                            player.prepare();
                                            player.start();
                                            // The completion listener is the only place this
                                            // player is released. No other reference to it is
                                            // kept, so a second tap starts a second independent
                                            // player.
                                            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                                @Override
                                                public void onCompletion(MediaPlayer mp) {
                                                    player.release();
                                                }
                                            });

                                        } catch (IOException e) {
                                            throw new RuntimeException(e);
                                        }
                                    }
                                });
                            }
                            break;
                        case 5:
                            QfLocationMessageContent locationMessageContent = (QfLocationMessageContent) referenceMessage.getContentObject();
                            String address = locationMessageContent.getAddress();
                            double lng = locationMessageContent.getLng();
                            double lat = locationMessageContent.getLat();
                            // Coordinates are passed as strings, latitude before longitude. The
                            // returned address data is ignored.
                            MapAddressPicker.openMapAddress(getAppContext(), lat + "", lng + "", address, true, "聊天发送位置信息", new DataCallback<MapAddressResultData>() {
                                @Override
                                public void getData(MapAddressResultData data2) {

                                }
                            });
                            break;
                        default:
                            break;

                    }
                }
            });
        } else {
            reference.setVisibility(View.GONE);
        }
    }

    public final void bindAvatar(ImageView view) {
        // Concatenating with "" turns a null avatar URL into the string "null", so Uri.parse
        // always receives a non-null argument.
        ImageLoader.INSTANCE.loadImage(view, Uri.parse(myAvatarUrl + ""));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent home = new Intent(getAppContext(), PersonHomeActivity.class);
                // The target is the logged-in user's own home page, taken from UserSession, which
                // matches the myAvatarUrl image.
                home.putExtra("uid", UserSession.getInstance().getUid() + "");
                getAppContext().startActivity(home);
            }
        });
    }

    /**
     * Only success gives feedback, a "收藏成功" toast. Failure and other return codes are silent.
     */
    public final void collectExpression(String expression) {
        ApiClient.getInstance().create(ExpressionApi.class).collectExpression(expression).enqueue(new HttpCallback<BaseEntity<EveryBigSmileExpression>>() {
            @Override
            public void onAfter() {

            }

            @Override
            public void onFail(Call<BaseEntity<EveryBigSmileExpression>> call, Throwable throwable, int code) {

            }

            @Override
            public void onOtherRet(BaseEntity<EveryBigSmileExpression> baseEntity, int code) {

            }

            @Override
            public void onSuc(BaseEntity<EveryBigSmileExpression> baseEntity) {
                Toast.makeText(getAppContext(), "收藏成功", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The holder must be a SensitiveHintViewHolder. The sensitive_hint ext is a JSON string whose
     * "title" and "des" fields fill the two text views.
     */
    public final void bindSensitiveHint(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        SensitiveHintViewHolder viewHolder = (SensitiveHintViewHolder) holder;
        com.alibaba.fastjson.JSONObject hint = JSON.parseObject(message.getStringExt("sensitive_hint"));
        viewHolder.title.setText(hint.getString("title"));
        viewHolder.content.setText(hint.getString("des"));
    }

    public final void saveImage(String url) {
        ImageSaveUtil.saveImage(url, new ImageSaveUtil.SaveCallback() {
            @Override
            public void onError(String errorMessage) {
                // The error message from ImageSaveUtil is shown to the user exactly as received.
                Toast.makeText(getAppContext(), errorMessage, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onSuccess(String path) {
                Toast.makeText(getAppContext(), "保存成功", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Recalls the message through QfImCore. Conversation type 1 uses the private recall call, and
     * any other type uses the group call. Nothing happens if there is no conversation.
     */
    public class RecallMenuItem implements ChatLongClickPopupWindow.MenuItem {
        public final QfMessage message;

        public RecallMenuItem(QfMessage message) {
            this.message = message;
        }

        @NonNull
        @Override
        public View.OnClickListener getClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getConversation(ChatActivityAdapter.this) != null) {
                        if (getConversation(ChatActivityAdapter.this).getType() == 1) {
                            QfImCore.INSTANCE.recallPrivateMessage(message);
                        } else {
                            QfImCore.INSTANCE.recallGroupMessage(message);
                        }
                    }
                }
            };
        }

        @NonNull
        @Override
        public String getText() {
            return "撤回";
        }
    }

}
