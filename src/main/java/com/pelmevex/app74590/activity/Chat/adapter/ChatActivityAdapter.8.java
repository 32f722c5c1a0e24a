package com.pelmevex.app74590.activity.Chat.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app74590.R;
import com.pelmevex.app74590.activity.Chat.ServiceDetailActivity;
import com.pelmevex.app74590.activity.My.PersonHomeActivity;
import com.pelmevex.app74590.entity.chat.ChatAdminDirectEntity;
import com.pelmevex.app74590.util.AppUtils;
import com.pelmevex.app74590.util.SmileUtils;
import com.qianfan.qfim.core.QfImManager;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfTextMessageContent;
import com.qianfanyun.base.entity.chat.ServicePushTemplateEntity;
import com.qianfanyun.base.entity.chat.ServicePushTextEntity;
import com.qianfanyun.base.util.AvatarLoader;
import com.qianfanyun.base.util.TitleTagUtil;
import com.qianfanyun.base.wedgit.ChatLongClickPopupWindow;
import com.wangjing.utilslibrary.ResourceUtils;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import imageloader.ImageLoader;
import imageloader.ImageLoaderConfig;
import messagelimit.MessageLimitUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * RecyclerView adapter for a chat screen. Bind methods cast the holder to the type they expect and
 * fill it from one QfMessage; most wrap the work in a try block, so a failed bind leaves the row
 * partly filled and does not crash.
 */
public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int MAX_RETRY_COUNT = 10;
    public static final int TYPE_SEND_TEXT = 2;


    public static final int TYPE_SERVICE_PUSH = 16;

    public static final int TYPE_REFERENCE = 21;
    public static final int TYPE_GROUP_HINT = 22;
    public static final int TYPE_HINT_RED_PACKET = 27;
    public static final int TYPE_RECEIVED_CHAT_SHARE = 28;
    public static final int TYPE_SEND_FILE = 29;
    public static final int TYPE_RECEIVED_CHAT_SHARE_USER = 30;
    public static final int TYPE_LOADING = 31;
    public static final int TYPE_RECV_LOCATION = 32;

    public final String avatarUrl;
    public final String chatId;
    public final String chatType;
    public final String peerAvatar;
    public final String myAvatarUrl;
    public final AppCompatActivity activity;
    public final LayoutInflater inflater;
    public boolean isSelectMode;
    public ProgressDialog progressDialog;
    public final Handler uiHandler2;
    public static Context appContext;
    /**
     * Hashtable synchronizes each call, so single puts and gets on this map need no outside lock.
     */
    public final Map<String, Timer> timers = new Hashtable<>();
    public final List<String> pendingIds = new ArrayList<>();
    public final List<String> failedIds = new ArrayList<>();
    /**
     * A negative value means no selection; bindUserHead uses that sign to choose which screen to
     * open.
     */
    public int selectedPosition = -1;

    /**
     * Long-press menu entry that recalls one message.
     */
    public class RecallMenuItem implements ChatLongClickPopupWindow.MenuItem {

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
        public View.OnClickListener getClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With no conversation the click does nothing. Conversation type 1 uses the
                    // single-chat recall; every other type uses the group recall.
                    if (getConversation(ChatActivityAdapter.this) != null) {
                        if (getConversation(ChatActivityAdapter.this).getType() == 1) {
                            QfImManager.instance.recallSingleMessage(message);
                        } else
                            QfImManager.instance.recallGroupMessage(message);
                    }
                }
            };
        }
    }

    /**
     * Long-press menu entry that hands the message to the message listener as a quote.
     */
    public class QuoteMenuItem implements ChatLongClickPopupWindow.MenuItem {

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
        public View.OnClickListener getClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Copy listeners are notified before the quote is passed on, and even when no
                    // message listener is set.
                    notifyCopyListeners();
                    if (getMessageListener(ChatActivityAdapter.this) != null) {
                        getMessageListener(ChatActivityAdapter.this).onQuote(QuoteMenuItem.this.message);
                    }
                }
            };
        }
    }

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
     * Binds a received share card. Only a JSONException from reading shareInfo is caught inside,
     * so the long-press menu is still attached when the card data is bad.
     */
    public final void bindRecvShareCard(RecyclerView.ViewHolder holderParam, int positionParam, final QfMessage message) {
        try {
            ReceivePictureUserViewHolder holder = (ReceivePictureUserViewHolder) holderParam;
            bindTimestamp(holder.timestamp, positionParam);
            bindUserHead(message, holder.userHead);
            bindFromNickname(message, holder.receiveName);
            try {
                // Without shareInfo the title, image, label and click target are left as they
                // were.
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

                        // Only is_user == 1 or a missing is_user gives the personal card label;
                        // any other number gives the enterprise label.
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
                        // An empty image URL falls back to the app launcher icon; a failed URL
                        // load shows the grey colour.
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
                    // Received cards get quote and delete only, opened in direction 1. Sent cards
                    // add recall and use direction 2.
                    ChatLongClickPopupWindow.create(getAppContext())
                            .setDirection(1)
                            .addItem(new ChatActivityAdapter.QuoteMenuItem(message))
                            .addItem(new ChatActivityAdapter.DeleteMenuItem(message))
                            .showAt(holder.pictureLayout);
                    return true;
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds a sent share card. It reads shareInfo the same way as bindRecvShareCard and also shows
     * send progress and status.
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
                    // Only is_user == 1 or a missing is_user gives the personal card label; any
                    // other value gives the enterprise label.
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
                            .setDirection(2)
                            .addItem(new ChatActivityAdapter.QuoteMenuItem(message))
                            .addItem(new ChatActivityAdapter.DeleteMenuItem(message))
                            .addItem(new ChatActivityAdapter.RecallMenuItem(message))
                            .showAt(sharedViewHolder.pictureLayout);
                    return true;
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds a pushed template message parsed from the showData extra.
     */
    public final void bindTemplate(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        TemplateViewHolder tempViewHolder = (TemplateViewHolder) holder;
        bindTimestamp(tempViewHolder.timestampView, position);
        final ServicePushTemplateEntity entity = JSON.parseObject(message.getStringExt("showData"), ServicePushTemplateEntity.class);
        tempViewHolder.titleView.setText(entity.getTitle());
        tempViewHolder.dateView.setText(entity.getDate());
        // A null or empty settings list hides the nested list.
        if (entity.getSetting() != null && entity.getSetting().size() > 0) {
            tempViewHolder.recyclerView.setVisibility(View.VISIBLE);
            tempViewHolder.getTemplateAdapter().setData(entity.getSetting());
        } else {
            tempViewHolder.recyclerView.setVisibility(View.GONE);
        }
        // This step must follow the list's visibility step, because the content's top margin
        // depends on it. With the list hidden the margin is 0; otherwise it is
        // template_content_margin_top.
        if (!TextUtils.isEmpty(entity.getContent())) {
            tempViewHolder.contentView.setVisibility(View.VISIBLE);
            tempViewHolder.contentView.setText(entity.getContent());
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tempViewHolder.contentView.getLayoutParams();
            if (tempViewHolder.recyclerView.getVisibility() == View.GONE) {
                layoutParams.topMargin = 0;
            } else {
                layoutParams.topMargin = (int) ResourceUtils.getDimension(R.dimen.template_content_margin_top);
            }
        } else {
            tempViewHolder.contentView.setVisibility(View.GONE);
        }
        // The detail row, the divider and the whole-item click exist only when a URL is present.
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
     * Binds a received message that carries a quoted reference.
     */
    public final void bindReceiveReference(RecyclerView.ViewHolder holderParam, int positionParam, final QfMessage message) {
        try {
            ReceiveReferenceViewHolder holder = (ReceiveReferenceViewHolder) holderParam;
            bindTimestamp(holder.timestamp, positionParam);
            bindUserHead(message, holder.userHead);
            bindFromNickname(message, holder.receiveName);
            SpannableStringBuilder span = new SpannableStringBuilder();
            String content = "";
            // View type 0 reads the text content; any other type parses showData as a pushed text
            // entity.
            if (getItemViewType(positionParam) == 0) {
                if (message.getContentObject() instanceof QfTextMessageContent) {
                    QfTextMessageContent textMessageContent = (QfTextMessageContent) message.getContentObject();
                    content = textMessageContent.getMessageText();
                }
            } else {
                ServicePushTextEntity textEntity = JSON.parseObject(message.getStringExt("showData"), ServicePushTextEntity.class);
                content = textEntity.getContent();
            }
            // A limited message shows its limitedStr extra, or a fixed notice when that is empty,
            // in place of the content.
            if (MessageLimitUtils.isLimited(message)) {
                String message1 = message.getStringExt("limitedStr");
                if (TextUtils.isEmpty(message1)) {
                    message1 = "暂不支持此类型消息";
                }
                span = SmileUtils.getSmiledText(appContext, message1);
            } else {
                span = SmileUtils.getSmiledText(appContext, content, holder.content,R.color.color_15bfff);
            }
            // The "redirct" extra is read on its own. A failure leaves the array null, so no links
            // are added but the text still shows.
            JSONArray redirectsArray = null;
            try {
                redirectsArray = message.getJsonArrayExt("redirct");
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (redirectsArray != null) {
                    List<ChatAdminDirectEntity> redirects = JSON.parseArray(redirectsArray.toString(), ChatAdminDirectEntity.class);
                    // Each redirect adds a link to span. This must happen before setText, or the
                    // links would not show.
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
     * Binds a sent text message that failed to send.
     */
    public final void bindSendFail(RecyclerView.ViewHolder holderparam, int position, final QfMessage message) {

        try {
            SendFailViewHolder holder = (SendFailViewHolder) holderparam;
            bindTimestamp(holder.time, position);
            bindAvatar(holder.userHead);
            bindNicknames(holder.ack, holder.delivered, message);
            bindProgress(position, holder.progressBar, holder.sendFailIcon);
            bindReference(holder.referenceLayout, message);
            // The cast assumes text content. Other content throws, the outer catch swallows it,
            // and the row stays partly bound.
            QfTextMessageContent mContent = (QfTextMessageContent) message.getContentObject();
            String content = mContent.getMessageText();
            SpannableStringBuilder span = new SpannableStringBuilder();
            // String.matches treats each resource string as a regex that must match the whole
            // text, while replace swaps it as literal text. Placeholder checks run before the
            // limit check, so a matching limited message shows the replacement text.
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
     * Kept as a separate step so every bind method sets the time label the same way.
     */
    public final void bindTimestamp(TextView timestamp, int position) {
        showSendTime(timestamp, position);
    }

    /**
     * Loads the sender avatar and sets its click and long-press actions.
     */
    public final void bindUserHead(final QfMessage message, ImageView userHead) {
        String avatarUrl = message.getStringExt("from_avatar");
        // In single chats (chat_type 1) a non-empty peer avatar wins over the sender's
        // from_avatar. Prefixing "" makes a null URL the text "null" instead of a null argument.
        if (!TextUtils.isEmpty(peerAvatar) && message.getChat_type() == 1) {
            AvatarLoader.instance.loadAvatar(userHead, Uri.parse("" + peerAvatar));
        } else {
            AvatarLoader.instance.loadAvatar(userHead, Uri.parse("" + avatarUrl));
        }
        userHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // With no selection, the sender's profile opens. Otherwise the selected position
                // is sent as service_id to the service detail screen.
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
                // Only in chats that are not single chats are the sender's uid and nickname given
                // to the pair listener. The press is consumed in every chat type.
                if (message.getChat_type() != 1) {
                    String nick_name = message.getStringExt("from_nickname");
                    String send_uid = message.getStringExt("from_uid");
                    if (getPairListener(ChatActivityAdapter.this) != null) {
                        getPairListener(ChatActivityAdapter.this).onPairResult(send_uid, nick_name);
                    }
                }
                return true;
            }
        });
    }

}
