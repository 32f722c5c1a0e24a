/*
 * Turns a chat conversation's QfMessage list into RecyclerView rows. getItemViewType picks a
 * number from the message type, direction and ext fields, onCreateViewHolder inflates the holder
 * for that number, and onBindViewHolder dispatches by holder class to one bind method per row
 * kind. The binders share helpers for time headers, avatars, send progress and read receipts, and
 * they build long-press menus from small MenuAction classes. The displayed list messages2 is
 * replaced only in refreshMessages (uiHandler code 0), which has to run before any row appears;
 * codes 1 and 2 scroll. Actions that the screen owns go to the caller's uiHandler2 as codes 2, 3
 * and 4.
 */
package com.pelmevex.app74590.activity.Chat.adapter;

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
import com.qianfan.qfim.core.ChatMsgDB;
import com.qianfan.qfim.core.ImCore;
import com.qianfan.qfim.db.dbhelper.model.im.QfConversation;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfImageMessageContent;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfVoiceMessageContent;
import com.qianfanyun.base.entity.chat.ServicePushImageEntity;
import com.qianfanyun.base.util.VideoSaveUtils;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.qianfanyun.base.wedgit.freecopy.FreeCopyHelper;
import com.wangjing.utilslibrary.AbiUtils;
import com.pelmevex.app74590.util.AppUtils;
import com.wangjing.utilslibrary.video.VideoUtils;
import transfer.MessageFileLoader;
import transfer.TransferListener;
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
import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.pelmevex.app74590.R;
import com.pelmevex.app74590.activity.My.PersonHomeActivity;
import com.pelmevex.app74590.activity.photo.PhotoSeeAndSaveChatActivity;
import com.qianfanyun.base.entity.photo.PhotoPreviewEntity;
import com.qianfanyun.base.wedgit.ChatLongClickPopupWindow;
import com.wangjing.utilslibrary.StringUtil;
import config.AppSettings;
import id.UserSession;
import imageloader.ImageLoader;
import imageloader.ImageLoaderConfig;
import util.UrlUtils;
import org.json.JSONException;
import org.json.JSONObject;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.Gravity;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import com.pelmevex.app74590.MyApplication;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.qianfanyun.base.entity.chat.KeyWordReplyEntity;
import com.qianfanyun.base.entity.event.chat.SendClassifyEvent;
import com.wangjing.utilslibrary.ClickUtils;
import com.wangjing.utilslibrary.LogUtil;
import fileuri.UriHelper;
import com.bumptech.glide.request.target.Target;
import image.ImageUrlHelper;
import android.text.Html;
import android.text.Spanned;
import androidx.core.content.ContextCompat;
import com.pelmevex.app74590.activity.Pai.MapAddressPicker;
import com.pelmevex.app74590.util.LatLng;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfLocationMessageContent;
import com.qianfanyidong.bury_point.BuryPointManager;
import com.qianfanyun.base.entity.MapAddressResultData;
import com.qianfanyun.base.entity.chat.ServicePushMixedEntity;
import com.qianfanyun.base.wedgit.freecopy.FreeCopy;
import com.wangjing.utilslibrary.EventLogUtils;
import callback.MapAddressCallback;
import android.content.res.ColorStateList;
import android.text.SpannableStringBuilder;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import com.pelmevex.app74590.entity.chat.ChatAdminDirectEntity;
import com.pelmevex.app74590.util.ChatTimeUtil;
import com.pelmevex.app74590.util.SmileUtils;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfVideoMessageContent;
import com.qianfanyun.base.BaseView;
import com.qianfanyun.base.entity.chat.ChatRedPacketEntity;
import com.pelmevex.app74590.entity.packet.SendPacketEntity;
import com.qianfanyun.base.util.RedPacketUtil;
import com.qianfanyun.base.util.TitleTagUtil;
import listener.NoDoubleClickListener;
import messagecheck.MessageChecker;
import timeutil.TimeIntervalUtil;
import java.util.Date;
import org.json.JSONArray;
import android.media.MediaPlayer;
import com.pelmevex.app74590.activity.Pai.VideoPlayActivity;
import com.pelmevex.app74590.util.JumpUtils;
import com.pelmevex.app74590.util.MessageSummaryUtils;
import com.pelmevex.app74590.wedgit.dialog.DisplayTextDialog;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.util.ImageSaveUtil;
import com.qianfanyun.base.wedgit.expression.entity.EveryBigSmileExpression;
import com.qianfanyun.base.wedgit.expression.entity.ExpressionCollectionState;
import com.pelmevex.app74590.util.LogUtils;
import api.ExpressionApi;
import audio.AudioPlayManager;
import callback.HttpCallback;
import network.ApiClient;
import java.io.IOException;
import java.util.Collections;
import java.util.Comparator;
import com.pelmevex.app74590.activity.Chat.ServiceDetailActivity;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfTextMessageContent;
import com.qianfanyun.base.entity.chat.ServicePushTemplateEntity;
import com.qianfanyun.base.entity.chat.ServicePushTextEntity;
import com.qianfanyun.base.util.AvatarLoader;
import com.wangjing.utilslibrary.ResourceUtils;
import messagelimit.MessageLimitUtils;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import com.pelmevex.app74590.wedgit.MaxWidthRecyclerView;
import com.pelmevex.app74590.util.PathUtils;
import sizeutils.FileSizeUtils;
import timeutils.TimeFormatter;
import android.widget.Button;
import com.pelmevex.app74590.wedgit.FullyLinearLayoutManager;
import com.qianfanyun.base.wedgit.button.VariableStateButton;
import android.widget.FrameLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
/**
 * Uses the base RecyclerView.ViewHolder as its holder type so that one adapter can hold the many
 * unrelated row classes declared below. Each binder casts the holder back to the class that
 * onCreateViewHolder made for that view type. In binders that wrap their body in try, a failed
 * cast is printed and the row stays as inflated.
 */
public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final String TAG = "ChatActivityAdapter";

    /**
     * The row numbers are named here, but getItemViewType and onCreateViewHolder switch on literal
     * numbers, so onCreateViewHolder decides which layout each number selects. For example, 1
     * gives the sent text row, 2 the sent picture, 41 the meet-tip row and 42 the
     * sensitive-content hint. Some names here share a number with another constant in this class.
     */
    public static final int TYPE_RECEIVED_TEXT = 0;
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_SENT_TEXT = 1;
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
    /**
     * Position at which addMeetTips inserts the safety-tip placeholder. The constructor sets it to
     * the conversation's message count, so the tip lands after the messages present when the chat
     * opened. It is 0 when there is no conversation.
     */
    public int meetTipsIndex;
    /**
     * When true, addMeetTips and removeMeetTips manage the safety-tip row; when false, both return
     * without touching the list.
     */
    public boolean isSelectMode;
    public static final int VIEW_TYPE_MEETING_RECEIVED = 38;
    public static final int VIEW_TYPE_CARD_SENT = 39;
    public static final int VIEW_TYPE_CARD_RECEIVED = 40;
    public static final int VIEW_TYPE_FILE_SENT = 41;
    public static final int VIEW_TYPE_FILE_RECEIVED = 42;
    /**
     * Codes that uiHandler handles: 0 rebuilds the list, 1 scrolls to the last row, and 2 scrolls
     * to the row index carried in arg1. Code in this class passes the literal numbers rather than
     * these names.
     */
    public static final int MSG_REFRESH = 0;
    public static final int MSG_SCROLL_TO_BOTTOM = 1;
    public static final int MSG_SCROLL_TO_POSITION = 2;
    public final LayoutInflater inflater;
    /**
     * Static, so every adapter instance shares it. FreeCopy's onLongClick adds the active
     * selection here, onReset clears it, and notifyCopyListeners dismisses each entry before
     * menus, quotes and deletions.
     */
    public static List<FreeCopyHelper> copyItems = new ArrayList<>();
    /**
     * Static and overwritten by every constructor call, so it refers to the context of the most
     * recently created adapter. Click handlers in all rows use it to start activities, inflate the
     * popup and show toasts.
     */
    public static Context appContext;
    /**
     * The constructor casts its context to this type, so the adapter can only be built from an
     * AppCompatActivity. It is used for runOnUiThread in upload and download callbacks, for the
     * fragment manager of the quoted-text dialog, and to start the video player.
     */
    public final AppCompatActivity activity;

    public final String chatType;
    public final String chatId;
    /**
     * When non-empty, bindUserHead loads this for single-chat rows (chat_type 1) instead of the
     * message's from_avatar. bindEncounterReceived shows it on the left avatar, and
     * reportRedPacket uses it for received single-chat packets.
     */
    public final String peerAvatar;
    /**
     * Filled from the constructor's chatId argument. bindAvatar, bindSayHi and both encounter
     * binders load it as the current user's avatar, and reportRedPacket sends it with the user's
     * own packets.
     */
    public final String myAvatarUrl;
    /**
     * Filled from the constructor's chatTitle argument. Both encounter binders insert it into the
     * mutual-like sentence, and the received one uses it as the name when the encounter JSON has
     * no from_nickname.
     */
    public final String avatarUrl;
    /**
     * Looked up once in the constructor and may be null. refreshMessages reloads from it only when
     * it is present, and the delete and recall actions reach it through getConversation.
     */
    public final QfConversation conversation;
    /**
     * Rebuilt by refreshMessages. It holds the received voice messages (direct 0) whose content is
     * not yet marked listened, in send-time order.
     */
    public List<QfMessage> messages;
    /**
     * Receives keyword-reply clicks through notifyReply; it is set with setStringListener and may
     * stay null.
     */
    public ItemActionListener itemActionListener;
    /**
     * Handler owned by the hosting screen. The adapter only posts empty messages to it: 2 from
     * postRefresh, 3 from forwardF1 when a card's buy button is tapped, and 4 from
     * reportRedPacket.
     */
    public final Handler uiHandler2;
    public final String chatTitle;
    /**
     * Set by setSessionKey. The voice binders compare it with each message id to decide which row
     * shows the animated playing icon, and hasDraftText reports whether it is non-null.
     */
    public String chatName;
    public PairListener pairListener;
    /**
     * Receives the message chosen by the quote menu entry; set with setQuoteListener.
     */
    public QuoteListener messageListener;
    /**
     * Created by showResendDialog on first use and then reused; its button listeners are replaced
     * on each showing.
     */
    public Custom2btnDialog confirmDialog;
    /**
     * Base bubble size in pixels, converted from 145 dp by dp2px. The other four sizes are fixed
     * multiples of it, so at a density of 1 (145 px) maxWideSize is about 158.6, bubbleMaxWidth is
     * 181.25, bubbleMinWidth is about 63.5 and bubbleMaxHeight is 72.5. computeImageSize uses them
     * as widths and heights regardless of their names.
     */
    public final float avatarSize;
    public final float maxWideSize;
    public final float bubbleMaxWidth;
    public final float bubbleMinWidth;
    public final float bubbleMaxHeight;

    /**
     * Passed as the listener to every QfImClient send call that resendMessage makes.
     */
    public final ImCore.Listener downloadCallback;
    public final Map<String, Timer> timers = new Hashtable<>();

    /**
     * Created by downloadVideo on first use and reused by later downloads. Its message carries the
     * download percentage.
     */
    public ProgressDialog progressDialog;
    public final List<String> pendingIds = new ArrayList<>();
    /**
     * Image sources for the current message list in display order, rebuilt by refreshMessages.
     * Each image message records its own index here through setImagePosition, and openImagePreview
     * pages through the whole list starting from that index.
     */
    public final List<String> failedIds = new ArrayList<>();
    /**
     * While it is below 0 (the default is -1), tapping a peer avatar opens the user's profile.
     * Otherwise bindUserHead opens ServiceDetailActivity and passes this value as service_id.
     */
    public int selectedPosition = -1;
    public boolean refreshing = false;
    public VoicePlayListener listener = null;
    /**
     * One VoicePlayListener per voice message id, replaced each time a voice row is bound.
     * bindReference looks a quoted voice message up here to play it through the row's listener
     * before falling back to loading the file.
     */
    public Map<String, VoicePlayListener> listenersByKey = new HashMap<>();
    /**
     * bindReceivedVoice stores each received-voice holder under its message id when the row is
     * bound.
     */
    public Map<String, ItemVoice_ReceivedViewHolder> voiceHolders = new HashMap<>();
    /**
     * The list the adapter shows. getItemCount, getItemViewType and every binder read from it by
     * position. It starts empty, so no rows appear until refreshMessages replaces it with the
     * conversation's sorted list.
     */
    public List<QfMessage> messages2 = new ArrayList<>();
    public final ClipboardManager clipboardManager;
    /**
     * Holds the text that FreeCopy last reported through onCopy; CopyMenuItem puts this text, not
     * the whole message, on the clipboard.
     */
    public String clipboardText = "";
    /**
     * Shared placeholder and error drawable for picture bubbles and video covers. It is read
     * through the utility library's application context, so it exists before any adapter context
     * is stored.
     */
    public final Drawable cornerBackground = com.wangjing.utilslibrary.AppUtils.getContext()
            .getDrawable(com.pelmevex.app74590.R.drawable.corner_3_c3c3c3);
    /**
     * Fully transparent placeholder so that greeting images do not flash a colour while they load.
     */
    public final ColorDrawable transparentDrawable = new ColorDrawable(Color.parseColor("#00000000"));//全透明
    /**
     * Created without a Looper argument, so it posts to the looper of the thread that builds the
     * adapter. Every list rebuild and scroll requested through it runs there, in the order the
     * messages were queued.
     */
    public Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                case 0:// 刷新
                    // Rebuilds messages2 and redraws every row.
                    refreshMessages();
                    break;
                // Puts the last row at the top edge of the list, offset 0. Nothing happens when
                // the list is empty or the host is not ChatActivity.
                case 1:// 定位到底部
                    try {
                        if (activity instanceof ChatActivity) {
                            LinearLayoutManager lm = ((ChatActivity) activity).getListView();
                            if (messages2.size() > 0) {
                                lm.scrollToPositionWithOffset(messages2.size() - 1, 0);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // The target row comes from arg1; removeMessage, postUpdate and the delete actions
                // fill it in.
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

        // Rebuilds the adapter's state from the conversation. It replaces messages2 with the
        // conversation's list sorted by send time, marks everything read, and re-inserts the tip
        // row. It then walks the list once to rebuild the image preview sources and the
        // unlistened-voice list, and finally redraws all rows. Any exception is printed and the
        // refresh stops where it failed, without redrawing.
        public final void refreshMessages() {
            try {
                // Both derived lists are rebuilt from scratch, so indexes stored by an earlier
                // refresh are replaced.
                pendingIds.clear();
                failedIds.clear();
                messages = new ArrayList<>();
                // With no conversation, messages2 keeps its previous contents and the loop below
                // rescans those.
                if (conversation != null) {
                    messages2 = conversation.getMessageList();
                    sortByTime(messages2);
                    // Only the read marking is skipped for a destroyed activity; the list is still
                    // rebuilt.
                    if (!activity.isDestroyed()) {
                        // 全部标志已读
                        conversation.markAllMessageRead(QfImClient.INSTANCE.getUserId());
                    }
                }
                // 添加会议信息
                addMeetTips(messages2);
                for (QfMessage message : messages2) {
                    // Type 2 is an image. Received images (direct 0) and sent images whose
                    // send_status is 2 contribute their remote url, while other sent images, such
                    // as one still uploading, contribute their local path. The message then
                    // records the index just added.
                    if (message.getType() == 2) { // 图片
                        QfImageMessageContent messageContent = (QfImageMessageContent) message.getContentObject();
                        if (message.getDirect() == 0 || (message.getDirect() == 1 && message.getSend_status() == 2)) {
                            failedIds.add(messageContent.getUrl());
                        } else {
                            failedIds.add(messageContent.getLocal_path());
                        }
                        message.setImagePosition(failedIds.size() - 1);
                    }
                    // A text message whose showType is 200 carries a pushed image in showData, and
                    // its icon is added. Every type-1 message then records the last index: for
                    // plain text this points at the previous image, or is -1 when no image came
                    // before it. Example: image, text, image gives positions 0, 0, 1.
                    if (message.getType() == 1) {
                        if (message.containsKey("showType") && message.getIntExt("showType") == 200) {
                            ServicePushImageEntity image = JSON.parseObject(message.getStringExt("showData"), ServicePushImageEntity.class);
                            failedIds.add(image.getIcon());
                        }
                        message.setImagePosition(failedIds.size() - 1);
                    }
                    // Type 3 is voice; only received ones that the content marks as not yet
                    // listened to are collected.
                    if (message.getType() == 3) {//如果是语音消息
                        if (message.getDirect() == 0) {//接受到的方向
                            QfVoiceMessageContent voiceMessageContent = (QfVoiceMessageContent) message.getContentObject();
                            if (!voiceMessageContent.getListened()) {//并且没有听过
                                messages.add(message);
                            }
                        }
                    }
                }
                // A full redraw, because positions and view types can all change after re-sorting
                // and re-inserting the tip.
                notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    public String chatTarget;

    /**
     * The string arguments are stored under differently named fields: chatTarget goes to chatId
     * and, together with chatId2, selects the conversation; chatId goes to myAvatarUrl; chatTitle
     * goes to avatarUrl and peerName; chatName goes to chatTitle. messages2 is not filled here, so
     * the screen has to trigger uiHandler code 0 before rows show.
     */
    public ChatActivityAdapter(Context context, String chatTarget, String chatType, String chatId, String chatTitle, String peerAvatar, int chatId2, String chatName, Handler uiHandler2, ImCore.Listener downloadManager, boolean isSelectMode) {

        inflater = LayoutInflater.from(context);
        // Overwrites the static context that all adapter instances share.
        appContext = context;
        this.activity = (AppCompatActivity) context;
        this.chatId = chatTarget;
        this.chatType = chatType;
        this.peerAvatar = peerAvatar;
        this.myAvatarUrl = chatId;
        this.uiHandler2 = uiHandler2;
        this.avatarUrl = chatTitle;
        this.chatTitle = chatName;
        this.peerName = chatTitle;
        // May return null; the read marking and the tip insertion below check for that.
        this.conversation = ConversationManager.INSTANCE.getConversation(chatTarget, chatId2);
        this.isSelectMode = isSelectMode;
        if (conversation != null) conversation.markAllMessageRead(QfImClient.INSTANCE.getUserId());//全部标志已读
        this.downloadCallback = downloadManager;
        this.clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // dp2px turns 145 dp into pixels; the next four lines derive the other bubble limits from
        // it, so changing this one number rescales them all.
        this.avatarSize = AbiUtils.dp2px(context, 145.0F);
        this.maxWideSize = 1.094f * avatarSize;
        this.bubbleMaxWidth = avatarSize * 1.25f;
        this.bubbleMinWidth = maxWideSize / 2.5f;
        this.bubbleMaxHeight = bubbleMaxWidth / 2.5f;
        // The tip is placed after the messages present now, or at index 0 when there is no
        // conversation or it has no list.
        List<QfMessage> qfConversationMessages = conversation != null ? conversation.getMessageList() : null;
        if (qfConversationMessages == null) {
            qfConversationMessages = new ArrayList<>();
            this.meetTipsIndex = 0;
        } else {
            this.meetTipsIndex = qfConversationMessages.size();
        }
        // Inserts the tip into the conversation's own list when select mode is on; with no
        // conversation the new empty list is discarded.
        addMeetTips(qfConversationMessages);
    }

    /**
     * Inserts a placeholder QfMessage whose ext holds meet_tips=tips at meetTipsIndex, first
     * removing one that compares equal. Matching uses QfMessage.equals, as List.contains and
     * remove do. If meetTipsIndex is larger than the list, add throws IndexOutOfBoundsException;
     * the catch prints it and no tip is inserted.
     */
    public final synchronized void addMeetTips(List<QfMessage> qfConversationMessages) {
        // Locks the list itself as well as the adapter, so another thread that synchronizes on the
        // same list cannot change it between the removal and the insert.
        synchronized (qfConversationMessages) {
            try {
                if (isSelectMode) {
                    QfMessage qfMessageMeetTips = new QfMessage();
                    qfMessageMeetTips.putExt("meet_tips", "tips");
                    // Removing an equal placeholder first keeps repeated refreshes from adding one
                    // more tip row each time.
                    if (qfConversationMessages.contains(qfMessageMeetTips)) {
                        qfConversationMessages.remove(qfMessageMeetTips);
                    }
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
     * Dismisses every open free-copy selection. Menu actions, deletion and the older long-press
     * popup call it first so that a text selection does not stay open over them.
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

    /**
     * Forgets the registered selections without dismissing them.
     */
    public void clearCopyListeners() {
        if (!copyItems.isEmpty()) {
            copyItems.clear();
        }
    }

    /**
     * Puts clipboardText on the clipboard as plain text with no label and shows a toast, then
     * closes open selections. Without a clipboard service only the selections close.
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
     * Deletes the message at this position from the conversation's list and from ChatMsgDB. It
     * then queues a full refresh (code 0) followed by a scroll (code 2); uiHandler runs them in
     * that order.
     */
    public final void removeMessage(QfMessage data, int position) {
        try {
            // A null message skips the deletion, but the refresh and scroll still run.
            if (data != null) {
                conversation.getMessageList().remove(position);
                ChatMsgDB.deleteMessage(data);
            }
            uiHandler.sendEmptyMessage(0);
            Message msg = uiHandler.obtainMessage(2);// 定位到指定位置
            // The scroll target is computed now, from the list before the refresh, so it refers to
            // the old last index.
            msg.arg1 = getItemCount() - 1;
            uiHandler.sendMessage(msg);
            notifyCopyListeners();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves a video to the gallery. If VIDEO_DIR/<videoId>.mp4 already exists, it only shows the
     * saved toast. Otherwise it downloads url through DownloadManager: the shared progressDialog
     * appears in onStartDownload, its percentage changes on each progress callback, and it is
     * dismissed with a toast on success or failure. Every callback switches to the UI thread with
     * runOnUiThread before touching views.
     */
    public final void downloadVideo(String url, String videoId) {
        String filename = AppPaths.VIDEO_DIR + videoId + ".mp4";
        File file = new File(filename);
        if (file.exists()) {
            Toast.makeText(appContext, "保存成功", Toast.LENGTH_SHORT).show();
            return;
        }
        // The dialog is created once and kept in the field, so later downloads reuse it.
        if (progressDialog == null) {
            progressDialog = LoadingDialogFactory.create(appContext);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        // Resets the text left over from an earlier download before this one starts.
        progressDialog.setMessage("正在下载中0%");
        DownloadManager.getInstance().download(url, new DownloadListener() {
            @Override
            public void onDownloadSuccess(String absPath) {// 下载成功
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The downloaded file goes to the gallery through VideoSaveUtils; the
                        // dialog stays open until that save reports success or failure.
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
                        // The float product avoids integer division: for 512 of 2048 bytes,
                        // 1.0f*512/2048*100 is 25.0, which shows as 25. With a totalLength of 0,
                        // the division gives Infinity or NaN, which the int cast turns into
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
                        // Showing a dialog on a finishing activity can fail, so it is skipped in
                        // that case; the download itself continues.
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
     * Asks MessageFileLoader to fetch the message's file and redraws only that row on success.
     * Start, progress and failure are ignored, so the row keeps its state until it is bound again.
     * bindReceivedVoice calls this for download status 0 or 3, and the redraw then shows the new
     * status.
     */
    public final void reloadMessage(QfMessage data, final int position) {
        MessageFileLoader.INSTANCE.load(data, new TransferListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onSuccess(@NonNull String url) {
                // The position is the one captured when the load began; a rebind at that index
                // picks up the new download status.
                ChatActivityAdapter.this.notifyItemChanged(position);
            }

            @Override
            public void onFailure(@NonNull String error) {

            }
        });
    }

    /**
     * Throws IndexOutOfBoundsException when messages2 is empty, for example before the first
     * refresh.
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
     * Fits an image into a bubble. It reads the width from offsetX and the height from height,
     * writes the result back into the same object and returns it. Wide images (w > h) fix the
     * width and tall or square ones fix the height, with the opposite side scaled by the aspect
     * ratio. Beyond a ratio of 2, a different fixed side and a floor on the short side apply.
     */
    public ImageSize computeImageSize(ImageSize size) {
        float w = size.offsetX;
        float h = size.height;
        float scaledH;
        float scaledW;
        // A zero dimension (unknown size) becomes avatarSize, so 0x0 gives a square at the base
        // size.
        if (w == 0) {
            w = avatarSize;
        }
        if (h == 0) {
            h = avatarSize;
        }

        // A square image falls into the else branch with ratio 1; at 145 px it becomes 145x145.
        if (w > h) {
            float ratio = w / h;
            // Example at avatarSize 145: a 400x200 image has ratio 2, so it stays in this branch
            // and gets width 145 and height 72.5.
            if (ratio <= 2.0f) {
                // 正常宽图：固定宽度为 avatarSize
                scaledW = avatarSize;
                scaledH = scaledW / ratio;
            } else {
                // Example: 1000x100 has ratio 10, giving width 158.63 and height 15.86, which is
                // raised to the bubbleMinWidth floor of about 63.45.
                scaledW = maxWideSize;
                scaledH = scaledW / ratio;
                if (scaledH < bubbleMinWidth) {
                    scaledH = bubbleMinWidth;
                }
            }
        } else {
            float ratio = h / w;
            // Example: 300x500 has ratio 1.67, giving height 145 and width 87.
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
        // The input object is mutated, so callers may ignore the return value, as bindSendImage's
        // remote branch does.
        size.height = scaledH;
        size.offsetX = scaledW;
        return size;
    }

    /**
     * Forwards to updateStatusIcons in the same argument order. The first view is the one shown
     * for a sent single-chat message whose has_read is not 1, and the second is shown once
     * has_read is 1; row binders pass their ack view first.
     */
    public final void bindStatusIcons(@Nullable TextView deliveredView, @Nullable TextView ackView, QfMessage message) {
        updateStatusIcons(deliveredView, ackView, message);
    }

    // Hides the sender nickname for chat type 1, otherwise shows it
    public final void bindFromNickname(QfMessage message, TextView view) {
        // Rows with a null message keep whatever visibility and text a recycled view had.
        if (message != null && message.getChat_type() == 1) {
            view.setVisibility(View.GONE);
        } else if (message != null) {
            view.setVisibility(View.VISIBLE);
            view.setText(message.getStringExt("from_nickname"));
        }
    }

    /**
     * Receives the string of a tapped keyword reply; bindKeyWordReply reaches it through
     * notifyReply.
     */
    public interface ItemActionListener {
        void onString(String url);
    }

    public interface QuoteListener {
        void onQuote(QfMessage qfMessage);
    }

    /**
     * bindUserHead calls this on a long press of a group avatar, passing the sender's from_uid as
     * the first argument and from_nickname as the second.
     */
    public interface PairListener {
        void onPairResult(String avatar, String text);
    }

    /**
     * Mutable size pair for computeImageSize; offsetX carries the width in pixels and height
     * carries the height.
     */
    public class ImageSize {
        public float offsetX;
        public float height;
    }

    // The slices reach the adapter's state through these static forms (the rows' listeners pass the adapter).
    public static Context getAppContext() { return appContext; }
    public static AppCompatActivity getActivity(ChatActivityAdapter a) { return a.activity; }
    public static QfConversation getConversation(ChatActivityAdapter a) { return a.conversation; }
    public static QuoteListener getMessageListener(ChatActivityAdapter a) { return a.messageListener; }
    public static PairListener getPairListener(ChatActivityAdapter a) { return a.pairListener; }
    public static int getSelectedPosition(ChatActivityAdapter a) { return a.selectedPosition; }
    public static String getCurrentUserId(ChatActivityAdapter a) { return a.currentUserId; }
    public static ClipboardManager getClipboardManager(ChatActivityAdapter a) { return a.clipboardManager; }
    public static Custom2btnDialog getConfirmDialog(ChatActivityAdapter a) { return a.confirmDialog; }
    public static List<FreeCopyHelper> getCopyListeners() { return copyItems; }
    public static void setClipboardText(ChatActivityAdapter a, String text) { a.clipboardText = text; }
    public static void copyClipboardText(ChatActivityAdapter a) { a.copyClipboardTextNow(); }
    public static void bindStatusIcons(ChatActivityAdapter a, TextView ack, TextView delivered, QfMessage m) { a.bindStatusIcons(ack, delivered, m); }
    public static void openImagePreview(ChatActivityAdapter a, String url, QfMessage m) { a.openImagePreview(url, m); }
    public static void saveImage(ChatActivityAdapter a, String url) { a.saveImage(url); }
    public static void downloadVideoStatic(ChatActivityAdapter a, String url, String name) { a.downloadVideo(url, name); }
    /**
     * Passes the image url as the expression id whose collection state is looked up before the
     * menu shows.
     */
    public static void showBigFaceMenu(ChatActivityAdapter a, View anchor, String url, QfMessage m) { a.showExpressionMenu(anchor, url, m); }
    /**
     * Both names lead to collectExpression, which posts the expression to the server.
     */
    public static void addToSmile(ChatActivityAdapter a, String expression) { a.collectExpression(expression); }
    public static void addToEmoji(ChatActivityAdapter a, String expression) { a.collectExpression(expression); }
    public static void onRedPacketClick(ChatActivityAdapter a, QfMessage m) { a.reportRedPacket(m); }
    /**
     * Goes to the two-argument resendMessage, which switches on the message type, not to the
     * one-argument overload.
     */
    public static void resendMessage(ChatActivityAdapter a, QfMessage m, int position) { a.resendMessage(m, position); }
    /**
     * Opening a video only marks the message read; the player is started by the caller.
     */
    public static void handleVideoOpen(ChatActivityAdapter a, QfMessage m) { a.markMessageRead(m); }
    /** A card's buy button asks the chat screen (its handler, code 3) to give the chat's user a gift. */
    public static void forwardF1(ChatActivityAdapter a) { a.uiHandler2.sendEmptyMessage(3); }

    /** A received message that a row shows is read: it is marked so once and stored. */
    public final void markMessageRead(QfMessage message) {
        // has_read 2 is the value this code stores for read. Checking it first means a rebind of
        // an already read row does not write to the database again.
        if (message.getDirect() == 0 && message.getHas_read() != 2) {
            message.setHas_read(2);
            ChatMsgDB.save(message);
        }
    }

    /** The sent counterpart of bindRedPacket: own avatar, send state, and the packet's text and status. */
    public final void bindRedPacket2(RecyclerView.ViewHolder viewHolder, int i, QfMessage message) {
        // All of the binding sits in one try, so a failed step is printed and the steps after it
        // are skipped for this bind.
        try {
            SentPacketViewHolder holder = (SentPacketViewHolder) viewHolder;
            bindTimestamp(holder.timestamp, i);
            bindAvatar(holder.userHead);
            bindStatusIcons(holder.ack, holder.delivered, message);
            bindProgress(i, holder.progressBar, holder.status);
            com.alibaba.fastjson.JSONObject object = message.getFastJsonObjectExt("red_packet");
            // A missing red_packet_status counts as 0. Statuses 2, 3 and 4 select the three
            // finished-state labels and the _40 tint, and every other value shows the open label
            // on the full colour.
            int status = object.containsKey("red_packet_status") ? object.getIntValue("red_packet_status") : 0;
            holder.msg.setText(object.getString("red_packet_msg"));
            holder.statusText.setText(status == 2 ? "已领取" : status == 3 ? "红包已领完" : status == 4 ? "红包已失效" : "查看红包");
            holder.pictureLayout.setBackgroundTintList(ColorStateList.valueOf(appContext.getResources().getColor(
                    status >= 2 && status <= 4 ? R.color.color_cf3a3f_40 : R.color.color_cf3a3f)));
            // Opening a packet goes through reportRedPacket, the same path the received packet row
            // uses.
            holder.pictureLayout.setOnClickListener(v -> reportRedPacket(message));
            holder.pictureLayout.setOnLongClickListener(v -> {
                // Mode 2 is the own-message popup style; sent packets offer delete only.
                ChatLongClickPopupWindow.create(getAppContext()).setMode(2).addItem(new DeleteMenuItem(message)).show(holder.pictureLayout);
                return true;
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Voice and video call rows (view types 12-15): a row of its layout, no type maps to them yet.
    public static class SentVoiceCallViewHolder extends RecyclerView.ViewHolder {
        public SentVoiceCallViewHolder(View view) { super(view); }
    }

    public static class ReceivedVoiceCallViewHolder extends RecyclerView.ViewHolder {
        public ReceivedVoiceCallViewHolder(View view) { super(view); }
    }

    public static class SentVideoCallViewHolder extends RecyclerView.ViewHolder {
        public SentVideoCallViewHolder(View view) { super(view); }
    }

    public static class ReceivedVideoCallViewHolder extends RecyclerView.ViewHolder {
        public ReceivedVideoCallViewHolder(View view) { super(view); }
    }

    // ---- members from ChatActivityAdapter.2.java ----

    public ChatMessageListener chatMessageListener;

    /**
     * True when the app-wide chat mode is 1. updateStatusIcons reads the same setting directly
     * instead of calling this.
     */
    public final boolean isPrivateChatMode() {
        return AppSettings.getInstance().getChatMode() == 1;
    }

    /**
     * Menu entry that asks QfImClient to recall the message: recallMessage when the conversation
     * type is 1, and recallGroupMessage otherwise. With no conversation the tap does nothing. No
     * local row is changed here.
     */
    public class RecallMenuItem implements ChatLongClickPopupWindow.MenuAction {
        public final QfMessage message;

        public RecallMenuItem(QfMessage message) {
            this.message = message;
        }

        @NonNull
        @Override
        public String getText() {
            return "撤回";
        }

        @NonNull
        @Override
        public View.OnClickListener getOnClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getConversation(ChatActivityAdapter.this) != null) {
                        if (getConversation(ChatActivityAdapter.this).getType() == 1) {
                            QfImClient.INSTANCE.recallMessage(message);
                        } else {
                            QfImClient.INSTANCE.recallGroupMessage(message);
                        }
                    }
                }
            };
        }
    }

    /**
     * Menu entry that closes any open text selection, then hands the message to the QuoteListener
     * set through setQuoteListener. Without a listener, only the selection closes.
     */
    public class QuoteMenuItem implements ChatLongClickPopupWindow.MenuAction {
        public final QfMessage message;

        public QuoteMenuItem(QfMessage message) {
            this.message = message;
        }

        @NonNull
        @Override
        public String getText() {
            return "引用";
        }

        @NonNull
        @Override
        public View.OnClickListener getOnClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    notifyCopyListeners();

                    if (getMessageListener(ChatActivityAdapter.this) != null) {
                        getMessageListener(ChatActivityAdapter.this).onQuote(message);
                    }

                }
            };
        }
    }


    /**
     * Views of a received classify card (view type 33, row_recv_classify_item); bindClassifyHolder
     * fills them.
     */
    public static class ClassifyViewHolder extends RecyclerView.ViewHolder {
        public TextView timeView;
        public ImageView avatarView;
        public ImageView classifyImage;
        public TextView contentView;
        public LinearLayout classifyRow;


        public ClassifyViewHolder(@NonNull View itemView) {
            super(itemView);
            timeView = itemView.findViewById(R.id.timestamp);
            avatarView = itemView.findViewById(R.id.iv_userhead);
            classifyImage = itemView.findViewById(R.id.sdv_classify);
            contentView = itemView.findViewById(R.id.tv_content);
            classifyRow = itemView.findViewById(R.id.row_recv_classify);

        }
    }

    /**
     * Binds a received classify card from the classify_info ext: the content text, the image (or
     * the no-image drawable when it is empty), and a tap that opens classify_info_direct through
     * AppUtils.openUrl. Missing keys become empty strings. When classify_info is absent, the text,
     * image and tap handler keep whatever a recycled row had, while the quote and delete
     * long-press menu is set either way.
     */
    public final void bindClassifyHolder(final RecyclerView.ViewHolder holder, int position, final QfMessage message) {
        try {
            final ClassifyViewHolder classifyViewHolder = (ClassifyViewHolder) holder;
            bindTimestamp(classifyViewHolder.timeView, position);
            bindUserHead(message, classifyViewHolder.avatarView);

            try {
                JSONObject object = null;
                if (message.containsKey("classify_info")) {
                    object = message.getJsonObjectExt("classify_info");
                }
                if (object != null) {
                    String content = "";
                    String image = "";
                    String direct = "";
                    if (object.has("classify_info_content")) {
                        content = object.getString("classify_info_content");
                    }
                    if (object.has("classify_info_image")) {
                        image = object.getString("classify_info_image");
                    }
                    if(object.has("classify_info_direct")) {
                        direct = object.getString("classify_info_direct");
                    }
                    // Copied into a final local so the click listener can capture it.
                    final String target = direct;
                    classifyViewHolder.contentView.setText(content);
                    if (!TextUtils.isEmpty(image)) {
                        ImageLoader.INSTANCE.loadImage(classifyViewHolder.classifyImage, image, ImageLoaderConfig.Companion.builder()
                                .setPlaceholder(R.color.color_c3c3c3)
                                .setError(R.color.color_c3c3c3).build());
                    } else {
                        ImageLoader.INSTANCE.loadResource(classifyViewHolder.classifyImage, R.mipmap.bg_classify_noimage, ImageLoaderConfig.Companion.builder()
                                .setPlaceholder(R.color.color_c3c3c3)
                                .setError(R.color.color_c3c3c3).build());
                    }
                    classifyViewHolder.classifyRow.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            AppUtils.openUrl(getAppContext(), target, false);
                        }
                    });
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
            classifyViewHolder.classifyRow.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    ChatLongClickPopupWindow.create(getAppContext()).setMode(1).addItem(new QuoteMenuItem(message)).addItem(new DeleteMenuItem(message)).show(classifyViewHolder.classifyRow);
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The sent counterpart of bindClassifyHolder (view type 32). It shows the user's own avatar,
     * receipts and send progress; tapping the avatar opens the user's own profile, and the
     * long-press menu adds recall to quote and delete.
     */
    public final void bindRightClassifyHolder(final RecyclerView.ViewHolder holder, int position, final QfMessage message) {
        try {
            final RightClassifyViewHolder rightClassifyViewHolder = (RightClassifyViewHolder) holder;
            bindTimestamp(rightClassifyViewHolder.timestampView, position);
            bindAvatar(rightClassifyViewHolder.avatarView);
            // Passes the ack view first, matching the argument roles described at bindStatusIcons.
            bindStatusIcons(rightClassifyViewHolder.ackView, rightClassifyViewHolder.deliveredView, message);
            bindProgress(position, rightClassifyViewHolder.sendingProgress, rightClassifyViewHolder.statusIcon);

            try {
                JSONObject object = null;
                if (message.containsKey("classify_info")) {
                    object = message.getJsonObjectExt("classify_info");
                }
                if (object != null) {
                    String content = "";
                    String image = "";
                    String direct = "";
                    if (object.has("classify_info_content")) {
                        content = object.getString("classify_info_content");
                    }
                    if (object.has("classify_info_image")) {
                        image = object.getString("classify_info_image");
                    }
                    if(object.has("classify_info_direct")) {
                        direct = object.getString("classify_info_direct");
                    }
                    final String target = direct;
                    rightClassifyViewHolder.contentView.setText(content);
                    if (!TextUtils.isEmpty(image)) {
                        ImageLoader.INSTANCE.loadImage(rightClassifyViewHolder.classifyImage, image, ImageLoaderConfig.Companion.builder()
                                .setError(R.color.color_c3c3c3)
                                .setPlaceholder(R.color.color_c3c3c3).build());
                    } else {
                        ImageLoader.INSTANCE.loadResource(rightClassifyViewHolder.classifyImage, R.mipmap.bg_classify_noimage, ImageLoaderConfig.Companion.builder()
                                .setError(R.color.color_c3c3c3)
                                .setPlaceholder(R.color.color_c3c3c3).build());
                    }
                    rightClassifyViewHolder.classifyRow.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            AppUtils.openUrl(getAppContext(), target, false);
                        }
                    });
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

            rightClassifyViewHolder.avatarView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getAppContext(), PersonHomeActivity.class);
                    intent.putExtra("uid", UserSession.getInstance().getUid() + "");
                    getAppContext().startActivity(intent);
                }
            });
            rightClassifyViewHolder.classifyRow.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    ChatLongClickPopupWindow.create(getAppContext()).setMode(2).addItem(new QuoteMenuItem(message)).addItem(new DeleteMenuItem(message)).addItem(new RecallMenuItem(message)).show(rightClassifyViewHolder.classifyRow);
                    return true;
                }
            });
        } catch (
                Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * True once setSessionKey has stored a non-null key in chatName.
     */
    public boolean hasDraftText() {
        if (chatName != null) {
            return true;
        }
        return false;
    }

    /**
     * Binds a received card (view type 23) from the card ext: icon, title, desc, right and bottom
     * texts, a target url and a type. Type 1 shows a buy button that sends code 3 to the screen's
     * handler through forwardF1. Tapping the card opens url, and a long press offers delete only.
     */
    public final void bindCardWithButtonHolder(final RecyclerView.ViewHolder holder, int position, final QfMessage message) {

        try {
            final CardWithButtonViewHolder cardWithButtonViewHolder = (CardWithButtonViewHolder) holder;
            bindTimestamp(cardWithButtonViewHolder.timestamp, position);
            bindUserHead(message, cardWithButtonViewHolder.userHead);

            String icon = "", title = "", desc = "", right = "", bottom = "", url = "";
            // A missing type stays 0, which hides the buy button.
            int type = 0;
            // Fields read before a parse error are still shown
            try {
                JSONObject object = message.getJsonObjectExt("card");
                if (object.has("icon")) {
                    icon = object.getString("icon");
                }
                if (object.has("title")) {
                    title = object.getString("title");
                }
                if (object.has("desc")) {
                    desc = object.getString("desc");
                }
                if (object.has("right")) {
                    right = object.getString("right");
                }
                if (object.has("bottom")) {
                    bottom = object.getString("bottom");
                }
                if (object.has("url")) {
                    url = object.getString("url");
                }
                if (object.has("type")) {
                    type = object.getInt("type");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Loaded even when icon is empty, so the placeholder colour then fills the picture.
            ImageLoader.INSTANCE.loadImage(cardWithButtonViewHolder.picture, icon, ImageLoaderConfig.Companion.builder().setPlaceholder(R.color.color_c3c3c3).setError(R.color.color_c3c3c3).build());
            cardWithButtonViewHolder.giftName.setText(title);
            cardWithButtonViewHolder.giftHot.setText(desc);
            cardWithButtonViewHolder.giftValue.setText(right);
            // The detail line and its divider are shown only when bottom has text, so a card
            // without it loses the extra row.
            if (!TextUtils.isEmpty(bottom)) {
                cardWithButtonViewHolder.detail.setVisibility(View.VISIBLE);
                cardWithButtonViewHolder.detail.setText(bottom);
                cardWithButtonViewHolder.detailLine.setVisibility(View.VISIBLE);
            } else {
                cardWithButtonViewHolder.detail.setVisibility(View.GONE);
                cardWithButtonViewHolder.detailLine.setVisibility(View.GONE);
            }

            final String target = url;
            cardWithButtonViewHolder.pictureLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppUtils.openUrl(getAppContext(), target, false);
                }
            });
            if (type == 1) {
                cardWithButtonViewHolder.buyGiftLayout.setVisibility(View.VISIBLE);
                cardWithButtonViewHolder.buyGift.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        forwardF1(ChatActivityAdapter.this);
                    }
                });
            } else {
                cardWithButtonViewHolder.buyGiftLayout.setVisibility(View.GONE);
            }
            cardWithButtonViewHolder.pictureLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    ChatLongClickPopupWindow.create(getAppContext()).setMode(1).addItem(new DeleteMenuItem(message)).show(cardWithButtonViewHolder.pictureLayout);
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the chat photo viewer over every image source in failedIds, starting at the message's
     * stored image position. Nothing opens when failedIds is empty or the position is negative,
     * for example before the first refresh or for a text message that comes before every image.
     */
    public final void openImagePreview(String res, QfMessage message) {
        if (failedIds.size() > 0 && message.getImagePosition() >= 0) {
            List<PhotoPreviewEntity> data = new ArrayList<>();
            // Each source becomes one preview entry, so swiping in the viewer walks the whole
            // chat's images in list order.
            for (int i = 0; i < failedIds.size(); i++) {
                PhotoPreviewEntity entity = new PhotoPreviewEntity();
                entity.src = failedIds.get(i);
                data.add(entity);
            }
            if (data.size() > 0) {
                PhotoSeeAndSaveChatActivity.navToActivity(appContext, data, message.getImagePosition(), true);
            }
        }
    }

    /**
     * Binds a sent card (view type 24) from the card ext: own avatar, send progress, the same text
     * fields as the received card, and a tap that opens url. The long press offers delete and
     * recall. No buy button exists in this layout.
     */
    public final void bindCardHolder(final RecyclerView.ViewHolder holder, int position, final QfMessage message) {

        try {
            final CardViewHolder cardViewHolder = (CardViewHolder) holder;
            bindTimestamp(cardViewHolder.timestamp, position);
            bindAvatar(cardViewHolder.userHead);
            bindProgress(position, cardViewHolder.progressBar, cardViewHolder.status);


            String icon = "", title = "", desc = "", right = "", bottom = "", url = "";
            // Fields read before a parse error are still shown
            try {
                JSONObject object = message.getJsonObjectExt("card");
                if (object.has("icon")) {
                    icon = object.getString("icon");
                }
                if (object.has("title")) {
                    title = object.getString("title");
                }
                if (object.has("desc")) {
                    desc = object.getString("desc");
                }
                if (object.has("right")) {
                    right = object.getString("right");
                }
                if (object.has("bottom")) {
                    bottom = object.getString("bottom");
                }
                if (object.has("url")) {
                    url = object.getString("url");
                }
                if (object.has("type")) {
                    object.getInt("type");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            ImageLoader.INSTANCE.loadImage(cardViewHolder.picture, icon, ImageLoaderConfig.Companion.builder().setError(R.color.color_c3c3c3).setPlaceholder(R.color.color_c3c3c3).build());
            cardViewHolder.giftName.setText(title);
            cardViewHolder.giftHot.setText(desc);
            cardViewHolder.giftValue.setText(right);
            if (!TextUtils.isEmpty(bottom)) {
                cardViewHolder.sendMore.setVisibility(View.VISIBLE);
                cardViewHolder.detailLine.setVisibility(View.VISIBLE);
                cardViewHolder.sendMore.setText(bottom);
            } else {
                cardViewHolder.sendMore.setVisibility(View.GONE);
                cardViewHolder.detailLine.setVisibility(View.GONE);
            }

            final String target = url;
            cardViewHolder.pictureLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppUtils.openUrl(getAppContext(), target, false);
                }
            });
            cardViewHolder.pictureLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    ChatLongClickPopupWindow.create(getAppContext()).setMode(2).addItem(new DeleteMenuItem(message)).addItem(new RecallMenuItem(message)).show(cardViewHolder.pictureLayout);
                    return true;
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Forwards a keyword-reply click to itemActionListener; bindKeyWordReply passes this as a
     * method reference. Nothing happens without a listener.
     */
    public final void notifyReply(String userId) {
        ItemActionListener listener = itemActionListener;
        if (listener != null) {
            listener.onString(userId);
        }
    }

    /**
     * Binds a received greeting (view type 20) from the sayHi ext: picture, message text and an
     * optional redirect_url. Tapping the row opens the redirect, or the profile of currentUserId
     * with enter_type enter_jiayou when it is empty; tapping the avatar opens that same profile.
     * With no sayHi object, the text is empty and only the placeholder image shows.
     */
    public final void bindSayHiHolder(final RecyclerView.ViewHolder holder, int position, final QfMessage message) {
        final ReceivedPictureViewHolder sayHiViewHolder = (ReceivedPictureViewHolder) holder;
        try {
            bindTimestamp(sayHiViewHolder.timestampView, position);
            bindUserHead(message, sayHiViewHolder.avatarView);
            JSONObject object = message.getJsonObjectExt("sayHi");
            message.getStringExt("from_nickname");
            String image = "";
            String msg;
            String redirectUrl;
            if (object != null) {
                // org.json's getString throws when a key is missing, so a sayHi object without
                // age, distance, height, image or msg ends the bind here; the outer catch prints
                // it and the steps below are skipped.
                object.getString("age");
                object.getString("distance");
                object.getString("height");
                image = object.getString("image");
                msg = object.getString("msg");
                redirectUrl = object.has("redirect_url") ? object.getString("redirect_url") : "";
                if (image == null) {
                    image = "";
                }
                if (msg == null) {
                    msg = "";
                }
            } else {
                redirectUrl = "";
                msg = "";
            }
            ImageLoader.INSTANCE.loadImage(sayHiViewHolder.pictureView, UrlUtils.getImageUrl(image), ImageLoaderConfig.Companion.builder()
                    .setPlaceholderDrawable(transparentDrawable).setError(R.mipmap.icon_pai_friend_failure).build());
            final String target = redirectUrl;
            sayHiViewHolder.pictureRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // Without a redirect link the sender's profile is opened
                        if (StringUtil.isEmpty(target)) {
                            Intent intent = new Intent(getAppContext(), PersonHomeActivity.class);
                            intent.putExtra("uid", getCurrentUserId(ChatActivityAdapter.this));
                            intent.putExtra("enter_type", "enter_jiayou");
                            getAppContext().startActivity(intent);
                        } else {
                            AppUtils.openUrl(getAppContext(), target, false);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            sayHiViewHolder.avatarView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getAppContext(), PersonHomeActivity.class);
                    intent.putExtra("uid", "" + getCurrentUserId(ChatActivityAdapter.this));
                    getAppContext().startActivity(intent);
                }
            });
            sayHiViewHolder.progressBar.setTag(Integer.valueOf(position));
            // Set last, so an earlier failure leaves the recycled row's previous text.
            sayHiViewHolder.contentView.setText(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resends through QfImClient.resend only for single chats (chat_type 1) that are not already
     * sent (send_status 2). Null and group messages are ignored. The failure icon and the resend
     * dialog use the two-argument overload instead.
     */
    public final void resendMessage(QfMessage message) {
        if (message == null) {
            return;
        }
        if (message.getSend_status() == 2) {
            return;
        }
        if (message.getChat_type() == 1) {
            //重新发送
            QfImClient.INSTANCE.resend(message);
        }
    }

    // ---- members from ChatActivityAdapter.3.java ----
    public String currentUserId;
    public static final int TYPE_LOCATION = 2;

    /**
     * Views of a received picture bubble, shared by view types 3 and 36 (a pushed image);
     * bindReceivePicture fills them.
     */
    public static class ReceivePictureViewHolder extends RecyclerView.ViewHolder {
        public TextView timestamp;
        public ImageView userHead;
        public ImageView picture;// 图片
        public ProgressBar progressBar;//加载进度
        public TextView percentage;// 加载百分比
        public TextView receiveName;

        public ReceivePictureViewHolder(View view) {
            super(view);
            timestamp = view.findViewById(R.id.timestamp);
            receiveName = view.findViewById(R.id.tv_receive_name);
            userHead = view.findViewById(R.id.iv_userhead);
            picture = view.findViewById(R.id.iv_receive_Picture);
            progressBar = view.findViewById(R.id.progressBar);
            percentage = view.findViewById(R.id.percentage);
        }
    }

    /**
     * Views of a group hint row (view type 22); bindGroupNotice puts the message content in it.
     */
    public static class GroupNoticeViewHolder extends RecyclerView.ViewHolder {
        public TextView timestamp;// 时间戳
        public TextView groupNotice;//群公告提示

        public GroupNoticeViewHolder(View view) {
            super(view);
            timestamp = view.findViewById(R.id.timestamp);
            groupNotice = view.findViewById(R.id.tv_group_notice);
        }
    }

    /**
     * Binds a sent greeting (view type 21) from the sayHi ext: send progress, receipts, the user's
     * own avatar and the greeting picture. The view button opens redirect_url, or the user's own
     * profile with enter_type enter_jiayou when it is empty; the avatar opens the own profile. As
     * in the received form, a missing key ends the bind early.
     */
    public final void bindSayHi(final RecyclerView.ViewHolder holder, final int position,
            final QfMessage message) {
        SayHiViewHolder sayHiViewHolder = (SayHiViewHolder) holder;
        try {
            bindTimestamp(sayHiViewHolder.timestampView, position);
            bindProgress(position, sayHiViewHolder.progressBar, sayHiViewHolder.statusIcon);
            bindStatusIcons(sayHiViewHolder.ackView, sayHiViewHolder.deliveredView, message);
            String imageUrl = "";
            String redirectUrl = "";
            JSONObject sayHi = message.getJsonObjectExt("sayHi");
            if (sayHi != null) {
                sayHi.getString("age");
                sayHi.getString("distance");
                sayHi.getString("height");
                imageUrl = sayHi.getString("image");
                sayHi.getString("msg");
                if (sayHi.has("redirect_url")) {
                    redirectUrl = sayHi.getString("redirect_url");
                }
                if (imageUrl == null) {
                    imageUrl = "";
                }
            }
            // The avatar comes from myAvatarUrl; the greeting JSON is not consulted for it.
            AvatarLoader.INSTANCE.loadAvatar(sayHiViewHolder.avatarView, Uri.parse("" + myAvatarUrl));
            ImageLoader.INSTANCE.loadUrl(sayHiViewHolder.pictureView,
                    ImageUrlHelper.formatUrl(imageUrl),
                    ImageLoaderConfig.Companion.centerCrop().placeholder(transparentDrawable).error(
                            R.mipmap.icon_pai_friend_failure).build());
            final String finalRedirectUrl = redirectUrl;
            sayHiViewHolder.viewButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        //空的时候，跳转到我的的人详情页
                        if (StringUtil.isEmpty(finalRedirectUrl)) {
                            //跳转到个人页
                            Intent intent = new Intent(getAppContext(), PersonHomeActivity.class);
                            intent.putExtra("uid", String.valueOf(
                                    UserSession.getInstance().getUid()));
                            intent.putExtra("enter_type", "enter_jiayou");
                            getAppContext().startActivity(intent);
                        } else {
                            AppUtils.openUrl(getAppContext(), finalRedirectUrl, false);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            sayHiViewHolder.avatarView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //跳转到个人页
                    Intent intent = new Intent(getAppContext(), PersonHomeActivity.class);
                    intent.putExtra("uid", String.valueOf(
                            UserSession.getInstance().getUid()));
                    getAppContext().startActivity(intent);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void bindPlaceholder(final QfMessage message) {

    }

    /**
     * Group notices show the raw message content under the usual time header.
     */
    public final void bindGroupNotice(final RecyclerView.ViewHolder holder, final int position,
            final QfMessage message) {
        try {
            final GroupNoticeViewHolder groupNoticeViewHolder = (GroupNoticeViewHolder) holder;
            bindTimestamp(groupNoticeViewHolder.timestamp, position);
            String notice = message.getContent();
            groupNoticeViewHolder.groupNotice.setText(notice);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Coalesces refresh requests: if a code 0 is already queued, the call does nothing. A burst of
     * send callbacks from bindSentVoice therefore produces one rebuild per queued message instead
     * of one per callback.
     */
    public void requestRefresh() {
        if (uiHandler.hasMessages(0)) {
            return;
        }
        Message message = uiHandler.obtainMessage(0);
        uiHandler.sendMessage(message);
    }
    public static final int TYPE_SEND_IMAGE = 2;

    /**
     * Binds a received picture. For view type 3 it reads the image message content (size, cover
     * and url), and otherwise it reads a pushed ServicePushImageEntity from showData. The bubble
     * is sized by computeImageSize and shows the thumbnail with rounded corners. A tap opens the
     * preview; a long press shows the expression menu for bigface urls, and save, quote and delete
     * otherwise.
     */
    public final void bindReceivePicture(final RecyclerView.ViewHolder holder, final int position,
            final QfMessage message) {
        final ReceivePictureViewHolder receivePictureViewHolder = (ReceivePictureViewHolder) holder;
        try {
            bindTimestamp(receivePictureViewHolder.timestamp, position);
            bindUserHead(message, receivePictureViewHolder.userHead);
            bindFromNickname(message, receivePictureViewHolder.receiveName);
            receivePictureViewHolder.progressBar.setTag(position);

            int imageWidth = 0;
            int imageHeight = 0;
            String thumbUrl = "";
            final String url;
            // The view type is recomputed here because this holder class serves both type 3 and
            // type 36 rows.
            if (getItemViewType(position) == 3) {
                QfImageMessageContent messageContent = (QfImageMessageContent) message.getContentObject();

                imageWidth = messageContent.getWidth();
                imageHeight = messageContent.getHeight();
                thumbUrl = messageContent.getCover();
                url = messageContent.getUrl();
                // Without a cover, the full image url doubles as the thumbnail.
                if (StringUtil.isEmpty(thumbUrl)) {
                    thumbUrl = url;
                }
            } else {
                String jsonParame = message.getStringExt("showData");
                ServicePushImageEntity entity =
                        JSON.parseObject(jsonParame, ServicePushImageEntity.class);

                imageWidth = entity.getWidth();
                imageHeight = entity.getHeight();
                thumbUrl = entity.getIcon();
                url = entity.getIcon();
            }

            // Example: a 400x200 image at avatarSize 145 becomes a 145x72 box once the int casts
            // below truncate 72.5.
            ImageSize imageSize = new ImageSize();
            imageSize.offsetX = imageWidth;
            imageSize.height = imageHeight;
            ImageSize imageSizeComputed = computeImageSize(imageSize);

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) imageSizeComputed.offsetX, (int) imageSizeComputed.height);
            receivePictureViewHolder.picture.setLayoutParams(params);

            Uri uri = Uri.parse("" + thumbUrl);
            ImageLoader.INSTANCE.loadUri(receivePictureViewHolder.picture,
                    uri,
                    ImageLoaderConfig.Companion.centerCrop()
                            .radius(3).placeholder(cornerBackground).error(R.color.color_c3c3c3).build());

            final String clickkUrl = url;
            receivePictureViewHolder.picture.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openImagePreview(ChatActivityAdapter.this, clickkUrl, message);
                }
            });

            receivePictureViewHolder.picture.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    LogUtil.e("setOnLongClickListener", "iv_receive_Picture");
                    // Urls containing bigface are expression stickers; their menu needs a server
                    // lookup first, so it appears only after that reply.
                    if (clickkUrl.contains("bigface")) {
                        showBigFaceMenu(ChatActivityAdapter.this,
                                receivePictureViewHolder.picture, clickkUrl, message);
                    } else {
                        ChatLongClickPopupWindow.create(getAppContext()).setMode(1)
                                .addItem(new SaveAction(clickkUrl))
                                .addItem(new QuoteMenuItem(message))
                                .addItem(new DeleteMenuItem(message))
                                .show(receivePictureViewHolder.picture);
                    }
                    return true;
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Queues a full refresh followed by a scroll to position; uiHandler runs them in that order.
     */
    public void postUpdate(int position) {
        uiHandler.sendMessage(uiHandler.obtainMessage(0));
        Message message = uiHandler.obtainMessage(2);
        message.arg1 = position;
        uiHandler.sendMessage(message);
    }

    /**
     * Binds a sent picture. If the local file still exists, its bounds are decoded to size the
     * bubble and it is shown from disk; otherwise the content's stored size and remote cover or
     * url are used through Glide. Either way a tap previews the image, and a long press offers
     * delete, quote and recall. While send_status is 1, a percentage label follows the upload
     * through the message's status listener.
     */
    public final void bindSendImage(final RecyclerView.ViewHolder holder, final int position,
            final QfMessage message) {
        try {
            final SendImageViewHolder sendImageViewHolder = (SendImageViewHolder) holder;
            bindTimestamp(sendImageViewHolder.timestamp, position);
            bindAvatar(sendImageViewHolder.userHead);
            bindStatusIcons(sendImageViewHolder.ack, sendImageViewHolder.delivered, message);

            QfImageMessageContent imageMessageContent = (QfImageMessageContent) message.getContentObject();

            final String localUrl = imageMessageContent.getLocal_path();

            // Prefers the local copy, which exists for images sent from this device, so the bubble
            // can show before any upload finishes.
            if (localUrl != null && (new File(localUrl).exists())) {
                LogUtil.e("图片", "文件存在");
                BitmapFactory.Options options = new BitmapFactory.Options();
                // 只读取图片尺寸
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(localUrl, options);
                //取到的数据
                ImageSize imageSize = new ImageSize();
                imageSize.offsetX = Float.valueOf(options.outWidth);
                imageSize.height = Float.valueOf(options.outHeight);

                LogUtil.e("bitmap", "bitmapWidth==>" + imageSize.offsetX);
                LogUtil.e("bitmap", "bitmapHeight==>" + imageSize.height);
                // A file that cannot be decoded leaves non-positive sizes, so a fixed 200x200 px
                // box is used instead.
                if (options.outWidth > 0 && options.outHeight > 0) {
                    imageSize = computeImageSize(imageSize);
                } else {
                    imageSize.offsetX = 200;
                    imageSize.height = 200;
                }
                sendImageViewHolder.pictureLayout.setGravity(Gravity.RIGHT);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) imageSize.offsetX, (int) imageSize.height);
                sendImageViewHolder.picture.setLayoutParams(params);
                Uri uri;
                uri = UriHelper.fromPath(appContext, localUrl);
                ImageLoader.INSTANCE.loadUri(sendImageViewHolder.picture,
                        uri,
                        ImageLoaderConfig.Companion.centerCrop().error(R.color.color_c3c3c3).radius(3).placeholder(cornerBackground).build());
                sendImageViewHolder.picture.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openImagePreview(ChatActivityAdapter.this, localUrl, message);
                    }
                });
                bindStatusIcons(sendImageViewHolder.ack, sendImageViewHolder.delivered, message);
            } else {
                final String url = imageMessageContent.getUrl();
                String thumbUrl = imageMessageContent.getCover();

                if (StringUtil.isEmpty(thumbUrl)) {
                    thumbUrl = url;
                }
                ImageSize imageSize = new ImageSize();
                imageSize.offsetX = imageMessageContent.getWidth();
                imageSize.height = imageMessageContent.getHeight();
                // computeImageSize mutates imageSize in place, so its return value is not needed
                // here.
                computeImageSize(imageSize);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) imageSize.offsetX, (int) imageSize.height);
                sendImageViewHolder.picture.setLayoutParams(params);
                ((RequestBuilder<Drawable>) ((RequestBuilder<Drawable>) ((RequestBuilder<Drawable>) com.bumptech.glide.Glide.with(sendImageViewHolder.picture)
                        .load(Uri.parse(thumbUrl))
                        .placeholder(cornerBackground))
                        .error(R.color.color_c3c3c3))
                        .listener(new com.bumptech.glide.request.RequestListener<Drawable>() {
                    // Rebinds the receipts once the image has loaded. Returning false lets Glide
                    // still set the drawable on the view.
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model,
                            Target<Drawable> target, DataSource dataSource,
                            boolean isFirstResource) {
                        ChatActivityAdapter.bindStatusIcons(
                                ChatActivityAdapter.this,
                                sendImageViewHolder.ack,
                                sendImageViewHolder.delivered,
                                message
                        );
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model,
                            Target<Drawable> target, boolean isFirstResource) {
                        // Returning false lets Glide show the error colour set above.
                        return false;
                    }
                }).transform(new com.bumptech.glide.load.MultiTransformation<>(new CenterCrop(), new RoundedCorners(AbiUtils.dp2px(appContext, 3.0F)))))
                        .into(sendImageViewHolder.picture);
                sendImageViewHolder.picture.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openImagePreview(ChatActivityAdapter.this, url, message);
                    }
                });
            }
            sendImageViewHolder.picture.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ChatLongClickPopupWindow.create(getAppContext())
                            .addItem(new DeleteMenuItem(message))
                            .addItem(new QuoteMenuItem(message))
                            .addItem(new RecallMenuItem(message))
                            .setMode(2)
                            .show(sendImageViewHolder.picture);
                    return true;
                }
            });
            bindProgress(position, sendImageViewHolder.progressBar, sendImageViewHolder.status);

            // Status 1 is treated as sending: the label starts at 0% and the listener attached to
            // the message updates it from the upload callbacks on the UI thread. Each rebind sets
            // a new listener that refers to the holder being bound.
            if (message.getSend_status() == 1) {
                sendImageViewHolder.percentage.setVisibility(View.VISIBLE);
                sendImageViewHolder.percentage.setText("0%");
                message.setMessageSendStatusListener(new QfMessage.MessageSendStatusListener() {
                    @Override
                    public void onError(int errno, final String errstr) {
                        getActivity(ChatActivityAdapter.this).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A failed upload hides the progress and shows the status icon;
                                // updateSendStatus makes that icon resend once the status reads 3.
                                sendImageViewHolder.progressBar.setVisibility(View.GONE);
                                sendImageViewHolder.percentage.setVisibility(View.GONE);
                                sendImageViewHolder.status.setVisibility(View.VISIBLE);
                            }
                        });
                    }

                    @Override
                    public void onProgress(final int value) {
                        getActivity(ChatActivityAdapter.this).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                sendImageViewHolder.percentage.setText(value + "%");
                            }
                        });
                    }

                    @Override
                    public void onSuccess() {
                        getActivity(ChatActivityAdapter.this).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                //图片消息发送成功
                                sendImageViewHolder.progressBar.setVisibility(View.GONE);
                                sendImageViewHolder.percentage.setVisibility(View.GONE);
                            }
                        });
                    }
                });
            } else {
                sendImageViewHolder.percentage.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes the tip placeholder from messages2 when select mode is on, matching by equality with
     * a fresh placeholder as addMeetTips does. It does not redraw; the caller has to refresh.
     */
    public void removeMeetTips() {
        if (!isSelectMode) return;
        QfMessage message = new QfMessage();
        //数据校验
        message.putExt("meet_tips", "tips");
        if (messages2 != null && messages2.contains(message)) {
            messages2.remove(message);
        }
    }

    /**
     * Binds the local classify suggestion (view type 34) from the classify_temp ext: text and
     * image. Its send button posts a SendClassifyEvent on the app bus, ignoring fast repeat taps.
     * With no classify_temp, only the time header is bound.
     */
    public final void bindClassify(final RecyclerView.ViewHolder holder, final int position,
            final QfMessage message) {
        final ClassifyViewHolder2 classifyViewHolder2 = (ClassifyViewHolder2) holder;
        bindTimestamp(classifyViewHolder2.timestampView, position);

        try {
            JSONObject sayClassify = null;
            if (message.containsKey("classify_temp")) {
                sayClassify = message.getJsonObjectExt("classify_temp");
            }

            if (sayClassify != null) {
                String classify_info_content = "";
                String classify_info_image = "";
                if (sayClassify.has("classify_info_content")) {
                    classify_info_content = sayClassify.getString("classify_info_content");
                }

                if (sayClassify.has("classify_info_image")) {
                    classify_info_image = sayClassify.getString("classify_info_image");
                }

                if (sayClassify.has("classify_info_direct")) {
                    sayClassify.getString("classify_info_direct");
                }
                // Appending an empty string makes a null content show as the text null instead of
                // clearing the view.
                classifyViewHolder2.contentView.setText(classify_info_content+"");
                ImageLoader.INSTANCE.loadUrl(classifyViewHolder2.contentImage,
                        classify_info_image,
                        ImageLoaderConfig.Companion.placeholder(R.mipmap.bg_classify_noimage)
                                .error(R.mipmap.bg_classify_noimage).noFade().build());
                classifyViewHolder2.sendButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!ClickUtils.isFastClick()) {
                            MyApplication.getBus().post(new SendClassifyEvent());
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Drops any pending refresh and scroll-to-bottom and queues both again 50 ms later. Repeated
     * calls within 50 ms therefore end in one refresh followed by one scroll, in that order.
     */
    public void rescheduleUpdates() {
        uiHandler.removeMessages(0);
        uiHandler.removeMessages(1);
        uiHandler.sendEmptyMessageDelayed(0, 50);
        uiHandler.sendEmptyMessageDelayed(1, 50);
    }

    /**
     * Binds a keyword-reply row (view type 39). showData holds a JSON array of KeyWordReplyEntity
     * that feeds the nested adapter, and a tap on an entry goes to notifyReply. An empty or
     * unparsable list leaves the nested adapter with its previous items.
     */
    public final void bindKeyWordReply(RecyclerView.ViewHolder holder, int position,
            QfMessage message) {
        final KeyWordReplyView viewHolder = (KeyWordReplyView) holder;

        String jsonParame = message.getStringExt("showData");
        List<KeyWordReplyEntity> keyWordReplyEntityList =
                JSON.parseArray(jsonParame, KeyWordReplyEntity.class);
        bindTimestamp(viewHolder.timestampView, position);
        bindUserHead(message, viewHolder.avatarView);
        bindFromNickname(message, viewHolder.nameView);
        if (keyWordReplyEntityList != null && keyWordReplyEntityList.size() > 0) {
            viewHolder.adapter.setItems(keyWordReplyEntityList);
            viewHolder.adapter.setClickListener(this::notifyReply);
        }
    }
    public String chatGroupId;

    /**
     * Menu entry that saves the image at url through ImageSaveUtil; used for picture bubbles and
     * stickers.
     */
    public class SaveAction implements ChatLongClickPopupWindow.MenuAction {
        public final String url;

        public SaveAction(String url) {
            this.url = url;
        }

        @NonNull
        @Override
        public String getText() {
            return "保存";
        }

        @NonNull
        @Override
        public View.OnClickListener getOnClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ChatActivityAdapter.saveImage(ChatActivityAdapter.this, url);
                }
            };
        }
    }

    /**
     * 按消息类型重新发送消息
     */
    public final void resendMessage(QfMessage message, int position) {
        // Marking the message as sending first makes the next bind show the spinner instead of the
        // failure icon.
        message.setSend_status(1);
        // The message type picks the QfImClient call: 1 text, 2 image, 3 voice, 4 video and 5
        // sendFileMessage. Other types are only marked as sending and refreshed.
        switch (message.getType()) {
            case 1:
                QfImClient.INSTANCE.sendTextMessage(conversation.getType(), message, downloadCallback);
                break;
            case 2:
                QfImClient.INSTANCE.sendImageMessage(conversation.getType(), message, downloadCallback);
                break;
            case 3:
                QfImClient.INSTANCE.sendVoiceMessage(conversation.getType(), message, downloadCallback);
                break;
            case 4:
                QfImClient.INSTANCE.sendVideoMessage(conversation.getType(), message, downloadCallback);
                break;
            case 5:
                QfImClient.INSTANCE.sendFileMessage(conversation.getType(), message, downloadCallback);
                break;
            default:
                break;
        }
        // Rebuilds the list and scrolls back to the resent row.
        postUpdate(position);
    }

    // ---- members from ChatActivityAdapter.4.java ----
    /**
     * 定义聊天页面容器类
     */

    public class CopyMenuItem implements ChatLongClickPopupWindow.MenuAction {
        @NonNull
        @Override
        public String getText() {
            return "复制";
        }

        @NonNull
        @Override
        public View.OnClickListener getOnClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    copyClipboardText(ChatActivityAdapter.this);
                }
            };
        }
    }

    /**
     * Makes the text selectable with FreeCopy (up to two lines of selection styling, no links or
     * translation). When FreeCopy asks for its custom popup, the chat menu is shown with copy,
     * quote and delete, plus recall for the user's own messages; mode 2 styles it as sent and mode
     * 1 as received. onCopy records the selection, onLongClick registers this FreeCopy in the
     * shared copyItems, and onReset empties that list.
     */
    public void showFreeCopyPopup(final QfMessage message, TextView expandablePan, int pos, final boolean isMySend) {
        try {
            new FreeCopy.Builder(expandablePan)
                    .setSelectColor(ContextCompat.getColor(appContext, R.color.color_ff5964))
                    .setTextSize(12.0F)
                    .setNormalColor(ContextCompat.getColor(appContext, R.color.label_unselected))
                    .setSelectable(true)
                    .setSelectAll(false)
                    .setTranslatable(false)
                    .setLinkable(false)
                    .setMaxLines(2)
                    .build().setCallback(new FreeCopy.Callback() {
                @Override
                public void onShowCustomPop() {
                    ChatLongClickPopupWindow pop = ChatLongClickPopupWindow.create(getAppContext())
                            .setMode(isMySend ? 2 : 1)
                            .addItem(new CopyMenuItem())
                            .addItem(new QuoteMenuItem(message))
                            .addItem(new DeleteMenuItem(message));
                    if (isMySend) {
                        pop.addItem(new RecallMenuItem(message));
                    }
                    pop.show(expandablePan);
                }

                @Override
                public void onDismissCustomPop() {
                    EventLogUtils.log("====", "onDismissCustomPop--" + getCopyListeners().size());

                }

                @Override
                public void onClickUrl(@Nullable String url) {
                    EventLogUtils.log("====", "onClickUrl--" + getCopyListeners().size());

                }

                @Override
                public void onCopy(@Nullable String content) {
                    // The selection is stored rather than copied at once; CopyMenuItem performs
                    // the copy when the user picks it.
                    ChatActivityAdapter.setClipboardText(ChatActivityAdapter.this, "" + content);
                }

                @Override
                public void onSelectAllShowCustomPop() {
                    EventLogUtils.log("====", "onSelectAllShowCustomPop--" + getCopyListeners().size());

                }

                @Override
                public void onLongClick(@Nullable View v, FreeCopy freeCopy) {
                    EventLogUtils.log("====", "onLongClick--" + getCopyListeners().size());
                    // Registered so that notifyCopyListeners can dismiss this selection when
                    // another action starts.
                    getCopyListeners().add(freeCopy);
                }

                @Override
                public void onScrolling() {
                    EventLogUtils.log("====", "onScrolling--" + getCopyListeners().size());

                }

                @Override
                public void onReset() {
                    EventLogUtils.log("====", "onReset--" + getCopyListeners().size());
                    getCopyListeners().clear();
                }

                @Override
                public void onClick(@Nullable View v, @Nullable String url) {
                    EventLogUtils.log("====", "onClick--" + getCopyListeners().size());
                }

                @Override
                public void onDismiss() {
                    EventLogUtils.log("====", "onDismiss--" + getCopyListeners().size());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setQuoteListener(QuoteListener messageListener) {
        this.messageListener = messageListener;
    }

    public void setPairListener(PairListener pairListener) {
        this.pairListener = pairListener;
    }

    public void setStringListener(ItemActionListener itemActionListener) {
        this.itemActionListener = itemActionListener;
    }

    /**
     * Stores the key in chatName; voice rows whose message id equals it show the animated playing
     * icon.
     */
    public void setSessionKey(String key) {
        this.chatName = key;
    }

    /**
     * Non-negative values make peer avatar taps open ServiceDetailActivity with this value as
     * service_id.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    /**
     * Receipts show only when chat mode is 1, the message is a single chat (chat_type 1) and it
     * has been sent (send_status 2). Then has_read values other than 1 show the first view and
     * has_read 1 shows the second. Every other case hides both with INVISIBLE, which keeps their
     * layout space. Null views are skipped.
     */
    public final void updateStatusIcons(TextView deliveredView, TextView ackView, QfMessage message) {
        int mode = AppSettings.getInstance().getChatMode();
        if (mode == 1) {
            if (message.getChat_type() == 1) {
                if (message.getSend_status() == 2) {
                    if (message.getHas_read() != 1) {
                        if (ackView != null) {
                            ackView.setVisibility(View.INVISIBLE);
                        }

                        if (deliveredView != null) {
                            deliveredView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (deliveredView != null) {
                            deliveredView.setVisibility(View.INVISIBLE);
                        }
                        if (ackView != null) {
                            ackView.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    if (deliveredView != null) {
                        deliveredView.setVisibility(View.INVISIBLE);
                    }
                    if (ackView != null) {
                        ackView.setVisibility(View.INVISIBLE);
                    }
                }
            } else {
                if (deliveredView != null) {
                    deliveredView.setVisibility(View.INVISIBLE);
                }
                if (ackView != null) {
                    ackView.setVisibility(View.INVISIBLE);
                }
            }
        } else {
            if (deliveredView != null) {
                deliveredView.setVisibility(View.INVISIBLE);
            }
            if (ackView != null) {
                ackView.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Views of a received location row (view type 5); bindReceivedLocation fills them.
     */
    public static class ReceiveLocationViewHolder extends RecyclerView.ViewHolder {
        public TextView receiveName;
        public TextView timeView;
        public ImageView avatarView;
        public TextView location;// 地址
        public RelativeLayout locationLayout;

        public ReceiveLocationViewHolder(View itemView) {
            super(itemView);
            receiveName = itemView.findViewById(R.id.tv_receive_name);
            timeView = itemView.findViewById(R.id.timestamp);
            avatarView = itemView.findViewById(R.id.iv_userhead);
            location = itemView.findViewById(R.id.tv_location);
            locationLayout = itemView.findViewById(R.id.rel_location);

        }
    }

    /**
     * Opens the map page at the stored coordinates, passed as decimal strings with the address and
     * a fixed title. Fast repeat taps are ignored.
     */
    public class LocationClickListener implements View.OnClickListener {
        public LatLng latLng;// 位置信息经纬度
        public String address;

        public LocationClickListener(LatLng latLng, String address) {
            this.latLng = latLng;
            this.address = address;
        }

        @Override
        public void onClick(View v) {
            if (ClickUtils.isFastClick()) return;

            MapAddressPicker.openMapAddress(getAppContext(), latLng.lat + "", latLng.lng + "", address, true, "聊天发送位置信息", new MapAddressCallback<MapAddressResultData>() {
                @Override
                public void getData(MapAddressResultData data) {

                }
            });

        }
    }

    /**
     * Shows the address from the location content and opens the map on tap. A long press offers
     * quote and delete.
     */
    public final void bindReceivedLocation(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        ReceiveLocationViewHolder viewHolder = (ReceiveLocationViewHolder) holder;
        bindTimestamp(viewHolder.timeView, position);
        bindUserHead(message, viewHolder.avatarView);
        bindFromNickname(message, viewHolder.receiveName);
        QfLocationMessageContent locationMessageContent = (QfLocationMessageContent) message.getContentObject();
        String address = locationMessageContent.getAddress();
        double lng = locationMessageContent.getLng();
        double lat = locationMessageContent.getLat();
        viewHolder.location.setText(address);
        LatLng latLng = new LatLng(lat, lng);
        viewHolder.locationLayout.setOnClickListener(new LocationClickListener(latLng, address));
        viewHolder.locationLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ChatLongClickPopupWindow.create(getAppContext())
                        .setMode(1)
                        .addItem(new QuoteMenuItem(message))
                        .addItem(new DeleteMenuItem(message))
                        .show(viewHolder.locationLayout);
                return true;
            }
        });

    }

    /**
     * The sent form of the location row: own avatar, receipts and send progress, with recall added
     * to the long-press menu.
     */
    public final void bindSentLocation(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        SentLocationViewHolder viewHolder = (SentLocationViewHolder) holder;
        bindTimestamp(viewHolder.timeView, position);
        bindAvatar(viewHolder.headImage);
        bindStatusIcons(viewHolder.ackView, viewHolder.deliveredView, message);
        QfLocationMessageContent messageContent = (QfLocationMessageContent) message.getContentObject();
        String address = messageContent.getAddress();
        double lng = messageContent.getLng();
        double lat = messageContent.getLat();
        viewHolder.locationView.setText(address);
        LatLng latLng = new LatLng(lat, lng);
        viewHolder.locationLayout.setOnClickListener(new LocationClickListener(latLng, address));
        viewHolder.locationLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ChatLongClickPopupWindow.create(getAppContext())
                        .setMode(2)
                        .addItem(new QuoteMenuItem(message))
                        .addItem(new DeleteMenuItem(message))
                        .addItem(new RecallMenuItem(message))
                        .show(viewHolder.locationLayout);
                return true;
            }
        });

        bindProgress(position, viewHolder.sendingProgress, viewHolder.statusIcon);
    }

    /**
     * Sets the bubble width in steps of 2 dp per unit of length above a 60 dp base, capped at 180
     * dp; bindSentVoice passes the voice length. Examples: a length of 2 or less gives 60 dp, 10
     * gives 80 dp, and 60 gives 180 dp, which equals the cap, so widths do not jump above 60.
     */
    public final void setLocationWidth(int length, RelativeLayout locationLayout) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) locationLayout.getLayoutParams();
        int min = 60;
        int baseWidthDP = AbiUtils.dp2px(appContext, min);
        int gapWidthDp = AbiUtils.dp2px(appContext, 2);
        int maxWidthDp = AbiUtils.dp2px(appContext, 180);
        if (length > 2) {
            if (length <= 60) {
                int layoutDynamicWidth = baseWidthDP + gapWidthDp * length;
                layoutParams.width = layoutDynamicWidth;
            } else {
                layoutParams.width = maxWidthDp;
            }
        } else {
            layoutParams.width = baseWidthDP;
        }
        locationLayout.setLayoutParams(layoutParams);

    }

    /**
     * Delegates to updateSendStatus, which reads the message at pos from messages2 rather than
     * taking it as an argument.
     */
    public final void bindProgress(int pos, ProgressBar progressBar, ImageView status) {
        updateSendStatus(pos, progressBar, status);
    }

    /**
     * Binds a mixed push (view type 38) from the showData JSON array. Every entry gets the
     * message's service_message_id so the click report can carry it. The first entry is the header
     * image and title. With exactly one entry the outer title shows and the nested list hides;
     * with more, the inner title shows and entries from index 1 on fill the nested adapter.
     */
    public final void bindServicePush(RecyclerView.ViewHolder holder, int pos, QfMessage message) {
        NestedListViewHolder viewHolder = (NestedListViewHolder) holder;

        String showData = message.getStringExt("showData");
        List<ServicePushMixedEntity> all = JSON.parseArray(showData, ServicePushMixedEntity.class);

        bindTimestamp(viewHolder.timestampView, pos);
        String service_message_id = message.getStringExt("service_message_id");
        for (ServicePushMixedEntity one : all) {
            one.setService_message_id(service_message_id);
        }

        if (all.size() > 0) {
            final ServicePushMixedEntity first = all.get(0);
            ImageLoader.instance.display(viewHolder.topImage, first.getIcon(), ImageLoaderConfig.DEFAULT.builder().placeholder(R.color.color_c3c3c3).error(R.color.color_c3c3c3).circle(true).build());
            viewHolder.topImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each click is reported to BuryPointManager with the entry id and service
                    // message id before the link opens.
                    BuryPointManager.getInstance().toutiaoClick(first.getId(), first.getService_message_id() + "");
                    AppUtils.openUrl(getAppContext(), first.getDirect(), false);
                }
            });

            if (all.size() == 1) {
                viewHolder.topInnerTitle.setVisibility(View.GONE);
                viewHolder.topOuterTitle.setVisibility(View.VISIBLE);
                viewHolder.topOuterTitle.setText(first.getTitle());
                viewHolder.topOuterTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BuryPointManager.getInstance().toutiaoClick(first.getId(), first.getService_message_id() + "");
                        AppUtils.openUrl(getAppContext(), first.getDirect(), false);
                    }
                });
                viewHolder.recyclerView.setVisibility(View.GONE);
            } else {
                viewHolder.topOuterTitle.setVisibility(View.GONE);
                viewHolder.topInnerTitle.setVisibility(View.VISIBLE);
                viewHolder.topInnerTitle.setText(first.getTitle());
                viewHolder.recyclerView.setVisibility(View.VISIBLE);

                viewHolder.getMixedAdapter().setData(all.subList(1, all.size()));
            }
        }

    }

    /**
     * Binds a received mutual-match row (view type 18) from the encounter ext: age, height, the
     * peer's name, avatar and an optional redirect. Three avatars are loaded: the user's own, the
     * peer's from the message or the JSON, and the row avatar from peerAvatar. A tap on the card
     * opens the redirect, or the profile of currentUserId with enter_type enter_jiayou when it is
     * empty.
     */
    public final void bindEncounterReceived(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        try {
            EncounterReceivedViewHolder viewHolder = (EncounterReceivedViewHolder) holder;
            bindTimestamp(viewHolder.timestampView, position);
            JSONObject encounter = message.getJsonObjectExt("encounter");
            String age = "";
            String heShengao = "";

            // Defaults to the constructor's chatTitle value, replaced when the JSON carries
            // from_nickname.
            String name = avatarUrl;
            String headerUrl = message.getStringExt("from_avatar");
            String redirect = "";
            if (encounter != null) {
                age = encounter.getString("age");
                encounter.getString("distance");
                heShengao = encounter.getString("height");
                if (encounter.has("from_nickname")) {
                    name = encounter.getString("from_nickname");
                }
                if (encounter.has("from_avatar")) {
                    headerUrl = encounter.getString("from_avatar");
                }
                if (encounter.has("redirect_url")) {
                    redirect = encounter.getString("redirect_url");
                }
                if (age == null) {
                    age = "";
                }
                if (heShengao == null) {
                    heShengao = "";
                }
            }

            ImageLoader.instance.display(viewHolder.myHeaderView, Uri.parse(myAvatarUrl + ""));
            ImageLoader.instance.display(viewHolder.heHeaderView, Uri.parse(headerUrl + ""));
            ImageLoader.instance.display(viewHolder.avatarView, Uri.parse(peerAvatar + ""));

            viewHolder.avatarView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getAppContext(), PersonHomeActivity.class);
                    intent.putExtra("uid", ChatActivityAdapter.getCurrentUserId(ChatActivityAdapter.this) + "");
                    getAppContext().startActivity(intent);
                }
            });

            String finalRedirect = redirect;
            viewHolder.pictureRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // With no redirect_url the tap opens the profile page with enter_type
                        // "enter_jiayou". Otherwise the redirect is handed to AppUtils.openUrl.
                        if (StringUtil.isEmpty(finalRedirect)) {
                            Intent intent = new Intent(getAppContext(), PersonHomeActivity.class);
                            intent.putExtra("uid", ChatActivityAdapter.getCurrentUserId(ChatActivityAdapter.this));
                            intent.putExtra("enter_type", "enter_jiayou");
                            getAppContext().startActivity(intent);
                        } else {
                            AppUtils.openUrl(getAppContext(), finalRedirect, false);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // An age equal to the zero-age string 0岁 or empty hides both the age and its divider,
            // so an unknown age leaves no gap.
            if (!"0岁".equals(age) && !StringUtil.isEmpty(age)) {
                viewHolder.ageView.setVisibility(View.VISIBLE);
                viewHolder.dividerLine.setVisibility(View.VISIBLE);
                viewHolder.ageView.setText(age);
            } else {
                viewHolder.ageView.setVisibility(View.GONE);
                viewHolder.dividerLine.setVisibility(View.GONE);
            }
            // fromHtml renders the name in bold inside the fixed sentence.
            Spanned spanned = Html.fromHtml("你和 <b><font>" + name + "</font></b> 互相喜欢了对方");
            viewHolder.pairDesView.setText(spanned);
            viewHolder.heightView.setText(heShengao);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The sent form of the mutual-match row (view type 19). The peer avatar comes from the
     * message's to_avatar ext, and the name in the sentence is the avatarUrl field. Tapping the
     * row avatar opens the user's own profile.
     */
    public final void bindEncounterSent(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        try {
            EncounterSentViewHolder viewHolder = (EncounterSentViewHolder) holder;
            bindTimestamp(viewHolder.timestampView, position);
            bindStatusIcons(viewHolder.ackView, viewHolder.deliveredView, message);
            bindProgress(position, viewHolder.sendingProgress, viewHolder.statusIcon);

            JSONObject encounter = message.getJsonObjectExt("encounter");
            String age = "";
            String heShengao = "";
            String redirect = "";
            if (encounter != null) {
                age = encounter.getString("age");
                encounter.getString("distance");
                heShengao = encounter.getString("height");
                if (encounter.has("redirect_url")) {
                    redirect = encounter.getString("redirect_url");
                }
                if (age == null) {
                    age = "";
                }
                if (heShengao == null) {
                    heShengao = "";
                }
            }

            String headerUrl = message.getStringExt("to_avatar");
            ImageLoader.instance.display(viewHolder.avatarView, Uri.parse(myAvatarUrl + ""));
            ImageLoader.instance.display(viewHolder.myHeaderView, Uri.parse(myAvatarUrl + ""));
            ImageLoader.instance.display(viewHolder.heHeaderView, Uri.parse(headerUrl + ""));
            viewHolder.avatarView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getAppContext(), PersonHomeActivity.class);
                    intent.putExtra("uid", UserSession.getInstance().getUid() + "");
                    getAppContext().startActivity(intent);
                }
            });
            String finalRedirect1 = redirect;
            viewHolder.pictureRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (StringUtil.isEmpty(finalRedirect1)) {
                            Intent intent = new Intent(getAppContext(), PersonHomeActivity.class);
                            intent.putExtra("uid", ChatActivityAdapter.getCurrentUserId(ChatActivityAdapter.this));
                            intent.putExtra("enter_type", "enter_jiayou");
                            getAppContext().startActivity(intent);
                        } else {
                            AppUtils.openUrl(getAppContext(), finalRedirect1, false);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            if (!"0岁".equals(age) && !StringUtil.isEmpty(age)) {
                viewHolder.ageView.setVisibility(View.VISIBLE);
                viewHolder.dividerLine.setVisibility(View.VISIBLE);
                viewHolder.ageView.setText(age);
            } else {
                viewHolder.ageView.setVisibility(View.GONE);
                viewHolder.dividerLine.setVisibility(View.GONE);
            }


            Spanned spanned = Html.fromHtml("你和 <b><font>" + avatarUrl + "</font></b> 互相喜欢了对方");
            viewHolder.pairDesView.setText(spanned);
            viewHolder.heightView.setText(heShengao);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // ---- members from ChatActivityAdapter.5.java ----
    public final String peerName;

    /**
     * Views of a recall notice (view type 40), filled by bindRecallViewHolder.
     */
    public class RecallViewHolder extends BaseView {
        public TextView timeView;
        public TextView recallView;

        public RecallViewHolder(@NonNull View itemView) {
            super(itemView);
            timeView = (TextView) itemView.findViewById(R.id.tv_time);
            recallView = (TextView) itemView.findViewById(R.id.tv_recall);
        }
    }

    /**
     * Applies only to sent rows (direct 1); received rows leave both views as they are.
     * send_status 2 hides both views, and 3 shows the status icon wired to resend through the
     * two-argument resendMessage at this position. Every other value, including 1, shows the
     * spinner.
     */
    public final void updateSendStatus(int position, ProgressBar contentForBar, ImageView controlImg) {
        final QfMessage message = messages2.get(position);
        if (message.getDirect() != 1) {
            return;
        }
        // 发送状态：2 发送成功，3 发送失败，其余为发送中
        switch (message.getSend_status()) {
            case 2:
                contentForBar.setVisibility(View.GONE);
                controlImg.setVisibility(View.GONE);
                break;
            case 3:
                contentForBar.setVisibility(View.GONE);
                controlImg.setVisibility(View.VISIBLE);
                controlImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        resendMessage(ChatActivityAdapter.this, message, position);
                    }
                });
                break;
            default:
                contentForBar.setVisibility(View.VISIBLE);
                controlImg.setVisibility(View.GONE);
                break;
        }
    }

    public void setListener(VoicePlayListener listener1) {
        listener = listener1;
    }

    /**
     * The first row shows its time. Each later row hides its time when TimeIntervalUtil reports
     * that it is within the interval of the previous row's send time, so a run of close messages
     * shares one header. A null previous row also shows the time.
     */
    public final void showSendTime(TextView timeTextView, int position) {
        long sendTime = messages2.get(position).getSend_time();
        if (position == 0) {
            timeTextView.setText(ChatTimeUtil.formatTime(new Date(sendTime)));
            timeTextView.setVisibility(View.VISIBLE);
        } else {
            QfMessage preMessage = messages2.get(position - 1);
            if (preMessage != null && TimeIntervalUtil.isWithinInterval(sendTime, preMessage.getSend_time())) {
                timeTextView.setVisibility(View.GONE);
            } else {
                timeTextView.setText(ChatTimeUtil.formatTime(new Date(sendTime)));
                timeTextView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Asks the hosting screen to act on code 2; the adapter itself does not redraw here.
     */
    public final void postRefresh() {
        uiHandler2.sendEmptyMessage(2);
    }

    /**
     * The user's own recalled messages (direct 1) show a fixed string resource; others show the
     * content the server put in the message.
     */
    public final void bindRecallViewHolder(RecyclerView.ViewHolder viewHolder, int pos, QfMessage message) {
        RecallViewHolder holder = (RecallViewHolder) viewHolder;
        bindTimestamp(holder.timeView, pos);
        if (message.getDirect() == 1) {
            holder.recallView.setText(appContext.getString(R.string.send_recall));
        } else {
            final String content = message.getContent();
            holder.recallView.setText(content);
        }
    }

    /**
     * Opens a red packet. Code 4 goes to the screen's handler before the fast-click check, so even
     * a rapid repeat tap reaches the screen. It then reads the red_packet ext into a
     * ChatRedPacketEntity for RedPacketUtil.openRedPacket. Single chats use ChatActivity.toUserUid
     * for received packets, and groups use the message's from_uid, nickname and avatar. A
     * non-numeric uid is caught and nothing opens.
     */
    public final void reportRedPacket(QfMessage message) {
        uiHandler2.sendEmptyMessage(4);
        if (ClickUtils.isFastClick()) {
            return;
        }

        try {
            JSONObject red_packet = null;
            if (message.containsKey("red_packet")) {
                red_packet = message.getJsonObjectExt("red_packet");
            }
            // A message without red_packet returns here, after code 4 has already been sent.
            if (red_packet == null) {
                return;
            }
            int pid = 0;
            if (red_packet.has("red_packet_id")) {
                pid = red_packet.getInt("red_packet_id");
            }
            String msg = "";
            if (red_packet.has("red_packet_msg")) {
                msg = red_packet.getString("red_packet_msg");
            }
            int status = 0;
            if (red_packet.has("red_packet_status")) {
                status = red_packet.getInt("red_packet_status");
            }
            String failureMsg = "";
            if (red_packet.has("red_packet_failure_msg")) {
                failureMsg = red_packet.getString("red_packet_failure_msg");
            }

            ChatRedPacketEntity entity = new ChatRedPacketEntity();
            entity.setEmMessageId(message.getId());
            // The eid is the chatTitle field, which the constructor filled from its chatName
            // argument.
            entity.setEid(chatTitle);
            if (message.getChat_type() == 1) {
                entity.setTargetType(SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_CHAT);
                //单聊 ：使用别人的uid
                if (message.getDirect() == 1) {
                    entity.setUid(UserSession.getInstance().getUid());
                    entity.setUserName(UserSession.getInstance().getUserName());
                    entity.setUserAvatar(myAvatarUrl);
                } else {
                    entity.setUid(Integer.parseInt(ChatActivity.toUserUid));
                    entity.setUserName(peerName);
                    entity.setUserAvatar(peerAvatar);
                }
            } else {
                entity.setTargetType(SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_GROUP);
                if (message.getDirect() == 1) {
                    entity.setUid(UserSession.getInstance().getUid());
                    entity.setUserName(UserSession.getInstance().getUserName());
                    entity.setUserAvatar(myAvatarUrl);
                } else {
                    entity.setUid(Integer.parseInt(message.getStringExt("from_uid")));
                    entity.setUserName(message.getStringExt("from_nickname"));
                    entity.setUserAvatar(message.getStringExt("from_avatar"));
                }
            }
            entity.setPid(pid);
            entity.setStatus(status);
            entity.setMsg(msg);
            entity.setFailureMsg(failureMsg);
            RedPacketUtil.openRedPacket(entity);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

    }

    public Context getContext() {
        return appContext;
    }

    /**
     * Zero until the first refresh, because messages2 starts as an empty list.
     */
    @Override
    public int getItemCount() {
        return messages2 == null ? 0 : messages2.size();
    }


    /**
     * The checks run in priority order. The meet-tip marker comes first (41), then
     * MessageChecker.isShownAsText forces a plain text row (0 received, 1 sent). Then the message
     * type decides: -1 is a recall (40), 2 an image (3/2), 3 voice (7/6), 4 video (9/8), 5
     * location (5/4), and unknown types are text. Types 0 and 1 fall through to the ext-field
     * checks below, except that type 0 with sys_msg returns 27 at once.
     */
    @Override
    public int getItemViewType(int i) {
        final QfMessage message = messages2.get(i);
        // -1 has no case in onCreateViewHolder.
        if (message == null) {
            return -1;
        }
        try {
            String meetTip = message.getStringExt("meet_tips");
            if (!StringUtil.isEmpty(meetTip)) {
                return 41;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (MessageChecker.isShownAsText(message)) {
            return message.getDirect() == 0 ? 0 : 1;
        }
        switch (message.getType()) {
            case -1:
                return 40;
            case 0:
                if (message.containsKey("sys_msg")) {
                    return 27;
                }
                break;
            case 1:
                break;
            case 2:
                return message.getDirect() == 0 ? 3 : 2;
            case 3:
                return message.getDirect() == 0 ? 7 : 6;
            case 4:
                return message.getDirect() == 0 ? 9 : 8;
            case 5:
                return message.getDirect() == 0 ? 5 : 4;
            default:
                return message.getDirect() == 0 ? 0 : 1;
        }
        // 文本类消息按扩展字段区分
        if (message.containsKey("sensitive_hint")) {
            return 42;
        }
        if (message.containsKey("red_packet")) {
            return message.getDirect() == 0 ? 25 : 26;
        }
        if (message.containsKey("card")) {
            return message.getDirect() == 0 ? 23 : 24;
        }
        // A sayHi key with empty content does not count, and the message continues to the later
        // checks.
        if (message.containsKey("sayHi") && !TextUtils.isEmpty(message.getStringExt("sayHi"))) {
            return message.getDirect() == 0 ? 20 : 21;
        }
        // Only a non-empty encounter object selects the match rows 18 and 19.
        if (message.containsKey("encounter") && message.getJsonObjectExt("encounter") != null
                && message.getJsonObjectExt("encounter").length() > 0) {
            return message.getDirect() == 0 ? 18 : 19;
        }
        if (message.containsKey("sys_msg")) {
            return 27;
        }
        // A group message without from_uid has no sender, so it is shown as a hint line (22).
        if (message.getChat_type() == 2 && TextUtils.isEmpty(message.getStringExt("from_uid"))) {
            return 22;
        }
        // Pushed content: showType 100 is text (35), 101 a template (37), 200 an image (36), 201 a
        // mixed list (38) and 300 a keyword reply (39). Other values continue to the checks below.
        if (message.containsKey("showType")) {
            int showType = message.getIntExt("showType");
            if (showType == 100) {
                return 35;
            }
            if (showType == 101) {
                return 37;
            }
            if (showType == 200) {
                return 36;
            }
            if (showType == 201) {
                return 38;
            }
            if (showType == 300) {
                return 39;
            }
        }
        if (message.containsKey("classify_temp")) {
            return 34;
        }
        if (message.containsKey("classify_info")) {
            return message.getDirect() == 0 ? 33 : 32;
        }
        if (message.containsKey("shareInfo")) {
            // shareType 5 marks a person or business card (30/31); every other share is an article
            // card (28/29).
            if (message.getFastJsonObjectExt("shareInfo").getInteger("shareType").intValue() == 5) {
                return message.getDirect() == 0 ? 30 : 31;
            }
            return message.getDirect() == 0 ? 28 : 29;
        }
        if (message.getChat_type() == 2 && message.getIntExt("group_notice") == 1) {
            return 22;
        }
        return message.getDirect() == 0 ? 0 : 1;
    }

    /**
     * Binds a system line (view type 27). When sys_msg is present, its text replaces the content
     * and its type selects the icon: 0 none, 1 the red-packet icon on the left. Entries in the
     * redirct array become tappable spans coloured 15bfff. Any exception is swallowed, and the row
     * keeps what it had.
     */
    public final void bindSystemMessage(RecyclerView.ViewHolder viewHolder, int pos, QfMessage message) {
        try {
            GroupNoticeViewHolder2 holder = (GroupNoticeViewHolder2) viewHolder;
            bindTimestamp(holder.timeView, pos);
            String content = message.getContent();
            int servicePushType = 0;
            try {
                if (message.containsKey("sys_msg")) {
                    JSONObject jsonObject = message.getJsonObjectExt("sys_msg");
                    servicePushType = jsonObject.getInt("type");
                    content = jsonObject.getString("text");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Other type values leave whatever compound drawable a recycled row had.
            if (servicePushType == 0) {
                holder.groupNotice.setCompoundDrawables(null, null, null, null);
            } else if (servicePushType == 1) {
                Drawable drawable = appContext.getResources().getDrawable(R.mipmap.icon_chat_red_packet);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                holder.groupNotice.setCompoundDrawables(drawable, null, null, null);
                holder.groupNotice.setCompoundDrawablePadding(14);
            }

            // Emoji codes in the text become images, and the spans below are added to the same
            // builder before it is set.
            SpannableStringBuilder sb = SmileUtils.getSmiledText(appContext, content, holder.groupNotice, R.color.color_15bfff);
            JSONArray msgLin = null;
            if (message.containsKey("redirct")) {
                try {
                    msgLin = message.getJsonArrayExt("redirct");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (msgLin != null) {
                List<ChatAdminDirectEntity> lists = JSON.parseArray(msgLin.toString(), ChatAdminDirectEntity.class);
                for (ChatAdminDirectEntity entity : lists) {
                    TitleTagUtil.addRedirectSpan(appContext, holder.groupNotice, sb, entity.getRedirect_name(), entity.getRedirct_url(), R.color.color_15bfff);
                }
            }
            holder.groupNotice.setText(sb);
        } catch (Exception ignored) {

        }
    }

    /**
     * Older popup menu built from chat_popwindow_choose. The type argument decides the first
     * button: 1 copies the message content, 2 is cancel, 3 adds a bigface sticker to expressions
     * or else saves the image, 4 saves the video, 5 and 6 hide it, and other values are cancel.
     * The user's own messages also get recall. Delete removes the message at pos from the
     * conversation's list and from ChatMsgDB.
     */
    public final void showLongClickMenu(View view, String content, int type, int pos) {
        notifyCopyListeners();
        // The message is taken by position now, so the buttons act on the row that was pressed
        // even if the list changes while the popup is open.
        final QfMessage message = messages2.get(pos);
        final View popView = LayoutInflater.from(appContext).inflate(R.layout.chat_popwindow_choose, null);
        final TextView tv_copy = popView.findViewById(R.id.tv_copy);
        final TextView tvDelete = popView.findViewById(R.id.tv_delete);
        final TextView tvAdd_smile = popView.findViewById(R.id.tv_add_smile);
        popView.findViewById(R.id.add_smile_divier);
        tvAdd_smile.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {

            }
        });
        final View divier = popView.findViewById(R.id.divier);
        final PopupWindow popupPhoto = new PopupWindow(popView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupPhoto.setTouchable(true);
        popupPhoto.setOutsideTouchable(true);
        // A background drawable is set so that taps outside the window dismiss it.
        popupPhoto.setBackgroundDrawable(new ColorDrawable(0x00000000));
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        switch (type) {
            case 1:
                tv_copy.setVisibility(View.VISIBLE);
                divier.setVisibility(View.VISIBLE);
                tv_copy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (getClipboardManager(ChatActivityAdapter.this) != null) {
                            try {
                                if (message != null) {
                                    getClipboardManager(ChatActivityAdapter.this).setPrimaryClip(ClipData.newPlainText(null, "" + message.getContent()));
                                    Toast.makeText(tv_copy.getContext(), "复制成功", Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                        popupPhoto.dismiss();
                    }
                });
                break;
            case 2:
                tv_copy.setVisibility(View.VISIBLE);
                divier.setVisibility(View.VISIBLE);
                tv_copy.setText("取消");
                tv_copy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupPhoto.dismiss();
                    }
                });
                break;
            case 3:
                if (content.contains("bigface")) {
                    tv_copy.setVisibility(View.VISIBLE);
                    divier.setVisibility(View.VISIBLE);
                    tv_copy.setText("添加到表情");
                    tv_copy.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            addToSmile(ChatActivityAdapter.this, content);
                            popupPhoto.dismiss();
                        }
                    });
                } else {
                    tv_copy.setVisibility(View.VISIBLE);
                    divier.setVisibility(View.VISIBLE);
                    tv_copy.setText("保存");
                    tv_copy.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            saveImage(ChatActivityAdapter.this, content);
                            popupPhoto.dismiss();
                        }
                    });
                }
                break;
            case 4:
                tv_copy.setVisibility(View.VISIBLE);
                divier.setVisibility(View.VISIBLE);
                tv_copy.setText("保存");
                tv_copy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupPhoto.dismiss();
                        QfVideoMessageContent contentObject = (QfVideoMessageContent) message.getContentObject();
                        String url = contentObject.getUrl();
                        // The file name is unique per tap, for example qf_im_video_<millis>, which
                        // downloadVideo turns into <millis>.mp4 under VIDEO_DIR with the prefix.
                        String fileName = "qf_im_video_" + System.currentTimeMillis();
                        downloadVideoStatic(ChatActivityAdapter.this, url, fileName);
                    }
                });
                break;
            case 5:
                tv_copy.setVisibility(View.GONE);
                divier.setVisibility(View.GONE);
                break;
            case 6:
                tv_copy.setVisibility(View.GONE);
                divier.setVisibility(View.GONE);
                break;
            default:
                tv_copy.setVisibility(View.VISIBLE);
                divier.setVisibility(View.VISIBLE);
                tv_copy.setText("取消");
                tv_copy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupPhoto.dismiss();
                    }
                });
                break;
        }


        final View divier2 = popView.findViewById(R.id.divier_recall);
        final TextView tvRecall = popView.findViewById(R.id.tv_recall);
        if (message.getDirect() == 1) {
            divier2.setVisibility(View.VISIBLE);
            tvRecall.setVisibility(View.VISIBLE);
            tvRecall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getConversation(ChatActivityAdapter.this).getType() == 1) {
                        QfImClient.INSTANCE.recallMessage(message);
                    } else {
                        QfImClient.INSTANCE.recallGroupMessage(message);
                    }
                    popupPhoto.dismiss();
                }
            });
        } else {
            divier2.setVisibility(View.GONE);
            tvRecall.setVisibility(View.GONE);
        }

        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (message != null) {
                        // Removes by position from the conversation's own list, so pos has to
                        // match that list's order.
                        getConversation(ChatActivityAdapter.this).getMessageList().remove(pos);
                        ChatMsgDB.deleteMessage(message);
                    }
                    uiHandler.sendEmptyMessage(0);
                    Message message1 = uiHandler.obtainMessage(2);
                    message1.arg1 = getItemCount() - 1;
                    uiHandler.sendMessage(message1);
                    popupPhoto.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Positioned at the pressed view's screen coordinates, shifted up by the window height
        // given at construction.
        popupPhoto.showAtLocation(view, Gravity.NO_GRAVITY, location[0], location[1] - popupPhoto.getHeight());
    }

    /**
     * 构建红包有关
     */
    public final void bindRedPacket(RecyclerView.ViewHolder viewHolder, int i, QfMessage message) {
        try {
            ReceivePacketViewHolder holder = (ReceivePacketViewHolder) viewHolder;
            bindTimestamp(holder.timestamp, i);
            bindUserHead(message, holder.userHead);
            bindFromNickname(message, holder.receiveName);
            // Read with fastjson; a missing red_packet_msg gives a null text.
            com.alibaba.fastjson.JSONObject object = message.getFastJsonObjectExt("red_packet");
            int status = 0;
            String msg = object.getString("red_packet_msg");
            if (object.containsKey("red_packet_status")) {
                status = object.getIntValue("red_packet_status");
            }
            holder.msg.setText(msg);
            // Statuses 2, 3 and 4 select the finished labels and the _40 tint; any other value,
            // including the default 0, shows the open label on the full colour.
            switch (status) {
                case 2:
                    holder.statusText.setText("已领取");
                    holder.pictureLayout.setBackgroundTintList(ColorStateList.valueOf(appContext.getResources().getColor(R.color.color_cf3a3f_40)));
                    break;
                case 3:
                    holder.statusText.setText("红包已领完");
                    holder.pictureLayout.setBackgroundTintList(ColorStateList.valueOf(appContext.getResources().getColor(R.color.color_cf3a3f_40)));
                    break;
                case 4:
                    holder.statusText.setText("红包已失效");
                    holder.pictureLayout.setBackgroundTintList(ColorStateList.valueOf(appContext.getResources().getColor(R.color.color_cf3a3f_40)));
                    break;
                default:
                    holder.statusText.setText("查看红包");
                    holder.pictureLayout.setBackgroundTintList(ColorStateList.valueOf(appContext.getResources().getColor(R.color.color_cf3a3f)));
                    break;
            }
            holder.pictureLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRedPacketClick(ChatActivityAdapter.this, message);
                }
            });

            holder.pictureLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ChatLongClickPopupWindow.create(getAppContext())
                            .setMode(1)
                            .addItem(new DeleteMenuItem(message))
                            .show(holder.pictureLayout);
                    return true;
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // ---- members from ChatActivityAdapter.6.java ----
    /**
     *  聊天室Adapter代码
     */
    public String user;


    /**
     * Menu entry that posts the sticker to the user's expression collection through
     * collectExpression.
     */
    public class AddEmojiMenuItem implements ChatLongClickPopupWindow.MenuAction {
        public final String text;

        public AddEmojiMenuItem(String text) {
            this.text = text;
        }

        @NonNull
        @Override
        public String getText() {
            return "添加到表情";
        }

        @NonNull
        @Override
        public View.OnClickListener getOnClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addToEmoji(ChatActivityAdapter.this, AddEmojiMenuItem.this.text);
                }
            };
        }
    }

    /**
     * Views of a sensitive-content hint (view type 42): a title and a description.
     */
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
     * Sorts in place by ascending send_time. Collections.sort is stable, so messages with equal
     * times keep their relative order, which keeps the tip placeholder's neighbours steady.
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
     * 展示重发dialog
     */
    public final void showResendDialog(QfMessage message, int position) {
        // Created once and kept, so repeated resend prompts reuse one dialog.
        if (confirmDialog == null) {
            confirmDialog = new Custom2btnDialog(appContext);
        }
        confirmDialog.showInfo("重发该消息？", "重发", "取消");
        // The listeners are replaced on every call, so OK resends the message and position of the
        // latest call.
        confirmDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
     * Asks the server whether the sticker is already collected before building the menu. Status 0
     * adds the add-to-expressions entry to quote, save and delete; any other status leaves it out.
     * A failure, an unexpected reply or null data shows no menu at all.
     */
    public final void showExpressionMenu(View anchor, String expressionId, QfMessage message) {

        ApiClient.getInstance().create(ExpressionApi.class).getCollectionState(expressionId).enqueue(new HttpCallback<BaseEntity<ExpressionCollectionState>>() {
            @Override
            public void onSuc(BaseEntity<ExpressionCollectionState> baseEntity) {
                new ArrayList<>();
                if (baseEntity.getData() != null) {
                    if (baseEntity.getData().getStatus() == 0) {
                        ChatLongClickPopupWindow.create(ChatActivityAdapter.getAppContext())
                                .setMode(1)
                                .addItem(new AddEmojiMenuItem(expressionId))
                                .addItem(new QuoteMenuItem(message))
                                .addItem(new ChatActivityAdapter.SaveAction(expressionId))
                                .addItem(new ChatActivityAdapter.DeleteMenuItem(message))
                                .show(anchor);
                    } else {
                        ChatLongClickPopupWindow.create(ChatActivityAdapter.getAppContext())
                                .setMode(1)
                                .addItem(new QuoteMenuItem(message))
                                .addItem(new ChatActivityAdapter.SaveAction(expressionId))
                                .addItem(new ChatActivityAdapter.DeleteMenuItem(message))
                                .show(anchor);
                    }
                }
            }

            @Override
            public void onFail(retrofit2.Call<BaseEntity<ExpressionCollectionState>> call, Throwable throwable, int code) {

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
     * When the message carries reference_message, a QfMessage serialized as JSON, it shows the
     * quoted sender's nickname and a summary. A tap opens the quoted content by type: 1 opens a
     * classify or share link, or the full text in a dialog; 2 previews that one image; 4 starts
     * the video player; 3 plays the voice; 5 opens the map. Without it, the reference box is
     * hidden.
     */
    public final void bindReference(ViewGroup reference, QfMessage message) {
        if (message.containsKey("reference_message")) {
            QfMessage entity = JSON.parseObject(message.getStringExt("reference_message"), QfMessage.class);
            final QfMessage referenceMessage = entity;
            reference.setVisibility(View.VISIBLE);
            TextView tvText = reference.findViewById(R.id.tv_reference);
            String text = entity.getStringExt("from_nickname") + "：" + MessageSummaryUtils.getSummary(entity);
            tvText.setText(SmileUtils.getSmiledText(appContext, text, tvText, R.color.color_15bfff));
            reference.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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
                                            JumpUtils.openUrl(getAppContext(), direct, false);
                                        } catch (JSONException e) {
                                            throw new RuntimeException(e);
                                        }
                                    }
                                }
                            } else if (referenceMessage.containsKey("shareInfo")) {
                                // shareType 5 (a card) opens shareDirect directly; other shares
                                // prefer shareDirect and fall back to shareURL.
                                int shareType = referenceMessage.getFastJsonObjectExt("shareInfo").getInteger("shareType").intValue();
                                if (shareType == 5) {
                                    if (referenceMessage.containsKey("shareInfo")) {
                                        JSONObject shareInfo = referenceMessage.getJsonObjectExt("shareInfo");
                                        try {
                                            String direct = "";
                                            if (shareInfo.has("shareDirect")) {
                                                direct = shareInfo.getString("shareDirect");
                                            }
                                            JumpUtils.openUrl(getAppContext(), direct, false);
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
                                                // An empty direct link falls back to the plain share
                                                // url.
                                                String finalUrl = (TextUtils.isEmpty(direct)) ? url : direct;
                                                JumpUtils.openUrl(getAppContext(), finalUrl, false);
                                            } catch (JSONException e) {
                                                throw new RuntimeException(e);
                                            }
                                        }
                                    }
                                }
                            } else {
                                // Plain quoted text shows in full in a dialog, since the quote box
                                // only holds a summary.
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
                            // The preview holds only the quoted image, at index 0, unlike
                            // openImagePreview, which pages through the whole chat.
                            PhotoSeeAndSaveChatActivity.navToActivity(getAppContext(), list, 0, true);
                            break;
                        case 4:
                            QfVideoMessageContent videoMessageContent = (QfVideoMessageContent) referenceMessage.getContentObject();
                            Intent intent = new Intent(getActivity(ChatActivityAdapter.this), VideoPlayActivity.class);
                            intent.putExtra("video_path", videoMessageContent.getUrl());
                            intent.putExtra("show_long_click_dialog", false);
                            intent.putExtra("cover_url", videoMessageContent.getCover());
                            intent.putExtra("width", videoMessageContent.getWidth());
                            intent.putExtra("height", videoMessageContent.getHeight());
                            intent.putExtra("no_loop", false);
                            getActivity(ChatActivityAdapter.this).startActivity(intent);
                            break;
                        case 3:

                            // A quoted voice whose row has been bound reuses that row's listener,
                            // so the row's animation and unread state follow the playback.
                            if (listenersByKey.containsKey(referenceMessage.getId())) {
                                final VoicePlayListener voicePlayListener1 = listenersByKey.get(referenceMessage.getId());
                                voicePlayListener1.setPlaying(true);
                                voicePlayListener1.play();
                            } else {
                                // Otherwise the file is fetched first and played with a separate
                                // MediaPlayer once it arrives; start, progress and failure are
                                // ignored.
                                MessageFileLoader.INSTANCE.load(referenceMessage, new TransferListener() {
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
                                        // Stops whatever AudioPlayManager is playing so that two
                                        // voices do not overlap.
                                        voicePlayer.stop(com.wangjing.utilslibrary.AppUtils.getTopActivity());
                                        final MediaPlayer player = new MediaPlayer();
                                        try {
                                            player.setDataSource(filePath);
                                            player.prepare();
                                            player.start();
                                            // The completion listener releases this player after
                                            // playback, and a failure releases it in the catch
                                            // below. No other reference to it is
                                            // kept, so a second tap starts a second independent
                                            // player.
                                            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                                @Override
                                                public void onCompletion(MediaPlayer mp) {
                                                    player.release();
                                                }
                                            });

                                        } catch (IOException | RuntimeException e) {
                                            player.release();
                                            e.printStackTrace();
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
                            MapAddressPicker.openMapAddress(getAppContext(), lat + "", lng + "", address, true, "聊天发送位置信息", new MapAddressCallback<MapAddressResultData>() {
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

    /**
     * Shows the user's own avatar from myAvatarUrl; a tap opens the user's own profile with the
     * UserSession uid.
     */
    public final void bindAvatar(ImageView view) {
        ImageLoader.INSTANCE.loadImage(view, Uri.parse(myAvatarUrl + ""));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent home = new Intent(getAppContext(), PersonHomeActivity.class);
                home.putExtra("uid", UserSession.getInstance().getUid() + "");
                getAppContext().startActivity(home);
            }
        });
    }

    /**
     * Posts the sticker to the expression collection. Only success gives feedback, a toast;
     * failures are silent.
     */
    public final void collectExpression(String expression) {
        ApiClient.getInstance().create(ExpressionApi.class).collectExpression(expression).enqueue(new HttpCallback<BaseEntity<EveryBigSmileExpression>>() {
            @Override
            public void onAfter() {

            }

            @Override
            public void onFail(retrofit2.Call<BaseEntity<EveryBigSmileExpression>> call, Throwable throwable, int code) {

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
     * Fills the title and des fields of the sensitive_hint JSON into the hint row.
     */
    public final void bindSensitiveHint(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        SensitiveHintViewHolder viewHolder = (SensitiveHintViewHolder) holder;
        com.alibaba.fastjson.JSONObject hint = JSON.parseObject(message.getStringExt("sensitive_hint"));
        viewHolder.title.setText(hint.getString("title"));
        viewHolder.content.setText(hint.getString("des"));
    }

    /**
     * Saves the image at url; the error message from ImageSaveUtil or a success text is shown as a
     * long toast.
     */
    public final void saveImage(String url) {
        ImageSaveUtil.saveImage(url, new ImageSaveUtil.SaveCallback() {
            @Override
            public void onError(String errorMessage) {
                Toast.makeText(getAppContext(), errorMessage, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onSuccess(String path) {
                Toast.makeText(getAppContext(), "保存成功", Toast.LENGTH_LONG).show();
            }
        });
    }

    // ---- members from ChatActivityAdapter.7.java ----
    /**
     * Chat message RecyclerView adapter; creates and binds one ViewHolder type per message type.
     */
    public static final int TYPE_SENT_PICTURE = 2;
    public static final int TYPE_RECEIVED_PICTURE = 3;
    public static final int TYPE_SENT_LOCATION = 4;
    public static final int TYPE_SENT_VOICE = 6;
    public static final int TYPE_RECEIVED_VOICE = 7;
    public static final int TYPE_SENT_FILE = 10;
    public static final int TYPE_SENT_CHAT_SHARE = 29;
    public static final int TYPE_SENT_CHAT_SHARE_USER = 31;
    public static final int TYPE_SENT_CLASSIFY = 32;

    public AdapterCallback adapterCallback;
    public String peerNickname;
    public String conversationId;
    public Handler handler;
    public String myNickname;


    /**
     * Dispatches by holder class, not by view type. The meet-tip text is set first, outside the
     * chain, and no later branch matches that holder. Received rows of several kinds also call
     * markMessageRead, so binding them stores them as read. ReceivedImageViewHolder (type 9) goes
     * to bindSentVideo and ReceivedVideoViewHolder (type 8) to bindReceivedVideo. Holders with no
     * branch, such as the file and call rows, keep their inflated layout.
     */
    @SuppressWarnings("checkstyle:OperatorWrap")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        QfMessage message = messages2.get(position);

        if (holder instanceof MeetTipsViewHolder) {
            MeetTipsViewHolder meetTipsViewHolder = (MeetTipsViewHolder) holder;

            // Fixed fraud-safety notice; the font colours are inline HTML so the middle phrase
            // stands out in red.
            String text = "<font color='#666666'>在交友过程中，需注意</font><font color='#FF3939'>资金财产安全</font>" +
                    "<font color='#666666'>。若对方引导你参与网络设置、赌博、炒币等，并承诺带你赚大钱，那就是诈骗！请务必谨慎！</font>";

            Spanned styledText = Html.fromHtml(text);
            meetTipsViewHolder.tipsView.setText(styledText);

        }

        if (holder instanceof SendFailViewHolder) {
            bindSendFail(holder, position, message);
        } else if (holder instanceof ReceiveReferenceViewHolder) {
            bindReceiveReference(holder, position, message);
            markMessageRead(message);
        } else if (holder instanceof SendImageViewHolder) {
            bindSendImage(holder, position, message);
        } else if (holder instanceof ReceivePictureViewHolder) {
            bindReceivePicture(holder, position, message);
            markMessageRead(message);
        } else if (holder instanceof SentVoiceViewHolder) {
            bindSentVoice(holder, position, message);
        } else if (holder instanceof ItemVoice_ReceivedViewHolder) {
            bindReceivedVoice(holder, position, message);
        } else if (holder instanceof ReceivedImageViewHolder) {
            bindSentVideo(holder, position, message);
        } else if (holder instanceof ReceivedVideoViewHolder) {
            bindReceivedVideo(holder, position, message);
        } else if (holder instanceof SentLocationViewHolder) {
            bindSentLocation(holder, position, message);
        } else if (holder instanceof ReceiveLocationViewHolder) {
            bindReceivedLocation(holder, position, message);
            markMessageRead(message);
        } else if (holder instanceof RecallViewHolder) {
            bindRecallViewHolder(holder, position, message);
        } else if (holder instanceof ReceivePacketViewHolder) { // 红包
            bindRedPacket(holder, position, message);//接收红包
            markMessageRead(message);
        } else if (holder instanceof SentPacketViewHolder) {
            bindRedPacket2(holder, position, message);
        } else if (holder instanceof ReceivedPictureViewHolder) {  // 接收的打招呼
            bindSayHiHolder(holder, position, message);
            markMessageRead(message);
        } else if (holder instanceof SayHiViewHolder) {
            bindSayHi(holder, position, message);
        } else if (holder instanceof EncounterReceivedViewHolder) {
            bindEncounterReceived(holder, position, message);
            markMessageRead(message);
        } else if (holder instanceof EncounterSentViewHolder) {
            bindEncounterSent(holder, position, message);
        } else if (holder instanceof GroupNoticeViewHolder) {
            bindGroupNotice(holder, position, message);
        } else if (holder instanceof GroupNoticeViewHolder2) {
            bindSystemMessage(holder, position, message);
        } else if (holder instanceof CardWithButtonViewHolder) {
            bindCardWithButtonHolder(holder, position, message);
            markMessageRead(message);
        } else if (holder instanceof CardViewHolder) {
            bindCardHolder(holder, position, message);
        } else if (holder instanceof ReceiveShareViewHolder) {
            bindReceivedShare(holder, position, message);
            markMessageRead(message);
        } else if (holder instanceof SentShareViewHolder) {
            bindSentShare(holder, position, message);
        } else if (holder instanceof ReceivePictureUserViewHolder) {
            bindRecvShareCard(holder, position, message);
            markMessageRead(message);
        } else if (holder instanceof SentSharedViewHolder) {
            bindSentShareCard(holder, position, message);
        } else if (holder instanceof ClassifyViewHolder2) {
            bindClassify(holder, position, message);
        } else if (holder instanceof ClassifyViewHolder) {
            bindClassifyHolder(holder, position, message);
            markMessageRead(message);
        } else if (holder instanceof RightClassifyViewHolder) {
            bindRightClassifyHolder(holder, position, message);

        } else if (holder instanceof TemplateViewHolder) {  //模版推送
            bindTemplate(holder, position, message);
        } else if (holder instanceof NestedListViewHolder) {  // 混合推送
            bindServicePush(holder, position, message);
        } else if (holder instanceof KeyWordReplyView) {  // 关键字回复
            bindKeyWordReply(holder, position, message);
        } else if (holder instanceof SensitiveHintViewHolder) {
            bindSensitiveHint(holder, position, message);
        }
    }

    /**
     * Maps each view type number to a holder and layout. 0 and 35 share the received text holder,
     * and 3 and 36 share the received picture holder. Numbers with no case here, such as 16, 17 or
     * -1, reach the default branch.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int viewType) {
        switch (viewType) {
            case 0:
            case 35:
                return new ReceiveReferenceViewHolder(inflater.inflate(R.layout.row_received_message, group, false));
            case 1:
                return new SendFailViewHolder(inflater.inflate(R.layout.row_sent_message, group, false));
            case 2:
                return new SendImageViewHolder(inflater.inflate(R.layout.row_sent_picture, group, false));
            case 3:
            case 36:
                return new ReceivePictureViewHolder(inflater.inflate(R.layout.row_received_picture, group, false));
            case 4:
                return new SentLocationViewHolder(inflater.inflate(R.layout.row_sent_location, group, false));
            case 5:
                return new ReceiveLocationViewHolder(inflater.inflate(R.layout.row_received_location, group, false));
            case 6:
                return new SentVoiceViewHolder(inflater.inflate(R.layout.row_sent_voice, group, false));
            case 7:
                return new ItemVoice_ReceivedViewHolder(inflater.inflate(R.layout.row_received_voice, group, false));
            case 8:
                // Type 8 uses ReceivedVideoViewHolder with the sent video layout, and type 9 uses
                // ReceivedImageViewHolder with the received layout; onBindViewHolder pairs them
                // with bindReceivedVideo and bindSentVideo respectively.
                return new ReceivedVideoViewHolder(inflater.inflate(R.layout.row_sent_video, group, false));
            case 9:
                return new ReceivedImageViewHolder(inflater.inflate(R.layout.row_received_video, group, false));
            case 10:
                return new SentFileViewHolder(inflater.inflate(R.layout.row_sent_file, group, false));
            case 11:
                return new ReceivedFileViewHolder(inflater.inflate(R.layout.row_received_file, group, false));
            case 12:
                return new SentVoiceCallViewHolder(inflater.inflate(R.layout.row_sent_voice_call, group, false));
            case 13:
                return new ReceivedVoiceCallViewHolder(inflater.inflate(R.layout.row_received_voice_call, group, false));
            case 14:
                return new SentVideoCallViewHolder(inflater.inflate(R.layout.row_sent_video_call, group, false));
            case 15:
                return new ReceivedVideoCallViewHolder(inflater.inflate(R.layout.row_received_video_call, group, false));
            case 18:
                return new EncounterReceivedViewHolder(inflater.inflate(R.layout.row_received_cmd_pair, group, false));
            case 19:
                return new EncounterSentViewHolder(inflater.inflate(R.layout.row_sent_cmd_pair, group, false));
            case 20:
                return new ReceivedPictureViewHolder(inflater.inflate(R.layout.row_received_cmd_greet, group, false));
            case 21:
                return new SayHiViewHolder(inflater.inflate(R.layout.row_sent_cmd_greet, group, false));
            case 22:
                return new GroupNoticeViewHolder(inflater.inflate(R.layout.row_group_hint, group, false));
            case 23:
                return new CardWithButtonViewHolder(inflater.inflate(R.layout.row_received_gift, group, false));
            case 24:
                return new CardViewHolder(inflater.inflate(R.layout.row_sent_gift, group, false));
            case 25:
                return new ReceivePacketViewHolder(inflater.inflate(R.layout.row_received_packet, group, false));
            case 26:
                return new SentPacketViewHolder(inflater.inflate(R.layout.row_sent_packet, group, false));
            case 27:
                return new GroupNoticeViewHolder2(inflater.inflate(R.layout.row_hint_red_packet, group, false));
            case 28:
                return new ReceiveShareViewHolder(inflater.inflate(R.layout.row_received_chat_share, group, false));
            case 29:
                return new SentShareViewHolder(inflater.inflate(R.layout.row_sent_chat_share, group, false));
            case 30:
                return new ReceivePictureUserViewHolder(inflater.inflate(R.layout.row_received_chat_share_user, group, false));
            case 31:
                return new SentSharedViewHolder(inflater.inflate(R.layout.row_sent_chat_share_user, group, false));
            case 32:
                return new RightClassifyViewHolder(inflater.inflate(R.layout.row_send_classify_item, group, false));
            case 33:
                return new ClassifyViewHolder(inflater.inflate(R.layout.row_recv_classify_item, group, false));
            case 34:
                return new ClassifyViewHolder2(inflater.inflate(R.layout.raw_local_classify_info, group, false));
            case 37:
                return new TemplateViewHolder(inflater.inflate(R.layout.row_push_template, group, false));
            case 38:
                return new NestedListViewHolder(inflater.inflate(R.layout.row_mixed_push, group, false));
            case 39:
                return new KeyWordReplyView(inflater.inflate(R.layout.row_keyword_reply, group, false));
            case 40:
                return new RecallViewHolder(inflater.inflate(R.layout.row_recall, group, false));
            case 41:
                return new MeetTipsViewHolder(inflater.inflate(R.layout.row_meet_tips, group, false));
            case 42:
                return new SensitiveHintViewHolder(inflater.inflate(R.layout.row_sensitive_hint, group, false));
            default:
                return null;
        }
    }

    /**
     * Binds a sent article share (view type 29) from the shareInfo ext: title, content or a fixed
     * tap-for-details text when it is empty, and an image or the launcher icon. Tapping opens
     * shareDirect, or shareURL when that is empty. The avatar opens the user's own profile, and a
     * long press offers quote, delete and recall.
     */
    public final void bindSentShare(RecyclerView.ViewHolder holder, int position, QfMessage qfMessage) {
        try {
            SentShareViewHolder sentShareViewHolder = (SentShareViewHolder) holder;
            bindTimestamp(sentShareViewHolder.timestamp, position);
            bindAvatar(sentShareViewHolder.userHead);
            bindStatusIcons(sentShareViewHolder.ack, sentShareViewHolder.delivered, qfMessage);
            bindProgress(position, sentShareViewHolder.progressBar, sentShareViewHolder.status);

            try {
                JSONObject jsonObject = null;
                if (qfMessage.containsKey("shareInfo")) {
                    jsonObject = qfMessage.getJsonObjectExt("shareInfo");
                }

                if (jsonObject != null) {
                    String shareTitle = "";
                    String shareContent = "";
                    String shareImageURL = "";
                    String shareDirect = "";
                    String shareURL = "";
                    if (jsonObject.has("shareTitle")) {
                        shareTitle = jsonObject.getString("shareTitle");
                    }
                    if (jsonObject.has("shareContent")) {
                        shareContent = jsonObject.getString("shareContent");
                    }
                    if (jsonObject.has("shareImageURL")) {
                        shareImageURL = jsonObject.getString("shareImageURL");
                    }
                    if (jsonObject.has("shareDirect")) {
                        shareDirect = jsonObject.getString("shareDirect");
                    }
                    if (jsonObject.has("shareURL")) {
                        shareURL = jsonObject.getString("shareURL");
                    }

                    // An empty description is replaced so that the card never shows a blank second
                    // line.
                    String detailTips = shareContent;
                    if (TextUtils.isEmpty(shareContent)) {
                        detailTips = "点击查看详情";
                    }

                    sentShareViewHolder.shareTitle.setText(shareTitle);
                    sentShareViewHolder.shareContent.setText(detailTips);
                    if (!TextUtils.isEmpty(shareImageURL)) {
                        ImageLoader.INSTANCE.loadUrl(sentShareViewHolder.image, shareImageURL, ImageLoaderConfig.Companion.newBuilder().errorImage(R.color.color_c3c3c3).placeholder(R.color.color_c3c3c3).build());
                    } else {
                        ImageLoader.INSTANCE.loadResource(sentShareViewHolder.image, R.mipmap.ic_launcher, ImageLoaderConfig.Companion.newBuilder().errorImage(R.color.color_c3c3c3).placeholder(R.color.color_c3c3c3).build());
                    }

                    String finalShareDirect2 = shareDirect;
                    String finalShareURL2 = shareURL;
                    sentShareViewHolder.pictureLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            String shareUrl = finalShareDirect2;
                            if (TextUtils.isEmpty(shareUrl)) {
                                shareUrl = finalShareURL2;
                            }
                            AppUtils.openUrl(getAppContext(), shareUrl, false);
                        }
                    });
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            sentShareViewHolder.userHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getAppContext(), PersonHomeActivity.class);
                    intent.putExtra("uid", "" + UserSession.getInstance().getUid());
                    getAppContext().startActivity(intent);
                }
            });

            sentShareViewHolder.pictureLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    ChatLongClickPopupWindow.create(getAppContext()).setMode(2)
                            .addItem(new QuoteMenuItem(qfMessage)) // 引用
                            .addItem(new DeleteMenuItem(qfMessage)) // 删除
                            .addItem(new RecallMenuItem(qfMessage)) // 撤回
                            .show(sentShareViewHolder.pictureLayout);
                    return true;
                }
            });
        } catch (Exception exception) {
            exception.printStackTrace();
        }

    }

    /**
     * 交友安全提示ViewHolder
     */
    public static class MeetTipsViewHolder extends BaseView {
        /**
         * Views of the safety-tip row (view type 41); onBindViewHolder sets its HTML text
         * directly.
         */
        public TextView tipsView;

        public MeetTipsViewHolder(@NonNull View itemView) {
            super(itemView);
            tipsView = itemView.findViewById(R.id.tv_tips1);
        }
    }

    /**
     * 转发文章ViewHolder
     */
    public static class ReceiveShareViewHolder extends RecyclerView.ViewHolder {

        /**
         * Views of a received article share (view type 28); bindReceivedShare fills them.
         */
        public TextView timestamp;
        public ImageView avatarView;
        public TextView nameView;
        public LinearLayout pictureLayout;
        public TextView shareTitle;
        public TextView shareContent;
        public ImageView image;

        public ReceiveShareViewHolder(View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.id.timestamp);
            avatarView = itemView.findViewById(R.id.iv_userhead);
            nameView = itemView.findViewById(R.id.tv_receive_name);
            pictureLayout = itemView.findViewById(R.id.row_rec_pic);
            shareTitle = itemView.findViewById(R.id.tv_share_title);
            shareContent = itemView.findViewById(R.id.tv_share_content);
            image = itemView.findViewById(R.id.smv_image);

        }
    }


    /**
     * The received form of the article share: sender avatar and name, the same title, content,
     * image and link rules as bindSentShare, and a long press that offers quote and delete without
     * recall.
     */
    public final void bindReceivedShare(RecyclerView.ViewHolder holder, int position, QfMessage qfMessage) {
        try {
            ReceiveShareViewHolder receivePictureViewHolder = (ReceiveShareViewHolder) holder;
            bindTimestamp(receivePictureViewHolder.timestamp, position);
            bindUserHead(qfMessage, receivePictureViewHolder.avatarView);
            bindFromNickname(qfMessage, receivePictureViewHolder.nameView);

            try {
                JSONObject jsonObject = null;
                if (qfMessage.containsKey("shareInfo")) {
                    jsonObject = qfMessage.getJsonObjectExt("shareInfo");
                }

                if (jsonObject != null) {
                    String shareTitle = "";
                    String shareContent = "";
                    String shareImageURL = "";
                    String shareDirect = "";
                    String shareURL = "";
                    if (jsonObject.has("shareTitle")) {
                        shareTitle = jsonObject.getString("shareTitle");
                    }
                    if (jsonObject.has("shareContent")) {
                        shareContent = jsonObject.getString("shareContent");
                    }
                    if (jsonObject.has("shareImageURL")) {
                        shareImageURL = jsonObject.getString("shareImageURL");
                    }
                    if (jsonObject.has("shareDirect")) {
                        shareDirect = jsonObject.getString("shareDirect");
                    }
                    if (jsonObject.has("shareURL")) {
                        shareURL = jsonObject.getString("shareURL");
                    }

                    String detailTips = shareContent;
                    if (TextUtils.isEmpty(shareContent)) {
                        detailTips = "点击查看详情";
                    }

                    receivePictureViewHolder.shareTitle.setText(shareTitle);
                    receivePictureViewHolder.shareContent.setText(detailTips);

                    if (!TextUtils.isEmpty(shareImageURL)) {
                        ImageLoader.INSTANCE.loadUrl(receivePictureViewHolder.image, shareImageURL, ImageLoaderConfig.Companion.newBuilder().placeholder(R.color.color_c3c3c3).errorImage(R.color.color_c3c3c3).build());
                    } else {
                        ImageLoader.INSTANCE.loadResource(receivePictureViewHolder.image, R.mipmap.ic_launcher, ImageLoaderConfig.Companion.newBuilder().placeholder(R.color.color_c3c3c3).errorImage(R.color.color_c3c3c3).build());
                    }

                    String finalShareDirect = shareDirect;
                    String finalShareURL = shareURL;
                    receivePictureViewHolder.pictureLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            String shareUrl = finalShareDirect;
                            if (TextUtils.isEmpty(shareUrl)) {
                                shareUrl = finalShareURL;
                            }
                            AppUtils.openUrl(getAppContext(), shareUrl, false);
                        }
                    });
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            //长按可以引用、删除
            receivePictureViewHolder.pictureLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    ChatLongClickPopupWindow.create(getAppContext()).setMode(1)
                            .addItem(new QuoteMenuItem(qfMessage)) // 引用
                            .addItem(new DeleteMenuItem(qfMessage)) // 删除
                            .show(receivePictureViewHolder.pictureLayout);
                    return true;
                }
            });
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    // ---- members from ChatActivityAdapter.8.java ----
    public static final int TYPE_SEND_TEXT = 2;

    /**
     * Views of a received person or business card (view type 30), filled by bindRecvShareCard.
     */
    public static class ReceivePictureUserViewHolder extends RecyclerView.ViewHolder {
        public ImageView avatar;
        public LinearLayout pictureLayout;
        public TextView receiveName;
        public ImageView userHead;
        public TextView timestamp;
        public TextView userName;
        public TextView msg;

        public ReceivePictureUserViewHolder(View view) {
            super(view);
            userHead = view.findViewById(R.id.iv_userhead);
            timestamp = view.findViewById(R.id.timestamp);
            avatar = view.findViewById(R.id.smv_avatar);
            receiveName = view.findViewById(R.id.tv_receive_name);
            userName = view.findViewById(R.id.tv_user_name);
            pictureLayout = view.findViewById(R.id.row_recv_pic);
            msg = view.findViewById(R.id.tv_msg);
        }
    }

    /**
     * Binds a received card share from shareInfo: title as the name, image or the launcher icon,
     * and a label chosen by is_user. A value of 1 or a missing key gives the personal-card label,
     * and any other value gives the business-card label. Tapping opens shareDirect, and a long
     * press offers quote and delete.
     */
    public final void bindRecvShareCard(RecyclerView.ViewHolder holderParam, int positionParam, final QfMessage message) {
        try {
            ReceivePictureUserViewHolder holder = (ReceivePictureUserViewHolder) holderParam;
            bindTimestamp(holder.timestamp, positionParam);
            bindUserHead(message, holder.userHead);
            bindFromNickname(message, holder.receiveName);
            try {
                if (message.containsKey("shareInfo")) {
                    JSONObject jsonObject = message.getJsonObjectExt("shareInfo");
                    if (jsonObject != null) {
                        String shareTitle = "";
                        if (jsonObject.has("shareTitle")) {
                            shareTitle = jsonObject.getString("shareTitle");
                        }

                        String shareImageUrl = "";
                        if (jsonObject.has("shareImageURL")) {
                            shareImageUrl = jsonObject.getString("shareImageURL");
                        }

                        if (jsonObject.has("is_user")) {
                            int is_user = jsonObject.getInt("is_user");
                            if (is_user != 1) {
                                holder.msg.setText("企业名片");
                            } else {
                                holder.msg.setText("个人名片");
                            }
                        } else {
                            holder.msg.setText("个人名片");
                        }

                        String shareUrl = "";
                        if (jsonObject.has("shareDirect")) {
                            shareUrl = jsonObject.getString("shareDirect");
                        }
                        final String finalShareDirect = shareUrl;
                        holder.userName.setText(shareTitle);
                        if (!TextUtils.isEmpty(shareImageUrl)) {
                            ImageLoader.instance.loadUrl(holder.avatar, shareImageUrl, ImageLoaderConfig.factory
                                    .builder().placeholder(R.color.color_c3c3c3).
                                            error(R.color.color_c3c3c3)
                                    .build());
                        } else {
                            ImageLoader.instance.loadResource(holder.avatar, R.mipmap.ic_launcher, ImageLoaderConfig.factory
                                    .builder().placeholder(R.color.color_c3c3c3).
                                            error(R.color.color_c3c3c3)
                                    .build());
                        }
                        holder.pictureLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                AppUtils.openUrl(getAppContext(), finalShareDirect, false);

                            }
                        });
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            holder.pictureLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ChatLongClickPopupWindow.create(getAppContext())
                            .setMode(1)
                            .addItem(new ChatActivityAdapter.QuoteMenuItem(message))
                            .addItem(new ChatActivityAdapter.DeleteMenuItem(message))
                            .show(holder.pictureLayout);
                    return true;
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The sent form of the card share (view type 31), with the user's own avatar, send progress
     * and recall in the long-press menu. Unlike the received form, a null shareInfo object is not
     * checked here, and the outer catch handles it.
     */
    public final void bindSentShareCard(RecyclerView.ViewHolder holder1, int position, final QfMessage message) {
        try {
            final SentSharedViewHolder sharedViewHolder = (SentSharedViewHolder) holder1;
            bindTimestamp(sharedViewHolder.timestamp, position);
            bindAvatar(sharedViewHolder.userHead);
            bindProgress(position, sharedViewHolder.sendingProgress, sharedViewHolder.status);
            try {
                if (message.containsKey("shareInfo")) {
                    JSONObject jsonObject = message.getJsonObjectExt("shareInfo");
                    String shareTitle = "";
                    if (jsonObject.has("shareTitle")) {
                        shareTitle = jsonObject.getString("shareTitle");
                    }

                    String shareImageUrl = "";
                    if (jsonObject.has("shareImageURL")) {
                        shareImageUrl = jsonObject.getString("shareImageURL");
                    }
                    if (jsonObject.has("is_user")) {
                        int is_user = jsonObject.getInt("is_user");
                        if (is_user != 1) {
                            sharedViewHolder.msg.setText("企业名片");
                        }else{
                            sharedViewHolder.msg.setText("个人名片");
                        }
                    } else {
                        sharedViewHolder.msg.setText("个人名片");
                    }
                    String shareUrl = "";
                    if (jsonObject.has("shareDirect")) {
                        shareUrl = jsonObject.getString("shareDirect");
                    }
                    final String finalShareDirect = shareUrl;
                    sharedViewHolder.userName.setText(shareTitle);
                    if (!TextUtils.isEmpty(shareImageUrl)) {
                        ImageLoader.instance.loadUrl(sharedViewHolder.avatar, shareImageUrl, ImageLoaderConfig.factory
                                .builder().error(R.color.color_c3c3c3).
                                        placeholder(R.color.color_c3c3c3)
                                .build());
                    } else {
                        ImageLoader.instance.loadResource(sharedViewHolder.avatar, R.mipmap.ic_launcher, ImageLoaderConfig.factory
                                .builder().error(R.color.color_c3c3c3).
                                        placeholder(R.color.color_c3c3c3)
                                .build());
                    }
                    sharedViewHolder.pictureLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AppUtils.openUrl(getAppContext(), finalShareDirect, false);
                        }
                    });
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            sharedViewHolder.pictureLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ChatLongClickPopupWindow.create(getAppContext())
                            .setMode(2)
                            .addItem(new ChatActivityAdapter.QuoteMenuItem(message))
                            .addItem(new ChatActivityAdapter.DeleteMenuItem(message))
                            .addItem(new ChatActivityAdapter.RecallMenuItem(message))
                            .show(sharedViewHolder.pictureLayout);
                    return true;
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds a pushed template (view type 37) from showData: title, date, an optional list of
     * settings in the nested adapter, optional content and an optional detail link. The content's
     * top margin is 0 without the list and a dimension resource with it. A non-empty url shows the
     * detail row and makes the whole row open it.
     */
    public final void bindTemplate(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        TemplateViewHolder tempViewHolder = (TemplateViewHolder) holder;
        bindTimestamp(tempViewHolder.timestampView, position);
        final ServicePushTemplateEntity entity = JSON.parseObject(message.getStringExt("showData"), ServicePushTemplateEntity.class);
        tempViewHolder.titleView.setText(entity.getTitle());
        tempViewHolder.dateView.setText(entity.getDate());
        if (entity.getSetting() != null && entity.getSetting().size() > 0) {
            tempViewHolder.recyclerView.setVisibility(View.VISIBLE);
            tempViewHolder.getTemplateAdapter().setData(entity.getSetting());
        } else {
            tempViewHolder.recyclerView.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(entity.getContent())) {
            tempViewHolder.contentView.setVisibility(View.VISIBLE);
            tempViewHolder.contentView.setText(entity.getContent());
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tempViewHolder.contentView.getLayoutParams();
            // The list's visibility has to be set above before this check, because the margin is
            // chosen from it.
            if (tempViewHolder.recyclerView.getVisibility() == View.GONE) {
                layoutParams.topMargin = 0;
            } else {
                layoutParams.topMargin = (int) ResourceUtils.getDimension(R.dimen.template_content_margin_top);
            }
        } else {
            tempViewHolder.contentView.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(entity.getUrl())) {
            tempViewHolder.detailLayout.setVisibility(View.VISIBLE);
            tempViewHolder.dividerView.setVisibility(View.VISIBLE);
            tempViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppUtils.openUrl(getAppContext(), entity.getUrl(), false);
                }
            });
        } else {
            tempViewHolder.detailLayout.setVisibility(View.GONE);
            tempViewHolder.dividerView.setVisibility(View.GONE);
        }
    }

    /**
     * Binds received text, shared by view types 0 and 35. Type 0 reads the text content, and 35
     * reads a pushed ServicePushTextEntity from showData. Limited messages show their limitedStr
     * or a fixed not-supported text. redirct entries become link spans, then FreeCopy selection
     * and the quote box are set up.
     */
    public final void bindReceiveReference(RecyclerView.ViewHolder holderParam, int positionParam, final QfMessage message) {
        try {
            ReceiveReferenceViewHolder holder = (ReceiveReferenceViewHolder) holderParam;
            bindTimestamp(holder.timestamp, positionParam);
            bindUserHead(message, holder.userHead);
            bindFromNickname(message, holder.receiveName);
            SpannableStringBuilder span = new SpannableStringBuilder();
            String content = "";
            // Recomputed because this holder serves both plain text (0) and pushed text (35).
            if (getItemViewType(positionParam) == 0) {
                if (message.getContentObject() instanceof QfTextMessageContent) {
                    QfTextMessageContent textMessageContent = (QfTextMessageContent) message.getContentObject();
                    content = textMessageContent.getMessageText();
                }
            } else {
                ServicePushTextEntity textEntity = JSON.parseObject(message.getStringExt("showData"), ServicePushTextEntity.class);
                content = textEntity.getContent();
            }
            // A limited message replaces the real content, and the redirect links below are added
            // to the replacement text.
            if (MessageLimitUtils.isLimited(message)) {
                String message1 = message.getStringExt("limitedStr");
                if (TextUtils.isEmpty(message1)) {
                    message1 = "暂不支持此类型消息";
                }
                span = SmileUtils.getSmiledText(appContext, message1);
            } else {
                span = SmileUtils.getSmiledText(appContext, content, holder.content,R.color.color_15bfff);
            }
            JSONArray redirectsArray = null;
            try {
                redirectsArray = message.getJsonArrayExt("redirct");
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (redirectsArray != null) {
                    List<ChatAdminDirectEntity> redirects = JSON.parseArray(redirectsArray.toString(), ChatAdminDirectEntity.class);
                    for (ChatAdminDirectEntity adminDirectEntity : redirects) {
                        TitleTagUtil.addRedirectLink(appContext, holder.content, span, adminDirectEntity.getRedirect_name(), adminDirectEntity.getRedirct_url(),R.color.color_15bfff);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            holder.content.setText(span, TextView.BufferType.SPANNABLE);
            showFreeCopyPopup(message, holder.content, positionParam, false);
            bindReference(holder.referenceLayout, message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds sent text (view type 1) with the user's own avatar, receipts, send progress and the
     * quote box. Text that fully matches one of the chat_file, chat_map, chat_picture, chat_voice
     * or chat_video string resources, treated as regular expressions by String.matches, has that
     * literal text replaced by replace_chat_error. FreeCopy is enabled with the sent-message menu.
     */
    public final void bindSendFail(RecyclerView.ViewHolder holderparam, int position, final QfMessage message) {

        try {
            SendFailViewHolder holder = (SendFailViewHolder) holderparam;
            bindTimestamp(holder.time, position);
            bindAvatar(holder.userHead);
            bindStatusIcons(holder.ack, holder.delivered, message);
            bindProgress(position, holder.progressBar, holder.sendFailIcon);
            bindReference(holder.referenceLayout, message);
            QfTextMessageContent mContent = (QfTextMessageContent) message.getContentObject();
            String content = mContent.getMessageText();
            SpannableStringBuilder span = new SpannableStringBuilder();
            // matches needs the whole content to fit the pattern, while replace substitutes the
            // literal resource text, so the two steps use the resource differently.
            if (content.matches(appContext.getResources().getString(R.string.chat_file))) {
                String message1 = content.replace(appContext.getResources().getString(R.string.chat_file), appContext.getResources().getString(R.string.replace_chat_error));
                span = SmileUtils.getSmiledText(appContext, message1);

            } else if (content.matches(appContext.getResources().getString(R.string.chat_map))) {
                String message1 = content.replace(appContext.getResources().getString(R.string.chat_map), appContext.getResources().getString(R.string.replace_chat_error));
                span = SmileUtils.getSmiledText(appContext, message1);
            } else if (content.matches(appContext.getResources().getString(R.string.chat_picture))) {
                String message1 = content.replace(appContext.getResources().getString(R.string.chat_picture), appContext.getResources().getString(R.string.replace_chat_error));
                span = SmileUtils.getSmiledText(appContext, message1);

            } else if (content.matches(appContext.getResources().getString(R.string.chat_voice))) {
                String message1 = content.replace(appContext.getResources().getString(R.string.chat_voice), appContext.getResources().getString(R.string.replace_chat_error));
                span = SmileUtils.getSmiledText(appContext, message1);

            } else if (content.matches(appContext.getResources().getString(R.string.chat_video))) {
                String message1 = content.replace(appContext.getResources().getString(R.string.chat_video), appContext.getResources().getString(R.string.replace_chat_error));
                span = SmileUtils.getSmiledText(appContext, message1);

            } else if (MessageLimitUtils.isLimited(message)) {
                String message1 = message.getStringExt("limitedStr");
                if (TextUtils.isEmpty(message1)) {
                    message1 = "暂不支持此类型消息";
                }
                span = SmileUtils.getSmiledText(appContext, message1);
            } else {
                span = SmileUtils.getSmiledText(appContext, content, holder.content,R.color.color_b0edff);
            }
            holder.content.setText(span, TextView.BufferType.SPANNABLE);
            showFreeCopyPopup(message, holder.content, position, true);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * Delegates to showSendTime, which decides from the previous row whether this row's time
     * header shows.
     */
    public final void bindTimestamp(TextView timestamp, int position) {
        showSendTime(timestamp, position);
    }

    /**
     * Loads the sender's avatar: peerAvatar for single chats when it is non-empty, otherwise the
     * message's from_avatar. A tap opens the sender's profile by from_uid, or
     * ServiceDetailActivity when selectedPosition is 0 or more. A long press in group chats hands
     * the sender's uid and nickname to the PairListener.
     */
    public final void bindUserHead(final QfMessage message, ImageView userHead) {
        String avatarUrl = message.getStringExt("from_avatar");
        if (!TextUtils.isEmpty(peerAvatar) && message.getChat_type() == 1) {
            AvatarLoader.instance.loadAvatar(userHead, Uri.parse("" + peerAvatar));
        } else {
            AvatarLoader.instance.loadAvatar(userHead, Uri.parse("" + avatarUrl));
        }
        userHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (getSelectedPosition(ChatActivityAdapter.this) < 0) {
                    Intent intent = new Intent(getAppContext(), PersonHomeActivity.class);
                    intent.putExtra("uid", message.getStringExt("from_uid"));
                    getAppContext().startActivity(intent);
                } else {
                    Intent intent1 = new Intent(getAppContext(), ServiceDetailActivity.class);
                    intent1.putExtra("service_id", getSelectedPosition(ChatActivityAdapter.this));
                    getAppContext().startActivity(intent1);
                }

            }
        });
        userHead.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                if (message.getChat_type() != 1) {
                    String nick_name = message.getStringExt("from_nickname");
                    String send_uid = message.getStringExt("from_uid");
                    if (getPairListener(ChatActivityAdapter.this) != null) {
                        getPairListener(ChatActivityAdapter.this).onPairResult(send_uid, nick_name);
                    }
                }
                // Returning true consumes the long press, so no click follows it, even in single
                // chats where nothing is done.
                return true;
            }
        });
    }

    // ---- members from ChatActivityAdapter.9.java ----
    public Handler mainHandler;
    public static final int TYPE_HEADER = 2;
    public static final int TYPE_FILE_SENT = 41;
    public String selectedText;


    /**
     * Binds the received video row (view type 9, ReceivedImageViewHolder): sender avatar and name,
     * the remote cover with rounded corners, and the length and size labels. A tap plays the
     * remote url in VideoPlayActivity and marks the message read first. A long press offers save,
     * quote and delete.
     */
    public final void bindSentVideo(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        final ReceivedImageViewHolder viewHolder = (ReceivedImageViewHolder) holder;

        bindTimestamp(viewHolder.timestampView, position);
        bindUserHead(message, viewHolder.avatarView);
        bindFromNickname(message, viewHolder.receiveNameView);
        viewHolder.coverImage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ChatLongClickPopupWindow.create(ChatActivityAdapter.getAppContext())
                        .setMode(1)
                        .addItem(new SaveVideoMenuItem(message))
                        .addItem(new QuoteMenuItem(message))
                        .addItem(new DeleteMenuItem(message))
                        .show(viewHolder.contentImage);
                return true;
            }
        });
        final QfVideoMessageContent content = (QfVideoMessageContent) message.getContentObject();
        content.getLocal_path();
        content.getLocal_cover();
        final String url = content.getUrl();
        final String cover = content.getCover();
        final float length = content.getLength();
        final long size = content.getSize();
        // Length and size are written only when positive, so a zero value leaves the text a
        // recycled row had.
        if (length > 0.0F) {
            // The length is truncated to whole seconds before formatting, so 12.7 is shown as 12
            // seconds.
            String s = TimeFormatter.formatSeconds((int) length);
            viewHolder.lengthView.setText("" + s);
        }
        if (size > 0L) {
            String s = FileSizeUtils.formatSize(size);
            viewHolder.sizeView.setText(s);
        }
        // This layout shows the cover image; the plain content image stays hidden.
        viewHolder.contentImage.setVisibility(View.GONE);
        viewHolder.coverImage.setVisibility(View.VISIBLE);
        Uri build = Uri.parse(cover);
        ImageLoader.INSTANCE.load(viewHolder.coverImage, build, ImageLoaderConfig.Companion.placeholder(cornerBackground).error(cornerBackground).cornerRadius(3).build());
        viewHolder.coverImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String playPath = url;
                String playCover = cover;
                Intent intent = new Intent(getActivity(ChatActivityAdapter.this), VideoPlayActivity.class);
                intent.putExtra("video_path", playPath);
                intent.putExtra("show_long_click_dialog", false);
                intent.putExtra("cover_url", playCover);
                intent.putExtra("width", content.getWidth());
                intent.putExtra("height", content.getHeight());
                intent.putExtra("no_loop", false);
                handleVideoOpen(ChatActivityAdapter.this, message);
                getActivity(ChatActivityAdapter.this).startActivity(intent);
            }
        });

    }

    /**
     * Binds the video row for view type 8 (ReceivedVideoViewHolder with the sent layout): own
     * avatar and receipts, a cover and playback path that prefer local files, and upload progress.
     * The long press offers quote, delete and recall.
     */
    public final void bindReceivedVideo(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        final ReceivedVideoViewHolder viewHolder = (ReceivedVideoViewHolder) holder;

        bindTimestamp(viewHolder.timeView, position);
        bindAvatar(viewHolder.headImage);
        bindStatusIcons(viewHolder.ackView, viewHolder.deliveredView, message);

        final QfVideoMessageContent content = (QfVideoMessageContent) message.getContentObject();
        final String localPath = content.getLocal_path();
        final String localCover = content.getLocal_cover();
        final String url = content.getUrl();
        final String cover = content.getCover();
        final float length = content.getLength();
        final long size = content.getSize();
        viewHolder.contentImage.setVisibility(View.GONE);
        viewHolder.coverImage.setVisibility(View.VISIBLE);
        // 有本地封面时优先显示本地封面
        Uri build = TextUtils.isEmpty(localCover) ? Uri.parse(cover) : Uri.parse("file://" + PathUtils.toAbsolutePath(localCover));
        ImageLoader.INSTANCE.load(viewHolder.coverImage, build, ImageLoaderConfig.Companion.error(cornerBackground).placeholder(cornerBackground).cornerRadius(3).build());
        viewHolder.coverImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Playback prefers the local file as well, so a video sent from this device plays
                // without downloading.
                String playPath = TextUtils.isEmpty(localPath) ? url : localPath;
                String playCover = TextUtils.isEmpty(localCover) ? cover : localCover;
                Intent intent = new Intent(getActivity(ChatActivityAdapter.this), VideoPlayActivity.class);
                intent.putExtra("video_path", playPath);
                intent.putExtra("show_long_click_dialog", false);
                intent.putExtra("cover_url", playCover);
                intent.putExtra("width", content.getWidth());
                intent.putExtra("height", content.getHeight());
                intent.putExtra("no_loop", false);
                getActivity(ChatActivityAdapter.this).startActivity(intent);
            }
        });
        if (length > 0.0F) {
            String s = TimeFormatter.formatSeconds((int) length);
            viewHolder.lengthView.setText(s);
        }
        if (size > 0L) {
            String s = FileSizeUtils.formatSize(size);
            viewHolder.sizeView.setText(s);
        }

        viewHolder.coverImage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ChatLongClickPopupWindow.create(ChatActivityAdapter.getAppContext())
                        .setMode(2)
                        .addItem(new QuoteMenuItem(message))
                        .addItem(new DeleteMenuItem(message))
                        .addItem(new RecallMenuItem(message))
                        .show(viewHolder.contentImage);
                return true;
            }
        });
        // The spinner and failure icon come from updateSendStatus; the percentage label below is
        // handled separately.
        bindProgress(position, viewHolder.progressBar, viewHolder.statusIcon);
        // 发送中
        if (message.getSend_status() == 1) {
            viewHolder.percentageView.setVisibility(View.VISIBLE);
            viewHolder.percentageView.setText("0%");
            message.setMessageSendStatusListener(new QfMessage.MessageSendStatusListener() {
                @Override
                public void onProgress(final int percentage) {
                    getActivity(ChatActivityAdapter.this).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            viewHolder.percentageView.setText(percentage + "%");
                        }
                    });
                }
                @Override
                public void onSuccess() {
                    getActivity(ChatActivityAdapter.this).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            viewHolder.progressBar.setVisibility(View.GONE);
                            viewHolder.percentageView.setVisibility(View.GONE);
                        }
                    });
                }
                @Override
                public void onError(int code, String error) {
                    getActivity(ChatActivityAdapter.this).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            viewHolder.progressBar.setVisibility(View.GONE);
                            viewHolder.percentageView.setVisibility(View.GONE);
                            viewHolder.statusIcon.setVisibility(View.VISIBLE);
                        }
                    });
                }
            });
        } else {
            viewHolder.percentageView.setVisibility(View.GONE);
        }
    }

    /**
     * Binds a received voice message. The avatar moves down 7 dp when the sender name is visible,
     * and the length is shown with a trailing quote mark, for example 5". A fresh
     * VoicePlayListener, told whether the voice is unheard, handles taps. The animated icon shows
     * when chatName equals this message id. Download status 0 or 3 starts reloadMessage, 1 shows
     * the spinner and 2 hides it.
     */
    public final void bindReceivedVoice(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        final ItemVoice_ReceivedViewHolder viewHolder = (ItemVoice_ReceivedViewHolder) holder;
        if (voiceHolders.containsValue(message.getId()) == false) voiceHolders.put(message.getId(), viewHolder);
        bindTimestamp(viewHolder.timestampView, position);
        bindUserHead(message, viewHolder.avatarView);
        bindFromNickname(message, viewHolder.receiveNameView);
        if (viewHolder.receiveNameView.getVisibility() == View.VISIBLE) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewHolder.avatarView.getLayoutParams();
            params.topMargin = AbiUtils.dp2px(appContext, 7.0F);
        } else {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewHolder.avatarView.getLayoutParams();
            params.topMargin = AbiUtils.dp2px(appContext, 0.0F);
        }
        QfVoiceMessageContent content = (QfVoiceMessageContent) message.getContentObject();

        // 语音时间
        int length = content.getLength();
        if (length > 0) {
            viewHolder.lengthView.setText(length + "\"");
            viewHolder.lengthView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.lengthView.setVisibility(View.INVISIBLE);
        }
        // 语音听否
        boolean isHear = content.getListened();
        // The last argument is true for an unheard voice, so the listener can manage the unread
        // dot.
        VoicePlayListener listener = new VoicePlayListener(message, viewHolder.voiceIcon, viewHolder.unreadIcon, this, !isHear);
        // Replacing the entry keeps bindReference pointing at the listener of the latest bind.
        listenersByKey.remove(message.getId());
        listenersByKey.put(message.getId(), listener);
        viewHolder.voiceLayout.setOnClickListener(listener);
        viewHolder.voiceLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ChatLongClickPopupWindow.create(ChatActivityAdapter.getAppContext())
                        .setMode(1)
                        .addItem(new QuoteMenuItem(message))
                        .addItem(new DeleteMenuItem(message))
                        .show(viewHolder.voiceLayout);
                return true;
            }
        });
        if (getChatName() != null && getChatName().equals(message.getId())) {
            viewHolder.voiceIcon.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.voice_from_icon));
            AnimationDrawable animation = (AnimationDrawable) viewHolder.voiceIcon.getDrawable();
            animation.start();

        } else {
            viewHolder.voiceIcon.setImageResource(R.mipmap.icon_voice_chatfrom_playing_03);
        }

        // 语音听否
        if (content.getListened()) viewHolder.unreadIcon.setVisibility(View.INVISIBLE);
        else viewHolder.unreadIcon.setVisibility(View.VISIBLE);
        // 0未下载 1下载中  2已下载 3下载失败
        int downloadStatus = content.getDownload_status();
        // Statuses 0 (not downloaded) and 3 (failed) start a load on every bind until the status
        // changes; the load redraws this row on success.
        switch (downloadStatus){
            case 0:
            case 3:
                viewHolder.sendingProgress.setVisibility(View.GONE);
                reloadMessage(message, position);
                break;
            case 1:
                viewHolder.sendingProgress.setVisibility(View.VISIBLE);
                break;
            case 2:
                viewHolder.sendingProgress.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Binds a sent voice message: own avatar, receipts, a length label and a bubble widened by
     * setLocationWidth. Taps go to a VoicePlayListener stored by message id. While sending, each
     * progress, success or error callback asks for a coalesced list refresh instead of updating
     * views directly.
     */
    public final void bindSentVoice(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        final SentVoiceViewHolder viewHolder = (SentVoiceViewHolder) holder;
        bindTimestamp(viewHolder.timeView, position);
        bindAvatar(viewHolder.headImage);
        bindStatusIcons(viewHolder.ackView, viewHolder.deliveredView, message);

        QfVoiceMessageContent content = (QfVoiceMessageContent) message.getContentObject();
        int length = content.getLength();
        if (length > 0) {
            viewHolder.lengthView.setText(length + "\"");
            viewHolder.lengthView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.lengthView.setVisibility(View.INVISIBLE);
        }
        // The bubble grows with the voice length; see setLocationWidth for the steps.
        setLocationWidth(length, viewHolder.voiceLayout);
        VoicePlayListener listener = new VoicePlayListener(message, viewHolder.voiceIcon, viewHolder.statusIcon, this, false);
        listenersByKey.put(message.getId(), listener);
        viewHolder.voiceLayout.setOnClickListener(listener);
        viewHolder.voiceLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ChatLongClickPopupWindow.create(ChatActivityAdapter.getAppContext())
                        .setMode(2)
                        .addItem(new QuoteMenuItem(message))
                        .addItem(new DeleteMenuItem(message))
                        .addItem(new RecallMenuItem(message))
                        .show(viewHolder.voiceLayout);
                return true;
            }
        });

        if (getChatName() != null && getChatName().equals(message.getId())) {
            viewHolder.voiceIcon.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.voice_to_icon));
            AnimationDrawable animation = (AnimationDrawable) viewHolder.voiceIcon.getDrawable();
            animation.start();
        } else {
            viewHolder.voiceIcon.setImageResource(R.mipmap.icon_voice_chatto_playing_03);
        }
        bindProgress(position, viewHolder.sendingProgress, viewHolder.statusIcon);
        if (message.getSend_status() == 1){
            message.setMessageSendStatusListener(new QfMessage.MessageSendStatusListener() {
                @Override
                public void onProgress(int percent) {
                    // requestRefresh drops the call while a refresh is already queued, so frequent
                    // progress callbacks do not flood the handler.
                    ChatActivityAdapter.this.requestRefresh();
                }
                @Override
                public void onSuccess() {
                    ChatActivityAdapter.this.requestRefresh();
                }
                @Override
                public void onError(int code, String error) {
                    ChatActivityAdapter.this.requestRefresh();
                }
            });
        }
    }

    /**
     * Views of a keyword-reply row (view type 39). Field initializers run right after
     * super(itemView), so getView can already find the child views. The constructor gives the
     * nested list a vertical layout manager and its own KeyWordReplyAdapter.
     */
    public class KeyWordReplyView extends BaseView {
        public TextView timestampView = (TextView) getView(R.id.timestamp);
        public ImageView avatarView = (ImageView) getView(R.id.iv_userhead);
        public TextView nameView = (TextView) getView(R.id.tv_receive_name);
        public RelativeLayout recvPicLayout = (RelativeLayout) getView(R.id.row_recv_pic);
        public LinearLayout messageLayout = (LinearLayout) getView(R.id.ll_received_message);
        public MaxWidthRecyclerView rv_list = (MaxWidthRecyclerView) getView(R.id.rlv_keyword_list);
        public LinearLayoutManager layoutManager;
        public KeyWordReplyAdapter adapter;

        public KeyWordReplyView(@NonNull View itemView) {
            super(itemView);
            layoutManager = new LinearLayoutManager(ChatActivityAdapter.getAppContext());
            rv_list.setLayoutManager(layoutManager);
            adapter = new KeyWordReplyAdapter(ChatActivityAdapter.getAppContext());
            rv_list.setAdapter(adapter);
        }
    }

    /**
     * Span styling that keeps the text view's link colour but removes the underline.
     */
    public class LinkSpan extends ClickableSpan {

        @Override
        public void onClick(@NonNull View widget) {

        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(ds.linkColor);
            ds.setUnderlineText(false);
        }
    }

    /**
     * Menu entry that saves the message's remote video through downloadVideo under a per-tap
     * unique file name.
     */
    public class SaveVideoMenuItem implements ChatLongClickPopupWindow.MenuAction {
        public final QfMessage message;

        public SaveVideoMenuItem(QfMessage message) {
            this.message = message;
        }

        @NonNull
        @Override
        public String getText() {
            return "保存";
        }

        @NonNull
        @Override
        public View.OnClickListener getOnClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String url = ((QfVideoMessageContent) message.getContentObject()).getUrl();
                    String fileName = "qf_im_video_" + String.valueOf(System.currentTimeMillis());
                    downloadVideoStatic(ChatActivityAdapter.this, url, fileName);
                }
            };
        }
    }

    /**
     * Menu entry that removes the message object, not a position, from the conversation's list and
     * from ChatMsgDB, then queues a refresh and a scroll to the old last index. Removing by object
     * avoids depending on index alignment between messages2 and the conversation's list.
     */
    public class DeleteMenuItem implements ChatLongClickPopupWindow.MenuAction {
        public final QfMessage message;

        public DeleteMenuItem(QfMessage message) {
            this.message = message;
        }

        @NonNull
        @Override
        public String getText() {
            return "删除";
        }

        @NonNull
        @Override
        public View.OnClickListener getOnClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (message != null) {
                            getConversation(ChatActivityAdapter.this).getMessageList().remove(message);
                            ChatMsgDB.deleteMessage(message);
                        }
                        ChatActivityAdapter.this.uiHandler.sendEmptyMessage(0);
                        Message menuMsg = ChatActivityAdapter.this.uiHandler.obtainMessage(2);
                        menuMsg.arg1 = ChatActivityAdapter.this.getItemCount() - 1;
                        ChatActivityAdapter.this.uiHandler.sendMessage(menuMsg);
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
            };
        }
    }

    // ---- members from ChatActivityAdapter.10.java ----


    public static final int MENU_INDEX = 2;


    //发送的语音
    public static class SentVoiceViewHolder extends RecyclerView.ViewHolder {
        /**
         * Views of a sent voice row (view type 6, row_sent_voice), filled by bindSentVoice.
         */
        public TextView timeView;
        public ImageView headImage;
        public RelativeLayout voiceLayout;
        public ImageView voiceIcon;
        public TextView lengthView;
        public ImageView statusIcon;
        public TextView ackView;
        public TextView deliveredView;
        public ProgressBar sendingProgress;

        public SentVoiceViewHolder(View view) {
            super(view);
            this.timeView = (TextView) view.findViewById(R.id.tv_time);
            this.headImage = (ImageView) view.findViewById(R.id.sdv_head);
            this.voiceLayout = (RelativeLayout) view.findViewById(R.id.ll_voice);
            this.voiceIcon = (ImageView) view.findViewById(R.id.iv_voice);
            this.lengthView = (TextView) view.findViewById(R.id.tv_length);
            this.statusIcon = (ImageView) view.findViewById(R.id.msg_status);
            this.ackView = (TextView) view.findViewById(R.id.tv_ack);
            this.deliveredView = (TextView) view.findViewById(R.id.tv_delivered);
            this.sendingProgress = (ProgressBar) view.findViewById(R.id.pb_sending);
        }
    }

    //接收到的语音
    public static class ItemVoice_ReceivedViewHolder extends RecyclerView.ViewHolder {
        /**
         * Views of a received voice row (view type 7, row_received_voice), filled by
         * bindReceivedVoice.
         */
        public TextView timestampView;
        public TextView receiveNameView;
        public ImageView avatarView;
        public RelativeLayout voiceLayout;
        public ImageView voiceIcon;
        public TextView lengthView;
        public ImageView unreadIcon;//未读
        public ProgressBar sendingProgress;//进度

        public ItemVoice_ReceivedViewHolder(View view) {
            super(view);
            this.timestampView = (TextView) view.findViewById(R.id.timestamp);
            this.receiveNameView = (TextView) view.findViewById(R.id.tv_receive_name);
            this.avatarView = (ImageView) view.findViewById(R.id.iv_userhead);
            this.voiceLayout = (RelativeLayout) view.findViewById(R.id.ll_voice);
            this.voiceIcon = (ImageView) view.findViewById(R.id.iv_voice);
            this.lengthView = (TextView) view.findViewById(R.id.tv_length);
            this.unreadIcon = (ImageView) view.findViewById(R.id.iv_unread_voice);
            this.sendingProgress = (ProgressBar) view.findViewById(R.id.pb_sending);
        }
    }

    //发送的文件
    public static class SentFileViewHolder extends RecyclerView.ViewHolder {
        /**
         * Views of a sent file row (view type 10); onBindViewHolder has no branch for this holder.
         */
        public TextView timestampView;
        public ImageView avatarView;
        public LinearLayout fileContainer;
        public TextView fileNameView;

        public TextView fileSizeView;

        public TextView fileStateView;
        public ImageView statusIcon;
        public TextView ackView;
        public TextView deliveredView;
        public ProgressBar sendingProgress;
        public TextView percentageView;
        public LinearLayout gifContainer;
        public ImageView gifImage;

        public SentFileViewHolder(View view) {
            super(view);
            this.timestampView = (TextView) view.findViewById(R.id.timestamp);
            this.avatarView = (ImageView) view.findViewById(R.id.iv_userhead);
            this.fileContainer = (LinearLayout) view.findViewById(R.id.ll_file_container);
            this.fileNameView = (TextView) view.findViewById(R.id.tv_file_name);
            this.fileSizeView = (TextView) view.findViewById(R.id.tv_file_size);
            this.fileStateView = (TextView) view.findViewById(R.id.tv_file_state);
            this.statusIcon = (ImageView) view.findViewById(R.id.msg_status);
            this.ackView = (TextView) view.findViewById(R.id.tv_ack);
            this.deliveredView = (TextView) view.findViewById(R.id.tv_delivered);
            this.sendingProgress = (ProgressBar) view.findViewById(R.id.pb_sending);
            this.percentageView = (TextView) view.findViewById(R.id.percentage);
            this.gifContainer = (LinearLayout) view.findViewById(R.id.fl_gif);
            this.gifImage = (ImageView) view.findViewById(R.id.sdv_gif);
        }
    }

    //接收的文件
    public static class ReceivedFileViewHolder extends RecyclerView.ViewHolder {
        /**
         * Views of a received file row (view type 11); onBindViewHolder has no branch for this
         * holder.
         */
        public TextView timestampView;
        public TextView receiveNameView;
        public ImageView avatarView;
        public LinearLayout fileContainer;
        public TextView fileNameView;
        public TextView fileSizeView;
        public TextView fileStateView;
        public ImageView gifImage;
        public ProgressBar sendingProgress;

        public ReceivedFileViewHolder(View view) {
            super(view);
            this.timestampView = (TextView) view.findViewById(R.id.timestamp);
            this.receiveNameView = (TextView) view.findViewById(R.id.tv_receive_name);
            this.avatarView = (ImageView) view.findViewById(R.id.iv_userhead);
            this.fileContainer = (LinearLayout) view.findViewById(R.id.ll_file_container);
            this.fileNameView = (TextView) view.findViewById(R.id.tv_file_name);
            this.fileSizeView = (TextView) view.findViewById(R.id.tv_file_size);
            this.fileStateView = (TextView) view.findViewById(R.id.tv_file_state);
            this.sendingProgress = (ProgressBar) view.findViewById(R.id.pb_sending);
            this.gifImage = (ImageView) view.findViewById(R.id.sdv_gif);
        }
    }

    /**
     * Holder created for view type 9 with the received video layout; bindSentVideo fills it.
     */
    public static class ReceivedImageViewHolder extends RecyclerView.ViewHolder {
        public TextView receiveNameView;
        public TextView timestampView;
        public ImageView avatarView;
        public ImageView contentImage;
        public TextView sizeView;
        public TextView lengthView;
        public ImageView statusButton;
        public ImageView coverImage;

        public ReceivedImageViewHolder(View view) {
            super(view);
            this.receiveNameView = (TextView) view.findViewById(R.id.tv_receive_name);
            this.timestampView = (TextView) view.findViewById(R.id.timestamp);
            this.avatarView = (ImageView) view.findViewById(R.id.iv_userhead);
            this.contentImage = (ImageView) view.findViewById(R.id.chatting_content_iv);
            this.sizeView = (TextView) view.findViewById(R.id.chatting_size_iv);
            this.lengthView = (TextView) view.findViewById(R.id.chatting_length_iv);
            this.statusButton = (ImageView) view.findViewById(R.id.chatting_status_btn);
            this.coverImage = (ImageView) view.findViewById(R.id.sdv_cover);
        }
    }

    /**
     * Holder created for view type 8 with the sent video layout; bindReceivedVideo fills it,
     * including the upload percentage.
     */
    public static class ReceivedVideoViewHolder extends RecyclerView.ViewHolder {
        public TextView timeView;
        public ImageView headImage;
        public ImageView contentImage;
        public TextView sizeView;
        public TextView lengthView;
        public ImageView statusButton;
        public ProgressBar progressBar;
        public TextView percentageView;
        public ImageView statusIcon;
        public TextView ackView;
        public TextView deliveredView;
        public ImageView coverImage;

        public ReceivedVideoViewHolder(View view) {
            super(view);
            this.timeView = (TextView) view.findViewById(R.id.tv_time);
            this.headImage = (ImageView) view.findViewById(R.id.sdv_head);
            this.contentImage = (ImageView) view.findViewById(R.id.chatting_content_iv);
            this.sizeView = (TextView) view.findViewById(R.id.chatting_size_iv);
            this.lengthView = (TextView) view.findViewById(R.id.chatting_length_iv);
            this.statusButton = (ImageView) view.findViewById(R.id.chatting_status_btn);
            this.progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
            this.percentageView = (TextView) view.findViewById(R.id.percentage);
            this.statusIcon = (ImageView) view.findViewById(R.id.msg_status);
            this.ackView = (TextView) view.findViewById(R.id.tv_ack);
            this.deliveredView = (TextView) view.findViewById(R.id.tv_delivered);
            this.coverImage = (ImageView) view.findViewById(R.id.sdv_cover);
        }
    }

    //接收的图片
    public class ReceivedPictureViewHolder extends RecyclerView.ViewHolder {
        /**
         * Views of a received greeting (view type 20, row_received_cmd_greet), filled by
         * bindSayHiHolder.
         */
        public TextView timestampView;
        public ImageView avatarView;
        public ImageView pictureView;
        public TextView nameView;
        public TextView contentView;
        public VariableStateButton viewButton;
        public ProgressBar progressBar;
        public TextView percentageView;
        public RelativeLayout pictureRow;

        public ReceivedPictureViewHolder(View view) {
            super(view);
            this.timestampView = (TextView) view.findViewById(R.id.timestamp);
            this.avatarView = (ImageView) view.findViewById(R.id.iv_userhead);
            this.pictureView = (ImageView) view.findViewById(R.id.iv_receive_Picture);
            this.nameView = (TextView) view.findViewById(R.id.tv_name);
            this.contentView = (TextView) view.findViewById(R.id.tv_content);
            this.viewButton = (VariableStateButton) view.findViewById(R.id.bt_view);
            this.progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
            this.percentageView = (TextView) view.findViewById(R.id.percentage);
            this.pictureRow = (RelativeLayout) view.findViewById(R.id.row_recv_pic);
        }
    }

    /**
     * Views of a sent greeting (view type 21, row_sent_cmd_greet), filled by bindSayHi.
     */
    public class SayHiViewHolder extends RecyclerView.ViewHolder {
        public TextView timestampView;
        public ImageView avatarView, pictureView;
        public TextView contentView, ackView, deliveredView;
        public ProgressBar progressBar;
        public TextView percentageView;
        public VariableStateButton viewButton;
        public ImageView statusIcon;
        public RelativeLayout pictureRow;

        public SayHiViewHolder(View view) {
            super(view);
            this.timestampView = (TextView) view.findViewById(R.id.timestamp);
            this.avatarView = (ImageView) view.findViewById(R.id.iv_userhead);
            this.pictureView = (ImageView) view.findViewById(R.id.iv_send_Picture);
            this.contentView = (TextView) view.findViewById(R.id.tv_content);
            this.viewButton = (VariableStateButton) view.findViewById(R.id.bt_view);
            this.progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
            this.percentageView = (TextView) view.findViewById(R.id.percentage);
            this.statusIcon = (ImageView) view.findViewById(R.id.msg_status);
            this.ackView = (TextView) view.findViewById(R.id.tv_ack);
            this.deliveredView = (TextView) view.findViewById(R.id.tv_delivered);
            this.pictureRow = (RelativeLayout) view.findViewById(R.id.row_sent_pic);
        }
    }

    //发送的位置
    public static class SentLocationViewHolder extends RecyclerView.ViewHolder {
        /**
         * Views of a sent location row (view type 4), filled by bindSentLocation.
         */
        public TextView timeView;
        public ImageView headImage;
        public TextView locationView;
        public ImageView statusIcon;
        public TextView ackView;
        public TextView deliveredView;
        public ProgressBar sendingProgress;
        public RelativeLayout locationLayout;

        public SentLocationViewHolder(View view) {
            super(view);
            this.timeView = (TextView) view.findViewById(R.id.tv_time);
            this.headImage = (ImageView) view.findViewById(R.id.sdv_head);
            this.locationView = (TextView) view.findViewById(R.id.tv_location);
            this.statusIcon = (ImageView) view.findViewById(R.id.msg_status);
            this.ackView = (TextView) view.findViewById(R.id.tv_ack);
            this.deliveredView = (TextView) view.findViewById(R.id.tv_delivered);
            this.sendingProgress = (ProgressBar) view.findViewById(R.id.pb_sending);
            this.locationLayout = (RelativeLayout) view.findViewById(R.id.rel_location);
        }
    }

    /**
     * Views of a mixed push (view type 38): a header image and title plus a nested list for the
     * remaining entries.
     */
    public class NestedListViewHolder extends RecyclerView.ViewHolder {
        //时间
        public TextView timestampView;
        //顶部大标题
        public TextView topOuterTitle;
        //内容中标题
        public TextView topInnerTitle;
        //顶部图片
        public ImageView topImage;
        public MixedItemAdapter mixedAdapter;
        public RecyclerView recyclerView;

        public NestedListViewHolder(@NonNull View itemView) {
            super(itemView);
            timestampView = itemView.findViewById(R.id.tv_timestamp);
            topImage = itemView.findViewById(R.id.sdv_top);
            topInnerTitle = itemView.findViewById(R.id.tv_top_inner_title);
            topOuterTitle = itemView.findViewById(R.id.tv_top_outer_title);
            recyclerView = itemView.findViewById(R.id.recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(getAppContext()));
            mixedAdapter = new MixedItemAdapter(getAppContext());
            recyclerView.addItemDecoration(new MixedItemAdapter.ItemDivider(getAppContext()));
            // The nested list does not scroll on its own, so drags scroll the chat list.
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setAdapter(mixedAdapter);
        }

        public MixedItemAdapter getMixedAdapter() {
            return mixedAdapter;
        }
    }

    /**
     * Views of a sent mutual-match row (view type 19), filled by bindEncounterSent.
     */
    public class EncounterSentViewHolder extends RecyclerView.ViewHolder {
        public TextView timestampView;
        public ImageView avatarView,
                myHeaderView,//我的形象
                heHeaderView; // 他的形象
        public TextView ageView;//年龄
        public TextView heightView;// 身高
        public TextView pairDesView;
        public TextView ackView, deliveredView;
        public ProgressBar sendingProgress;
        public View dividerLine;

        public RelativeLayout pictureRow;
        public ImageView statusIcon;



        public EncounterSentViewHolder(View view) {
            super(view);
            this.timestampView = (TextView) view.findViewById(R.id.timestamp);
            this.avatarView = (ImageView) view.findViewById(R.id.iv_userhead);
            this.myHeaderView = (ImageView) view.findViewById(R.id.smv_my_header);
            this.heHeaderView = (ImageView) view.findViewById(R.id.smv_he_header);
            this.ageView = (TextView) view.findViewById(R.id.tv_age);
            this.heightView = (TextView) view.findViewById(R.id.tv_height);
            this.pairDesView = (TextView) view.findViewById(R.id.tv_pair_des);
            this.statusIcon = (ImageView) view.findViewById(R.id.msg_status);
            this.ackView = (TextView) view.findViewById(R.id.tv_ack);
            this.deliveredView = (TextView) view.findViewById(R.id.tv_delivered);
            this.sendingProgress = (ProgressBar) view.findViewById(R.id.pb_sending);
            this.dividerLine = (View) view.findViewById(R.id.line1);
            this.pictureRow = (RelativeLayout) view.findViewById(R.id.row_sent_pic);

        }
    }

    /**
     * Views of a received mutual-match row (view type 18), filled by bindEncounterReceived.
     */
    public class EncounterReceivedViewHolder extends RecyclerView.ViewHolder {
        public TextView timestampView;
        public ImageView avatarView,
                myHeaderView,//我的形象
                heHeaderView; // 他的形象
        public TextView ageView;//年龄
        public View dividerLine;

        public TextView heightView;// 身高
        public TextView pairDesView;

        public RelativeLayout pictureRow;

        public EncounterReceivedViewHolder(View view) {
            super(view);
            this.timestampView = (TextView) view.findViewById(R.id.timestamp);
            this.avatarView = (ImageView) view.findViewById(R.id.iv_userhead);
            this.myHeaderView = (ImageView) view.findViewById(R.id.smv_my_header);
            this.heHeaderView = (ImageView) view.findViewById(R.id.smv_he_header);
            this.ageView = (TextView) view.findViewById(R.id.tv_age);

            this.dividerLine = (View) view.findViewById(R.id.line1);
            this.heightView = (TextView) view.findViewById(R.id.tv_height);
            this.pairDesView = (TextView) view.findViewById(R.id.tv_pair_des);

            this.pictureRow = (RelativeLayout) view.findViewById(R.id.row_sent_pic);

        }
    }

    /**
     * Views of a sent classify card (view type 32), filled by bindRightClassifyHolder.
     */
    public static class RightClassifyViewHolder extends RecyclerView.ViewHolder {
        public TextView timestampView;
        public ImageView avatarView;
        public LinearLayout classifyRow;//分类布局

        public ImageView classifyImage; // 大图
        public TextView contentView;

        public ImageView statusIcon;
        public TextView ackView, deliveredView;
        public ProgressBar sendingProgress;


        public RightClassifyViewHolder(View view) {
            super(view);
            this.timestampView = (TextView) view.findViewById(R.id.timestamp);
            this.avatarView = (ImageView) view.findViewById(R.id.iv_userhead);
            this.classifyRow = (LinearLayout) view.findViewById(R.id.row_sent_classify);
            this.classifyImage = (ImageView) view.findViewById(R.id.sdv_classify);
            this.contentView = (TextView) view.findViewById(R.id.tv_content);
            this.statusIcon = (ImageView) view.findViewById(R.id.msg_status);
            this.ackView = (TextView) view.findViewById(R.id.tv_ack);
            this.deliveredView = (TextView) view.findViewById(R.id.tv_delivered);
            this.sendingProgress = (ProgressBar) view.findViewById(R.id.pb_sending);
        }
    }

    /**
     * Views of the local classify suggestion (view type 34), filled by bindClassify.
     */
    public static class ClassifyViewHolder2 extends RecyclerView.ViewHolder {
        public TextView timestampView;
        public ImageView statusIcon;
        public TextView ackView, deliveredView;
        public ProgressBar sendingProgress;
        public ImageView contentImage;
        public TextView contentView;
        public Button sendButton;

        public ClassifyViewHolder2(View view) {
            super(view);
            this.timestampView = (TextView) view.findViewById(R.id.timestamp);
            this.statusIcon = (ImageView) view.findViewById(R.id.msg_status);
            this.ackView = (TextView) view.findViewById(R.id.tv_ack);
            this.deliveredView = (TextView) view.findViewById(R.id.tv_delivered);
            this.sendingProgress = (ProgressBar) view.findViewById(R.id.pb_sending);
            this.contentImage = (ImageView) view.findViewById(R.id.imageView);
            this.contentView = (TextView) view.findViewById(R.id.tv_content);
            this.sendButton = (Button) view.findViewById(R.id.btn_send);
        }
    }

    /**
     * Views of a pushed template (view type 37). The settings list uses FullyLinearLayoutManager
     * with nested scrolling off, so it lays out in full inside the chat row.
     */
    public class TemplateViewHolder extends RecyclerView.ViewHolder {
        public final TemplateItemAdapter templateAdapter;
        public TextView timestampView, titleView, dateView, contentView;
        public RecyclerView recyclerView;
        public RelativeLayout detailLayout;
        public View dividerView;

        public TemplateViewHolder(@NonNull View itemView) {
            super(itemView);

            timestampView = (TextView) itemView.findViewById(R.id.tv_timestamp);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            dateView = (TextView) itemView.findViewById(R.id.tv_date);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.recyclerView);
            contentView = (TextView) itemView.findViewById(R.id.tv_content);
            detailLayout = (RelativeLayout) itemView.findViewById(R.id.rl_detail);
            dividerView = itemView.findViewById(R.id.divider);
            recyclerView.setLayoutManager(new FullyLinearLayoutManager(getAppContext()));
            recyclerView.setNestedScrollingEnabled(false);
            templateAdapter = new TemplateItemAdapter(getAppContext());
            recyclerView.setAdapter(templateAdapter);
        }

        public TemplateItemAdapter getTemplateAdapter() {
            return templateAdapter;
        }

    }

    // ---- members from ChatActivityAdapter.11.java ----

    public static class ReceiveTextViewHolder extends RecyclerView.ViewHolder {
        public TextView timestamp;
        public ImageView userHead;
        public TextView content;

        public ReceiveTextViewHolder(View view) {
            super(view);
            timestamp = view.findViewById(R.id.timestamp);
            userHead = view.findViewById(R.id.iv_userhead);
            content = view.findViewById(R.id.tv_chatcontent);
        }
    }

    public static class ReceiveTextSimpleViewHolder extends RecyclerView.ViewHolder {
        public TextView timestamp;
        public ImageView userHead;
        public TextView content;

        public ReceiveTextSimpleViewHolder(View view) {
            super(view);
            timestamp = view.findViewById(R.id.timestamp);
            userHead = view.findViewById(R.id.iv_userhead);
            content = view.findViewById(R.id.tv_chatcontent);
        }
    }

    /**
     * Views of received text rows (view types 0 and 35); referenceLayout hosts the quote box that
     * bindReference fills.
     */
    public static class ReceiveReferenceViewHolder extends RecyclerView.ViewHolder {
        public TextView timestamp;
        public ImageView userHead;
        public TextView receiveName;
        public TextView content;

        public RelativeLayout pictureLayout;

        public LinearLayout messageLayout;

        /**
         * 引用内容布局
         */
        public FrameLayout referenceLayout;

        public ReceiveReferenceViewHolder(View view) {
            super(view);
            timestamp = view.findViewById(R.id.timestamp);
            userHead = view.findViewById(R.id.iv_userhead);
            receiveName = view.findViewById(R.id.tv_receive_name);
            content = view.findViewById(R.id.tv_chatcontent);
            pictureLayout = view.findViewById(R.id.row_recv_pic);
            messageLayout = view.findViewById(R.id.ll_received_message);
            referenceLayout = view.findViewById(R.id.fl_chat_reference);
        }
    }

    /**
     * Views of a sent picture (view type 2), filled by bindSendImage.
     */
    public static class SendImageViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout messageLayout;

        public TextView timestamp;

        public ImageView userHead;

        public LinearLayout pictureLayout;

        public ImageView picture;
        public ProgressBar progressBar;
        public TextView percentage;
        public ImageView status;
        public TextView ack;
        public TextView delivered;

        public SendImageViewHolder(View view) {
            super(view);
            messageLayout = view.findViewById(R.id.ll_sent_message);
            timestamp = view.findViewById(R.id.tv_time);
            userHead = view.findViewById(R.id.sdv_head);
            pictureLayout = view.findViewById(R.id.rl_picture);
            picture = view.findViewById(R.id.iv_sendPicture);
            progressBar = view.findViewById(R.id.progressBar);
            percentage = view.findViewById(R.id.percentage);
            status = view.findViewById(R.id.msg_status);
            ack = view.findViewById(R.id.tv_ack);
            delivered = view.findViewById(R.id.tv_delivered);
        }
    }

    public static class SentTextViewHolder extends RecyclerView.ViewHolder {
        public TextView timestamp;
        public ImageView userHead;
        public TextView content;
        public ImageView status;
        public TextView ack;

        public SentTextViewHolder(View view) {
            super(view);
            timestamp = view.findViewById(R.id.timestamp);
            userHead = view.findViewById(R.id.iv_userhead);
            content = view.findViewById(R.id.tv_chatcontent);
            status = view.findViewById(R.id.msg_status);
            ack = view.findViewById(R.id.tv_ack);
        }
    }

    /**
     * Views of a sent card (view type 24), filled by bindCardHolder.
     */
    public static class CardViewHolder extends RecyclerView.ViewHolder {
        public TextView timestamp;
        public ImageView userHead;
        public ImageView status;
        public TextView ack;
        public TextView delivered;
        public ProgressBar progressBar;
        public ImageView picture;

        public TextView giftName;
        public TextView giftHot;
        public TextView giftValue;
        public TextView sendMore;
        public View detailLine;
        public LinearLayout pictureLayout;

        public CardViewHolder(View view) {
            super(view);
            timestamp = view.findViewById(R.id.timestamp);
            userHead = view.findViewById(R.id.iv_userhead);
            status = view.findViewById(R.id.msg_status);
            ack = view.findViewById(R.id.tv_ack);
            delivered = view.findViewById(R.id.tv_delivered);
            progressBar = view.findViewById(R.id.pb_sending);
            picture = view.findViewById(R.id.iv_send_Picture);

            giftName = view.findViewById(R.id.tv_gift_name);
            giftHot = view.findViewById(R.id.tv_gift_hot);
            giftValue = view.findViewById(R.id.tv_gift_value);
            sendMore = view.findViewById(R.id.tv_send_more);
            detailLine = view.findViewById(R.id.detail_line);
            pictureLayout = view.findViewById(R.id.row_sent_pic);
        }
    }

    /**
     * Views of a received card with an optional buy button (view type 23), filled by
     * bindCardWithButtonHolder.
     */
    public static class CardWithButtonViewHolder extends RecyclerView.ViewHolder {
        public TextView timestamp;
        public ImageView userHead;
        public TextView receiveName;
        public TextView content;

        public LinearLayout messageLayout;
        public ImageView picture;

        public LinearLayout pictureLayout;

        public TextView giftName;
        public TextView giftHot;
        public TextView giftValue;
        public TextView detail;
        public TextView buyGift;
        public View detailLine;
        public FrameLayout buyGiftLayout;

        public CardWithButtonViewHolder(View view) {
            super(view);
            timestamp = view.findViewById(R.id.timestamp);
            userHead = view.findViewById(R.id.iv_userhead);
            receiveName = view.findViewById(R.id.tv_receive_name);
            content = view.findViewById(R.id.tv_chatcontent);
            messageLayout = view.findViewById(R.id.ll_received_message);
            picture = view.findViewById(R.id.iv_receive_Picture);
            pictureLayout = view.findViewById(R.id.row_recv_pic);

            giftName = view.findViewById(R.id.tv_gift_name);
            giftHot = view.findViewById(R.id.tv_gift_hot);
            giftValue = view.findViewById(R.id.tv_gift_value);
            detail = view.findViewById(R.id.tv_detail);
            buyGift = view.findViewById(R.id.tv_buy_gift);
            detailLine = view.findViewById(R.id.detail_line);
            buyGiftLayout = view.findViewById(R.id.fl_buy_gift);
        }
    }

    public static class SentTextDeliveredViewHolder extends RecyclerView.ViewHolder {
        public TextView timestamp;
        public ImageView userHead;
        public TextView content;
        public ImageView status;
        public TextView ack;

        public SentTextDeliveredViewHolder(View view) {
            super(view);
            timestamp = view.findViewById(R.id.timestamp);
            userHead = view.findViewById(R.id.iv_userhead);
            content = view.findViewById(R.id.tv_chatcontent);
            status = view.findViewById(R.id.msg_status);
            ack = view.findViewById(R.id.tv_ack);
        }
    }

    /**
     * Views of a sent article share (view type 29), filled by bindSentShare.
     */
    public static class SentShareViewHolder extends RecyclerView.ViewHolder {
        public TextView timestamp;
        public ImageView userHead;
        public ImageView status;
        public TextView ack;
        public TextView delivered;
        public ProgressBar progressBar;
        public LinearLayout pictureLayout;

        public TextView shareTitle;
        public TextView shareContent;
        public ImageView image;

        public SentShareViewHolder(View view) {
            super(view);
            timestamp = view.findViewById(R.id.timestamp);
            userHead = view.findViewById(R.id.iv_userhead);
            status = view.findViewById(R.id.msg_status);
            ack = view.findViewById(R.id.tv_ack);
            delivered = view.findViewById(R.id.tv_delivered);
            progressBar = view.findViewById(R.id.pb_sending);
            pictureLayout = view.findViewById(R.id.row_sent_pic);

            shareTitle = view.findViewById(R.id.tv_share_title);
            shareContent = view.findViewById(R.id.tv_share_content);
            image = view.findViewById(R.id.smv_image);
        }
    }

    /**
     * Views of a sent person or business card (view type 31), filled by bindSentShareCard.
     */
    public static class SentSharedViewHolder extends RecyclerView.ViewHolder {
        public TextView msg;
        public TextView timestamp;
        public ImageView userHead;
        public ImageView status;
        public TextView ack;
        public TextView delivered;
        public ProgressBar sendingProgress;

        public LinearLayout pictureLayout;

        public ImageView avatar;
        public TextView userName;

        public SentSharedViewHolder(View view) {
            super(view);
            msg = view.findViewById(R.id.tv_msg);
            timestamp = view.findViewById(R.id.timestamp);
            userHead = view.findViewById(R.id.iv_userhead);
            status = view.findViewById(R.id.msg_status);
            ack = view.findViewById(R.id.tv_ack);
            delivered = view.findViewById(R.id.tv_delivered);
            sendingProgress = view.findViewById(R.id.pb_sending);
            pictureLayout = view.findViewById(R.id.row_sent_pic);

            avatar = view.findViewById(R.id.smv_avatar);
            userName = view.findViewById(R.id.tv_user_name);
        }
    }

    /**
     * Views of a received red packet (view type 25), filled by bindRedPacket.
     */
    public static class ReceivePacketViewHolder extends RecyclerView.ViewHolder {
        public TextView timestamp;
        public ImageView userHead;
        public TextView receiveName;
        public TextView msg;

        public LinearLayout pictureLayout;
        public TextView statusText;

        public ConstraintLayout packetBackground;

        public ReceivePacketViewHolder(View view) {
            super(view);
            timestamp = view.findViewById(R.id.timestamp);
            userHead = view.findViewById(R.id.iv_userhead);
            receiveName = view.findViewById(R.id.tv_receive_name);
            msg = view.findViewById(R.id.tv_msg);
            pictureLayout = view.findViewById(R.id.row_rec_pic);

            statusText = view.findViewById(R.id.tv_status);

            packetBackground = view.findViewById(R.id.cl_bg_packet);
        }
    }

    /**
     * Views of a sent red packet (view type 26), filled by bindRedPacket2.
     */
    public static class SentPacketViewHolder extends RecyclerView.ViewHolder {
        public TextView timestamp;
        public ImageView userHead;
        public ImageView status;
        public TextView ack;
        public TextView delivered;
        public ProgressBar progressBar;
        public TextView msg;

        public LinearLayout pictureLayout;
        public TextView statusText;

        public ConstraintLayout packetBackground;

        public SentPacketViewHolder(View view) {
            super(view);
            timestamp = view.findViewById(R.id.timestamp);
            userHead = view.findViewById(R.id.iv_userhead);
            status = view.findViewById(R.id.msg_status);
            ack = view.findViewById(R.id.tv_ack);
            delivered = view.findViewById(R.id.tv_delivered);
            progressBar = view.findViewById(R.id.pb_sending);
            msg = view.findViewById(R.id.tv_msg);
            pictureLayout = view.findViewById(R.id.row_sent_pic);

            statusText = view.findViewById(R.id.tv_status);

            packetBackground = view.findViewById(R.id.cl_bg_packet);
        }
    }

    /**
     * Views of a sent text row (view type 1), filled by bindSendFail; sendFailIcon is the status
     * icon that updateSendStatus wires for resend.
     */
    public static class SendFailViewHolder extends RecyclerView.ViewHolder {
        public TextView time;
        public ImageView userHead;
        public TextView content;
        public ImageView sendFailIcon;
        public TextView ack;
        public TextView delivered;
        public ProgressBar progressBar;

        /**
         * 引用内容布局
         */
        public FrameLayout referenceLayout;

        public SendFailViewHolder(View view) {
            super(view);
            time = view.findViewById(R.id.tv_time);
            userHead = view.findViewById(R.id.sdv_head);
            content = view.findViewById(R.id.tv_chatcontent);
            sendFailIcon = view.findViewById(R.id.imv_send_fail);
            ack = view.findViewById(R.id.tv_ack);
            delivered = view.findViewById(R.id.tv_delivered);
            progressBar = view.findViewById(R.id.pb_sending);
            referenceLayout = view.findViewById(R.id.fl_chat_reference);
        }
    }

    /**
     * Views of a system line (view type 27), filled by bindSystemMessage.
     */
    public static class GroupNoticeViewHolder2 extends RecyclerView.ViewHolder {
        public TextView timeView;
        public TextView groupNotice;

        public GroupNoticeViewHolder2(View view) {
            super(view);
            timeView = view.findViewById(R.id.timestamp);
            groupNotice = view.findViewById(R.id.tv_group_notice);
        }
    }
}
