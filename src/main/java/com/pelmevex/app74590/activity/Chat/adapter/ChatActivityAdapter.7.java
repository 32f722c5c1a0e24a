package com.pelmevex.app74590.activity.Chat.adapter;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.pelmevex.app74590.R;
import com.pelmevex.app74590.activity.My.PersonHomeActivity;
import com.pelmevex.app74590.util.AppUtils;
import com.qianfan.qfim.core.QfimManager;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfanyun.base.BaseView;
import com.qianfanyun.base.wedgit.ChatLongClickPopupWindow;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import id.UserSession;
import imageloader.ImageLoader;
import imageloader.ImageLoaderConfig;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Chat message RecyclerView adapter; creates and binds one ViewHolder type per message type.
 */
public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final String TAG = "ChatActivityAdapter";

    /**
     * These values are the view-type ints that onCreateViewHolder switches on. Changing one
     * without updating the matching case there breaks creation of that row type.
     */
    public static final int TYPE_RECEIVED_TEXT = 0;
    public static final int TYPE_SENT_TEXT = 1;
    public static final int TYPE_SENT_PICTURE = 2;
    public static final int TYPE_RECEIVED_PICTURE = 3;
    public static final int TYPE_SENT_LOCATION = 4;
    public static final int TYPE_RECEIVED_LOCATION = 5;
    public static final int TYPE_SENT_VOICE = 6;
    public static final int TYPE_RECEIVED_VOICE = 7;
    public static final int TYPE_SENT_VIDEO = 8;
    public static final int TYPE_RECEIVED_VIDEO = 9;
    public static final int TYPE_SENT_FILE = 10;
    public static final int TYPE_RECEIVED_FILE = 11;
    public static final int TYPE_SENT_VOICE_CALL = 12;
    public static final int TYPE_RECEIVED_VOICE_CALL = 13;
    public static final int TYPE_CALL_STATUS = 17;
    public static final int TYPE_RECEIVED_CMD_PAIR = 18;
    public static final int TYPE_SENT_CMD_PAIR = 19;
    public static final int TYPE_RECEIVED_CMD_GREET = 20;
    public static final int TYPE_GROUP_HINT = 22;
    public static final int TYPE_RECEIVED_GIFT = 23;
    public static final int TYPE_SENT_GIFT = 24;
    public static final int TYPE_RECEIVED_PACKET = 25;
    public static final int TYPE_HINT_RED_PACKET = 27;
    public static final int TYPE_RECEIVED_CHAT_SHARE = 28;
    public static final int TYPE_SENT_CHAT_SHARE = 29;
    public static final int TYPE_RECEIVED_CHAT_SHARE_USER = 30;
    public static final int TYPE_SENT_CHAT_SHARE_USER = 31;
    public static final int TYPE_SENT_CLASSIFY = 32;
    public static final int TYPE_RECEIVED_CLASSIFY = 33;
    public static final int TYPE_LOCAL_CLASSIFY = 34;
    public static final int TYPE_RECEIVED_TEXT_COMPAT = 35;
    public static final int TYPE_RECEIVED_PICTURE_ALT = 36;

    /**
     * The quote callback reaches the outside through getQuoteListener, and recall reaches it
     * through getConversation.
     */
    public AdapterCallback adapterCallback;

    public Custom2btnDialog confirmDialog;

    public ProgressDialog progressDialog;

    /**
     * Hashtable is synchronized and rejects null keys and values, so a null id or timer throws
     * NullPointerException.
     */
    public final Map<String, Timer> timers = new Hashtable<>();
    public final List<String> pendingIds = new ArrayList<>();
    public final List<String> failedIds = new ArrayList<>();
    /**
     * Backing list for the adapter; onBindViewHolder reads items from it by position.
     */
    public List<QfMessage> messages2 = new ArrayList<>();
    /**
     * Holds text for copy actions and starts out empty.
     */
    public String clipboardText = "";

    public final LayoutInflater inflater;
    public final AppCompatActivity activity;

    public final String peerAvatar;
    public final String myAvatarUrl;
    public final String peerNickname;
    public final String conversationId;
    public final Handler handler;
    public final String myNickname;

    /**
     * Selection-mode flag for the adapter.
     */
    public boolean isSelectMode;


    @SuppressWarnings("checkstyle:OperatorWrap")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Bind looks up the message by adapter position, so position must be valid for messages2.
        QfMessage message = messages2.get(position);

        // This check stands apart from the else-if chain below. MeetTipsViewHolder matches none of
        // those branches, so for this row only the tip text is set.
        if (holder instanceof MeetTipsViewHolder) {
            MeetTipsViewHolder meetTipsViewHolder = (MeetTipsViewHolder) holder;

            // The tip is HTML with grey runs around one red highlighted phrase. Html.fromHtml
            // turns the font colors into spans for the TextView.
            String text = "<font color='#666666'>在交友过程中，需注意</font><font color='#FF3939'>资金财产安全</font>" +
                    "<font color='#666666'>。若对方引导你参与网络设置、赌博、炒币等，并承诺带你赚大钱，那就是诈骗！请务必谨慎！</font>";

            Spanned styledText = Html.fromHtml(text);
            meetTipsViewHolder.tipsView.setText(styledText);

        }

        // The first matching instanceof wins, so a subclass must be tested before its superclass.
        // Each received branch that calls markMessageRead does so on every bind, including rebinds
        // while scrolling, so that call runs repeatedly for the same message. The sent branches
        // shown never call it.
        if (holder instanceof SentTextViewHolder) {
            bindSentText(holder, position, message);
        } else if (holder instanceof ReceivedTextViewHolder) {
            bindReceivedText(holder, position, message);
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
        } else if (holder instanceof SentVideoViewHolder) {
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
        } else if (holder instanceof ReceivedSayHiViewHolder) {  // 接收的打招呼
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
        } else if (holder instanceof RedPacketHintViewHolder) {
            bindRedPacketHint(holder, position, message);
        } else if (holder instanceof ReceivedGiftViewHolder) {
            bindReceivedGift(holder, position, message);
            markMessageRead(message);
        } else if (holder instanceof SentGiftViewHolder) {
            bindSentGift(holder, position, message);
        } else if (holder instanceof ReceiveShareViewHolder) {
            bindReceivedShare(holder, position, message);
            markMessageRead(message);
        } else if (holder instanceof SentShareViewHolder) {
            bindSentShare(holder, position, message);
        } else if (holder instanceof ReceiveShareUserViewHolder) {
            bindRecvShareCard(holder, position, message);
            markMessageRead(message);
        } else if (holder instanceof SentShareUserViewHolder) {
            bindSentChatShareUser(holder, position, message);
        } else if (holder instanceof LocalClassifyViewHolder) {
            bindClassify(holder, position, message);
        } else if (holder instanceof ClassifyViewHolder) {
            bindClassifyHolder(holder, position, message);
            markMessageRead(message);
        } else if (holder instanceof RightClassifyViewHolder) {
            bindRightClassifyHolder(holder, position, message);

        } else if (holder instanceof TemplateViewHolder) {  //模版推送
            bindTemplate(holder, position, message);
        } else if (holder instanceof MixedPushViewHolder) {  // 混合推送
            bindServicePush(holder, position, message);
        } else if (holder instanceof KeyWordReplyView) {  // 关键字回复
            bindKeyWordReply(holder, position, message);
        } else if (holder instanceof SensitiveHintViewHolder) {
            bindSensitiveHint(holder, position, message);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int viewType) {
        // Each case number must match the view type reported for that message. Types 0 and 35
        // share the received-text layout, and 3 and 36 share the received-picture layout.
        switch (viewType) {
            case 0:
            case 35:
                return new ReceivedTextViewHolder(inflater.inflate(R.layout.row_received_message, group, false));
            case 1:
                return new SentTextViewHolder(inflater.inflate(R.layout.row_sent_message, group, false));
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
                return new SentVideoViewHolder(inflater.inflate(R.layout.row_sent_video, group, false));
            case 9:
                return new ReceivedVideoViewHolder(inflater.inflate(R.layout.row_received_video, group, false));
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
                return new ReceivedSayHiViewHolder(inflater.inflate(R.layout.row_received_cmd_greet, group, false));
            case 21:
                return new SayHiViewHolder(inflater.inflate(R.layout.row_sent_cmd_greet, group, false));
            case 22:
                return new GroupNoticeViewHolder(inflater.inflate(R.layout.row_group_hint, group, false));
            case 23:
                return new ReceivedGiftViewHolder(inflater.inflate(R.layout.row_received_gift, group, false));
            case 24:
                return new SentGiftViewHolder(inflater.inflate(R.layout.row_sent_gift, group, false));
            case 25:
                return new ReceivePacketViewHolder(inflater.inflate(R.layout.row_received_packet, group, false));
            case 26:
                return new SentPacketViewHolder(inflater.inflate(R.layout.row_sent_packet, group, false));
            case 27:
                return new RedPacketHintViewHolder(inflater.inflate(R.layout.row_hint_red_packet, group, false));
            case 28:
                return new ReceiveShareViewHolder(inflater.inflate(R.layout.row_received_chat_share, group, false));
            case 29:
                return new SentShareViewHolder(inflater.inflate(R.layout.row_sent_chat_share, group, false));
            case 30:
                return new ReceiveShareUserViewHolder(inflater.inflate(R.layout.row_received_chat_share_user, group, false));
            case 31:
                return new SentShareUserViewHolder(inflater.inflate(R.layout.row_sent_chat_share_user, group, false));
            case 32:
                return new RightClassifyViewHolder(inflater.inflate(R.layout.row_send_classify_item, group, false));
            case 33:
                return new ClassifyViewHolder(inflater.inflate(R.layout.row_recv_classify_item, group, false));
            case 34:
                return new LocalClassifyViewHolder(inflater.inflate(R.layout.raw_local_classify_info, group, false));
            case 37:
                return new TemplateViewHolder(inflater.inflate(R.layout.row_push_template, group, false));
            case 38:
                return new MixedPushViewHolder(inflater.inflate(R.layout.row_mixed_push, group, false));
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
     * Binds an outgoing shared-article card: timestamp, own avatar, read and delivery marks, send
     * progress, the shareInfo content, and tap and long-press actions.
     */
    public final void bindSentShare(RecyclerView.ViewHolder holder, int position, QfMessage qfMessage) {
        // The outer catch swallows any exception, such as a failed holder cast, so one bad message
        // only prints a stack trace instead of breaking list binding.
        try {
            SentShareViewHolder sentShareViewHolder = (SentShareViewHolder) holder;
            bindTimestamp(sentShareViewHolder.timestamp, position);
            bindMyAvatar(sentShareViewHolder.userHead);
            bindReadStatus(sentShareViewHolder.ack, sentShareViewHolder.delivered, qfMessage);
            bindProgress(position, sentShareViewHolder.progressBar, sentShareViewHolder.status);

            // The inner catch covers only the shareInfo parsing. A JSONException here still lets
            // the avatar and long-press listeners below be installed.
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
                    // Each getString call is guarded by has() because JSONObject.getString throws
                    // JSONException for a missing key. An absent field keeps its empty default
                    // instead of aborting the whole card.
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

                    // TextUtils.isEmpty treats null and "" alike, so a missing or empty
                    // shareContent shows the fixed "view details" prompt.
                    String detailTips = shareContent;
                    if (TextUtils.isEmpty(shareContent)) {
                        detailTips = "点击查看详情";
                    }

                    sentShareViewHolder.shareTitle.setText(shareTitle);
                    sentShareViewHolder.shareContent.setText(detailTips);
                    // A non-empty URL is loaded with a grey placeholder and error image. Otherwise
                    // the launcher icon is shown with the same grey fallback.
                    if (!TextUtils.isEmpty(shareImageURL)) {
                        ImageLoader.INSTANCE.loadUrl(sentShareViewHolder.image, shareImageURL, ImageLoaderConfig.Companion.newBuilder().errorImage(R.color.color_c3c3c3).placeholder(R.color.color_c3c3c3).build());
                    } else {
                        ImageLoader.INSTANCE.loadResource(sentShareViewHolder.image, R.mipmap.ic_launcher, ImageLoaderConfig.Companion.newBuilder().errorImage(R.color.color_c3c3c3).placeholder(R.color.color_c3c3c3).build());
                    }

                    // These copies exist because the anonymous listener may only capture
                    // effectively final locals, and shareDirect and shareURL are reassigned above.
                    String finalShareDirect2 = shareDirect;
                    String finalShareURL2 = shareURL;
                    // Tapping the card opens shareDirect when it is non-empty and falls back to
                    // shareURL otherwise. For example, shareDirect "" with shareURL "u" opens "u".
                    // If both are empty, an empty string is still passed to openUrl.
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
                    // The avatar on a sent card opens the current user's own profile. The uid is
                    // passed as a String built by concatenation.
                    Intent intent = new Intent(getAppContext(), PersonHomeActivity.class);
                    intent.putExtra("uid", "" + UserSession.getInstance().getUid());
                    getAppContext().startActivity(intent);
                }
            });

            // Returning true consumes the long press, so the card's click listener does not also
            // open the URL. Sent cards pop up in direction 2 and offer quote, delete and recall.
            sentShareViewHolder.pictureLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    ChatLongClickPopupWindow.with(getAppContext()).setDirection(2)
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
     * 敏感词提示ViewHolder
     */
    public static class SensitiveHintViewHolder extends BaseView {
        public TextView titleView;
        public TextView contentView;

        public SensitiveHintViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_hint_title);
            contentView = itemView.findViewById(R.id.tv_hint_content);
        }
    }

    /**
     * 交友安全提示ViewHolder
     */
    public static class MeetTipsViewHolder extends BaseView {
        public TextView tipsView;

        public MeetTipsViewHolder(@NonNull View itemView) {
            super(itemView);
            tipsView = itemView.findViewById(R.id.tv_tips1);
        }
    }

    /**
     * 撤回消息ViewHolder
     */
    public class RecallViewHolder extends BaseView {
        public TextView timeView;   //显示时间
        public TextView recallView; //显示撤回内容

        public RecallViewHolder(@NonNull View itemView) {
            super(itemView);
            timeView = itemView.findViewById(R.id.tv_time);
            recallView = itemView.findViewById(R.id.tv_recall);
        }
    }

    /**
     * 转发文章ViewHolder
     */
    public static class ReceiveShareViewHolder extends RecyclerView.ViewHolder {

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
     * Binds an incoming shared-article card: timestamp, sender avatar and nickname, the shareInfo
     * content, and tap and long-press actions. The shareInfo handling mirrors bindSentShare.
     */
    public final void bindReceivedShare(RecyclerView.ViewHolder holder, int position, QfMessage qfMessage) {
        try {
            ReceiveShareViewHolder receivePictureViewHolder = (ReceiveShareViewHolder) holder;
            bindTimestamp(receivePictureViewHolder.timestamp, position);
            bindAvatarImage(qfMessage, receivePictureViewHolder.avatarView);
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
                    ChatLongClickPopupWindow.with(getAppContext()).setDirection(1)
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

    /**
     * 撤回消息
     */
    public class RecallMenuItem implements ChatLongClickPopupWindow.MenuItem {

        /**
         * The message captured when the menu is built; it is the one recalled on tap.
         */
        public final QfMessage message;

        public RecallMenuItem(QfMessage qfMessage) {
            this.message = qfMessage;
        }

        @Override
        @NonNull
        public String getText() {
            return "撤回";
        }

        @Override
        @NonNull
        public View.OnClickListener getOnClickListener() {
            return new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Nothing happens when there is no conversation. Type 1 recalls through the
                    // single-chat path, and every other type uses the group path.
                    if (ChatActivityAdapter.getConversation(ChatActivityAdapter.this) != null) {
                        if (ChatActivityAdapter.getConversation(ChatActivityAdapter.this).getType() == 1) {
                            QfimManager.INSTANCE.recallSingleMessage(message);
                        } else {
                            QfimManager.INSTANCE.recallGroupMessage(message);
                        }
                    }

                }
            };
        }
    }


    /**
     * 引用消息
     */
    public class QuoteMenuItem implements ChatLongClickPopupWindow.MenuItem {

        /**
         * The message captured when the menu is built; it is the one passed to onQuote.
         */
        public final QfMessage message;

        public QuoteMenuItem(QfMessage qfMessage) {
            this.message = qfMessage;
        }

        @Override
        @NonNull
        public String getText() {
            return "引用";
        }

        @Override
        @NonNull
        public View.OnClickListener getOnClickListener() {
            return new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // notifyCopyListeners always runs first. The quote callback runs only when a
                    // quote listener is set.
                    notifyCopyListeners();

                    if (ChatActivityAdapter.getQuoteListener(ChatActivityAdapter.this) != null) {
                        ChatActivityAdapter.getQuoteListener(ChatActivityAdapter.this).onQuote(message);
                    }
                }
            };
        }
    }

}
