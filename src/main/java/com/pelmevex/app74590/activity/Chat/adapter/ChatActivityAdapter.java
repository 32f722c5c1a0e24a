package com.pelmevex.app74590.activity.Chat.adapter;

import im.ImMessageHelper;

import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app74590.activity.Chat.ChatActivity;
import com.qianfan.qfim.core.ConversationManager;
import com.qianfan.qfim.core.QfImClient;
import com.qianfan.qfim.db.dbhelper.model.im.QfConversation;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfImageMessageContent;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfVoiceMessageContent;
import com.qianfanyun.base.entity.chat.ServicePushImageEntity;
import com.qianfanyun.base.util.VideoSaveUtils;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.qianfanyun.base.wedgit.freecopy.FreeCopyHelper;
import com.wangjing.utilslibrary.AbiUtils;
import com.wangjing.utilslibrary.AppUtils;
import com.wangjing.utilslibrary.video.VideoUtils;

import transfer.MessageFileLoader;
import transfer.ShareController;

import config.AppPaths;
import dialog.LoadingDialogFactory;
import download.DownloadListener;
import download.DownloadManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import okhttp3.Call;

public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final String TAG = "ChatActivityAdapter";

    public static final int TYPE_RECEIVED_TEXT = 0;
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_SENT_TEXT = 2;
    public static final int TYPE_GROUP_NOTICE = 3;
    public static final int TYPE_RECEIVE_IMAGE = 4;
    public static final int TYPE_RECEIVED_LOCATION = 5;
    public static final int TYPE_KEYWORD_REPLY = 6;
    public static final int TYPE_CLASSIFY = 7;
    public static final int TYPE_SENT_VIDEO = 8;
    public static final int TYPE_RECEIVED_VIDEO = 9;
    public static final int MAX_RETRY_COUNT = 10;
    public static final int TYPE_RECEIVED_FILE = 11;
    public static final int TYPE_SENT_VOICE_CALL = 12;
    public static final int TYPE_RECEIVED_VOICE_CALL = 13;
    public static final int VIEW_TYPE_GIF = 14;
    public static final int VIEW_TYPE_SEND_STATUS = 15;
    public static final int TYPE_SERVICE_PUSH = 16;
    public static final int TYPE_CALL_STATUS = 17;
    public static final int TYPE_RECEIVED_CMD_PAIR = 18;
    public static final int TYPE_SENT_CMD_PAIR = 19;
    public static final int TYPE_RECEIVED_CMD_GREET = 20;
    public static final int TYPE_REFERENCE = 21;
    public static final int TYPE_GROUP_HINT = 22;
    public static final int TYPE_RECEIVED_GIFT = 23;
    public static final int TYPE_SENT_GIFT = 24;
    public static final int TYPE_RECEIVED_PACKET = 25;
    public static final int TYPE_SENT_PACKET = 26;
    public static final int TYPE_HINT_RED_PACKET = 27;
    public static final int TYPE_RECEIVED_CHAT_SHARE = 28;
    public static final int TYPE_SEND_FILE = 29;
    public static final int TYPE_RECEIVED_CHAT_SHARE_USER = 30;
    public static final int TYPE_LOADING = 31;
    public static final int TYPE_RECV_LOCATION = 32;
    public static final int TYPE_RECEIVED_CLASSIFY = 33;
    public static final int TYPE_LOCAL_CLASSIFY = 34;
    public static final int TYPE_RECEIVED_TEXT_COMPAT = 35;
    public static final int TYPE_RECEIVED_PICTURE_ALT = 36;
    public static final int TYPE_MEET_TIPS = 37;
    public int meetTipsIndex;
    public boolean isSelectMode;
    public static final int VIEW_TYPE_MEETING_RECEIVED = 38;
    public static final int VIEW_TYPE_CARD_SENT = 39;
    public static final int VIEW_TYPE_CARD_RECEIVED = 40;
    public static final int VIEW_TYPE_FILE_SENT = 41;
    public static final int VIEW_TYPE_FILE_RECEIVED = 42;
    public static final int MSG_REFRESH = 0;
    public static final int MSG_SCROLL_TO_BOTTOM = 1;
    public static final int MSG_SCROLL_TO_POSITION = 2;
    public final LayoutInflater inflater;
    /**
     * Static, so every adapter instance shares these popups.
     */
    public static List<FreeCopyHelper> copyItems = new ArrayList<>();
    public static Context appContext;
    public final AppCompatActivity activity;

    public final String chatType;
    public final String chatId;
    public final String peerAvatar;
    public final String myAvatarUrl;
    public final String avatarUrl;
    public final QfConversation conversation;
    public List<QfMessage> messages;
    public ItemActionListener itemActionListener;
    public final Handler uiHandler2;
    public final String chatTitle;
    public String chatName;
    public PairListener pairListener;
    public QuoteListener messageListener;
    public Custom2btnDialog confirmDialog;
    public final float avatarSize;
    public final float maxWideSize;
    public final float bubbleMaxWidth;
    public final float bubbleMinWidth;
    public final float bubbleMaxHeight;

    public final QfImClient.Callback downloadCallback;
    public final Map<String, Timer> timers = new Hashtable<>();

    public ProgressDialog progressDialog;
    public final List<String> pendingIds = new ArrayList<>();
    public final List<String> failedIds = new ArrayList<>();
    public int selectedPosition = -1;
    public boolean refreshing = false;
    public VoicePlayListener listener = null;
    public Map<String, VoicePlayListener> listenersByKey = new HashMap<>();
    public Map<String, ItemVoice_ReceivedViewHolder> voiceHolders = new HashMap<>();
    public List<QfMessage> messages2 = new ArrayList<>();
    public final ClipboardManager clipboardManager;
    public String clipboardText = "";
    public final Drawable cornerBackground = AppUtils.getContext()
            .getDrawable(com.pelmevex.app74590.R.drawable.corner_3_c3c3c3);
    public final ColorDrawable transparentDrawable = new ColorDrawable(Color.parseColor("#00000000"));//全透明
    /**
     * What codes 0, 1 and 2 mean matches MSG_REFRESH, MSG_SCROLL_TO_BOTTOM and
     * MSG_SCROLL_TO_POSITION. The handler uses the Looper of the thread that constructs the
     * adapter.
     */
    public Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                case 0:// 刷新
                    refreshMessages();
                    break;
                case 1:// 定位到底部
                    try {
                        if (activity instanceof ChatActivity) {
                            LinearLayoutManager lm = ((ChatActivity) activity).getListView();
                            if (messages2.size() > 0) {
                                // Scrolls using the size of messages2; the size check keeps an
                                // empty list from asking for position -1.
                                lm.scrollToPositionWithOffset(messages2.size() - 1, 0);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 2:// 定位到指定位置
                    try {
                        int pos = message.arg1;
                        if (activity instanceof ChatActivity) {
                            ((ChatActivity) activity).getListView().scrollToPosition(pos);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }

        }

        // Rebuilds the derived lists from the conversation. messages ends up holding only received
        // voice messages not yet listened to, and failedIds holds image addresses in list order.
        // If there is no conversation, messages2 keeps its previous contents.
        public final void refreshMessages() {
            try {
                pendingIds.clear();
                failedIds.clear();
                messages = new ArrayList<>();
                if (conversation != null) {
                    messages2 = conversation.getMessageList();
                    // Sorting happens before addMeetTips, so meetTipsIndex counts positions in
                    // time order.
                    sortByTime(messages2);
                    // Messages are not marked read once the activity is destroyed.
                    if (!activity.isDestroyed()) {
                        // 全部标志已读
                        conversation.markAllMessageRead(ImMessageHelper.INSTANCE.getUserId());
                    }
                }
                // 添加会议信息
                addMeetTips(messages2);
                for (QfMessage message : messages2) {
                    if (message.getType() == 2) { // 图片
                        QfImageMessageContent messageContent = (QfImageMessageContent) message.getContentObject();
                        // Received images, and sent ones whose send status is 2, use the remote
                        // URL; other sent images use the local file path.
                        if (message.getDirect() == 0 || (message.getDirect() == 1 && message.getSend_status() == 2)) {
                            failedIds.add(messageContent.getUrl());
                        } else {
                            failedIds.add(messageContent.getLocal_path());
                        }
                        // imagePosition is this message's index in failedIds, so an image message
                        // can be matched to its entry in the image list.
                        message.setImagePosition(failedIds.size() - 1);
                    }
                    if (message.getType() == 1) {
                        if (message.containsKey("showType") && message.getIntExt("showType") == 200) {
                            ServicePushImageEntity image = JSON.parseObject(message.getStringExt("showData"), ServicePushImageEntity.class);
                            failedIds.add(image.getIcon());
                        }
                        message.setImagePosition(failedIds.size() - 1);
                    }
                    if (message.getType() == 3) {//如果是语音消息
                        if (message.getDirect() == 0) {//接受到的方向
                            QfVoiceMessageContent voiceMessageContent = (QfVoiceMessageContent) message.getContentObject();
                            if (!voiceMessageContent.getListened()) {//并且没有听过
                                messages.add(message);
                            }
                        }
                    }
                }
                notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    public String chatTarget;

    /**
     * The arguments are stored under different names: chatTarget goes into chatId, chatId into
     * myAvatarUrl, chatTitle into avatarUrl and chatName into chatTitle. The conversation is
     * looked up by chatTarget and chatId2.
     */
    public ChatActivityAdapter(Context context, String chatTarget, String chatType, String chatId, String chatTitle, String peerAvatar, int chatId2, String chatName, Handler uiHandler2, QfImClient.Callback downloadManager, boolean isSelectMode) {

        inflater = LayoutInflater.from(context);
        appContext = context;
        this.activity = (AppCompatActivity) context;
        this.chatId = chatTarget;
        this.chatType = chatType;
        this.peerAvatar = peerAvatar;
        this.myAvatarUrl = chatId;
        this.uiHandler2 = uiHandler2;
        this.avatarUrl = chatTitle;
        this.chatTitle = chatName;
        this.conversation = ConversationManager.INSTANCE.getConversation(chatTarget, chatId2);
        this.isSelectMode = isSelectMode;
        if (conversation != null) conversation.markAllMessageRead(ImMessageHelper.INSTANCE.getUserId());//全部标志已读
        this.downloadCallback = downloadManager;
        this.clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // At 145dp for avatarSize, the derived sizes come to about 158.6dp for maxWideSize,
        // 181.3dp for bubbleMaxWidth, 63.5dp for bubbleMinWidth and 72.5dp for bubbleMaxHeight,
        // all scaled by the screen density.
        this.avatarSize = AbiUtils.dp2px(context, 145.0F);
        this.maxWideSize = 1.094f * avatarSize;
        this.bubbleMaxWidth = avatarSize * 1.25f;
        this.bubbleMinWidth = maxWideSize / 2.5f;
        this.bubbleMaxHeight = bubbleMaxWidth / 2.5f;
        // meetTipsIndex is the message count at construction time (0 without a conversation), so
        // the meeting marker sits after the messages that were present then.
        List<QfMessage> qfConversationMessages = conversation != null ? conversation.getMessageList() : null;
        if (qfConversationMessages == null) {
            qfConversationMessages = new ArrayList<>();
            this.meetTipsIndex = 0;
        } else {
            this.meetTipsIndex = qfConversationMessages.size();
        }
        addMeetTips(qfConversationMessages);
    }

    /**
     * Locks both the adapter and the list, because refreshMessages calls this on the list it has
     * just read from the conversation.
     */
    public final synchronized void addMeetTips(List<QfMessage> qfConversationMessages) {
        synchronized (qfConversationMessages) {
            try {
                if (isSelectMode) {
                    QfMessage qfMessageMeetTips = new QfMessage();
                    qfMessageMeetTips.putExt("meet_tips", "tips");
                    // Any earlier marker equal to this one is removed first, so repeated refreshes
                    // do not stack markers.
                    if (qfConversationMessages.contains(qfMessageMeetTips)) {
                        qfConversationMessages.remove(qfMessageMeetTips);
                    }
                    // If meetTipsIndex is larger than the list size, add throws; the exception is
                    // caught below and no marker is inserted.
                    qfConversationMessages.add(meetTipsIndex, qfMessageMeetTips);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public VoicePlayListener getPlayer() {
        return listener;
    }

    /**
     * Dismisses every shared copy popup but leaves them in the list; clearCopyListeners empties
     * it.
     */
    public void notifyCopyListeners() {
        try {
            if (!copyItems.isEmpty() && copyItems.size() > 0) {
                for (FreeCopyHelper item : copyItems) {
                    item.dismiss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void clearCopyListeners() {
        if (!copyItems.isEmpty()) {
            copyItems.clear();
        }
    }

    /**
     * The copy popups are dismissed even when no clipboard service was available.
     */
    public final void copyClipboardTextNow() {
        if (clipboardManager != null) {
            ClipData clip = ClipData.newPlainText(null, "" + clipboardText);
            clipboardManager.setPrimaryClip(clip);
            Toast.makeText(appContext, "内容已复制", Toast.LENGTH_SHORT).show();
        }
        notifyCopyListeners();
    }

    /**
     * position must index the conversation's own message list, not an adapter position. If the
     * conversation is null or the index is out of range, the exception is swallowed before the
     * refresh is posted.
     */
    public final void removeMessage(QfMessage data, int position) {
        try {
            if (data != null) {
                conversation.getMessageList().remove(position);
                ImMessageHelper.INSTANCE.deleteMessage(data);
            }
            uiHandler.sendEmptyMessage(0);
            Message msg = uiHandler.obtainMessage(2);// 定位到指定位置
            // The target position is computed now, before the queued refresh runs, and the refresh
            // message is queued ahead of the scroll.
            msg.arg1 = getItemCount() - 1;
            uiHandler.sendMessage(msg);
            notifyCopyListeners();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void downloadVideo(String url, String videoId) {
        String filename = AppPaths.VIDEO_DIR + videoId + ".mp4";
        File file = new File(filename);
        // An existing file with this video id counts as already saved, and no download starts.
        if (file.exists()) {
            Toast.makeText(appContext, "保存成功", Toast.LENGTH_SHORT).show();
            return;
        }
        // One dialog is created lazily and reused by later downloads.
        if (progressDialog == null) {
            progressDialog = LoadingDialogFactory.create(appContext);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        progressDialog.setMessage("正在下载中0%");
        DownloadManager.getInstance().download(url, new DownloadListener() {
            @Override
            public void onDownloadSuccess(String absPath) {// 下载成功
                // Download callbacks are moved to the main thread because the dialog and toasts
                // must be touched there.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        VideoSaveUtils.saveToGallery(appContext, absPath, new VideoUtils.SaveCallback() {
                            @Override
                            public void onSuccess() {
                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                                Toast.makeText(appContext, "保存成功", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onFail() {
                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                                Toast.makeText(appContext, "保存失败", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                });

            }

            @Override
            public void onDownloadFailure(String error) {// 下载失败
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        Toast.makeText(appContext, "保存失败", Toast.LENGTH_SHORT).show();
                    }
                });

            }

            @Override
            public void onDownloadProgress(final long currentLength, final long totalLength, final boolean done) {// 下载进度
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // For example, 512 of 2048 bytes shows 25%. If the total is 0, the float
                        // division gives Infinity or NaN, which the int cast turns into
                        // Integer.MAX_VALUE or 0.
                        progressDialog.setMessage("正在下载中" + ((int) (1.0f * currentLength / totalLength * 100)) + "%");
                    }
                });
            }

            @Override
            public void onStartDownload(Call c) {// 开始下载
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The dialog is not shown once the activity is finishing.
                        if (!activity.isFinishing()) {
                            progressDialog.show();
                        }
                    }
                });

            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * Only a successful load redraws the item, and it uses the position captured at call time.
     */
    public final void reloadMessage(QfMessage data, final int position) {
        MessageFileLoader.INSTANCE.load(data, new ShareController() {
            @Override
            public void onStart() {

            }

            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onSuccess(@NonNull String url) {
                ChatActivityAdapter.this.notifyItemChanged(position);
            }

            @Override
            public void onFailure(@NonNull String error) {

            }
        });
    }

    /**
     * Throws if messages2 is empty.
     */
    public QfMessage getFirstMessage() {
        return messages2.get(0);
    }

    public String getChatName() {
        return chatName;
    }

    public QfConversation getConversationInstance() {
        return conversation;
    }

    /**
     * Scales an image bubble and writes the result back into the same object, with offsetX as the
     * width. For example, a 400x100 image has ratio 4, so its width is maxWideSize (1.094 ×
     * avatarSize) and its height is 0.27 × avatarSize, raised to bubbleMinWidth (0.44 ×
     * avatarSize). A 100x500 image has its height set to bubbleMaxWidth (1.25 × avatarSize) and
     * its width (0.25 × avatarSize) raised to bubbleMaxHeight (0.5 × avatarSize).
     */
    public ImageSize computeImageSize(ImageSize size) {
        float w = size.offsetX;
        float h = size.height;
        float scaledH;
        float scaledW;
        // A zero dimension is treated as avatarSize, so the ratio below never divides by zero.
        if (w == 0) {
            w = avatarSize;
        }
        if (h == 0) {
            h = avatarSize;
        }

        // A square image takes the tall branch with ratio 1 and ends up avatarSize by avatarSize.
        if (w > h) {
            float ratio = w / h;
            // The cut-off is inclusive for wide images (<= 2) but exclusive for tall ones (< 2),
            // so a 1:2 image counts as extra tall while a 2:1 image counts as a normal wide one.
            if (ratio <= 2.0f) {
                // 正常宽图：固定宽度为 avatarSize
                scaledW = avatarSize;
                scaledH = scaledW / ratio;
            } else {
                scaledW = maxWideSize;
                scaledH = scaledW / ratio;
                if (scaledH < bubbleMinWidth) {
                    scaledH = bubbleMinWidth;
                }
            }
        } else {
            float ratio = h / w;
            if (ratio < 2.0f) {
                // 正常长图：固定高度为 avatarSize
                scaledH = avatarSize;
                scaledW = scaledH / ratio;
            } else {
                // 超长图：固定高度为 bubbleMaxWidth
                scaledH = bubbleMaxWidth;
                scaledW = scaledH / ratio;
                // 并确保不小于 bubbleMaxHeight
                if (scaledW < bubbleMaxHeight) {
                    scaledW = bubbleMaxHeight;
                }
            }

        }
        size.height = scaledH;
        size.offsetX = scaledW;
        return size;
    }

    public final void bindStatusViews(@Nullable TextView view, @Nullable TextView view1, QfMessage message) {
        updateStatusIcons(view, view1, message);
    }

    // Hides the sender nickname for chat type 1, otherwise shows it
    public final void bindNickname(QfMessage message, TextView view) {
        if (message != null && message.getChat_type() == 1) {
            view.setVisibility(View.GONE);
        } else if (message != null) {
            view.setVisibility(View.VISIBLE);
            view.setText(message.getStringExt("from_nickname"));
        }
    }

    public interface ItemActionListener {
        void onString(String url);
    }

    public interface QuoteListener {
        void onQuote(QfMessage qfMessage);
    }

    public interface PairListener {
        void onPairResult(String avatar, String text);
    }

    public class ImageSize {
        public float offsetX;
        public float height;
    }
}
