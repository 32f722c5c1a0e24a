package com.pelmevex.app74590.activity.Chat.adapter;

import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app74590.MyApplication;
import com.pelmevex.app74590.R;
import com.pelmevex.app74590.activity.My.PersonHomeActivity;
import com.pelmevex.app74590.util.AppUtils;
import com.bumptech.glide.j_2;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.i0_2;
import com.bumptech.glide.load.resource.bitmap.n_2;
import com.qianfan.qfim.core.QfCoreManager;
import com.qianfan.qfim.db.dbhelper.model.im.QfConversation;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfImageMessageContent;
import com.qianfanyun.base.entity.chat.KeyWordReplyEntity;
import com.qianfanyun.base.entity.chat.ServicePushImageEntity;
import com.qianfanyun.base.entity.event.chat.SendClassifyEvent;
import com.qianfanyun.base.util.AvatarHelper;
import com.qianfanyun.base.wedgit.ChatLongClickPopupWindow;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.wangjing.utilslibrary.AbiUtils;
import com.wangjing.utilslibrary.ClickUtils;
import com.wangjing.utilslibrary.ContextHelper;
import com.wangjing.utilslibrary.LogUtil;
import com.wangjing.utilslibrary.StringUtil;

import fileuri.UriHelper;

import h4.p_2;

import id.UserSession;

import imageloader.ImageLoader;
import imageloader.ImageLoaderConfig;

import urlutil.ImageUrlHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import org.json.JSONObject;

public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_LOADING = 31;
    public static Context appContext;
    public final float bubbleMinWidth;
    public final AppCompatActivity activity;
    public final Handler uiHandler2;
    public static final int TYPE_GROUP_HINT = 22;
    public String currentUserId;
    public static final int TYPE_LOCATION = 2;
    public final float maxWideSize;

    /**
     * Holder for a received picture row. The views are looked up once here so binding avoids
     * repeated findViewById calls.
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

    public static class GroupNoticeViewHolder extends RecyclerView.ViewHolder {
        public TextView timestamp;// 时间戳
        public TextView groupNotice;//群公告提示

        public GroupNoticeViewHolder(View view) {
            super(view);
            timestamp = view.findViewById(R.id.timestamp);
            groupNotice = view.findViewById(R.id.tv_group_notice);
        }
    }

    public final void bindSayHi(final RecyclerView.ViewHolder holder, final int position,
            final QfMessage message) {
        SayHiViewHolder sayHiViewHolder = (SayHiViewHolder) holder;
        try {
            bindTimestamp(sayHiViewHolder.timestampView, position);
            bindProgress(position, sayHiViewHolder.progressBar, sayHiViewHolder.statusIcon);
            bindNicknames(sayHiViewHolder.ackView, sayHiViewHolder.deliveredView, message);
            String imageUrl = "";
            String redirectUrl = "";
            // The org.json getString calls throw if a key is missing. So "age", "distance",
            // "height", "image" and "msg" must all be present. Otherwise the outer catch skips the
            // image and both click listeners, leaving only the timestamp, progress and nicknames
            // bound. Only "redirect_url" is optional.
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
            // String concatenation turns a null avatar URL into the text "null" rather than
            // passing null to Uri.parse.
            AvatarHelper.INSTANCE.loadAvatar(sayHiViewHolder.avatarView, Uri.parse("" + myAvatarUrl));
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
            // The avatar always opens the current user's profile, without enter_type.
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
     * The notice text is the message content as is. Any failure is only printed.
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
     * Coalesces refresh requests. If a message 0 is still queued, that pending refresh will cover
     * this call too, so no second one is added.
     */
    public void requestRefresh() {
        if (uiHandler.hasMessages(0)) {
            return;
        }
        Message message = uiHandler.obtainMessage(0);
        uiHandler.sendMessage(message);
    }

    /**
     * Hashtable is synchronized and rejects null keys and values.
     */
    public final Map<String, Timer> timers = new Hashtable<>();
    public List<QfMessage> messages;
    public static final int TYPE_SEND_IMAGE = 2;
    public static final int TYPE_RECEIVED_LOCATION = 5;
    /**
     * A fully transparent color, used as the say-hi picture placeholder so nothing shows until the
     * image loads.
     */
    public final ColorDrawable transparentDrawable = new ColorDrawable(Color.parseColor("#00000000"));
    public final ClipboardManager clipboardManager;

    public final void bindReceivePicture(final RecyclerView.ViewHolder holder, final int position,
            final QfMessage message) {
        final ReceivePictureViewHolder receivePictureViewHolder = (ReceivePictureViewHolder) holder;
        try {
            bindTimestamp(receivePictureViewHolder.timestamp, position);
            bindUserHead(message, receivePictureViewHolder.userHead);
            bindFromNickname(message, receivePictureViewHolder.receiveName);
            // The position is stored on the progress bar so it can be matched to its row later.
            receivePictureViewHolder.progressBar.setTag(position);

            int imageWidth = 0;
            int imageHeight = 0;
            String thumbUrl = "";
            final String url;
            // View type 3 holds an image message whose cover falls back to the full URL when
            // empty. Any other type carries a pushed image described by the "showData" JSON, where
            // the icon URL is used for both the thumbnail and the preview.
            if (getItemViewType(position) == 3) {
                QfImageMessageContent messageContent = (QfImageMessageContent) message.getContentObject();

                imageWidth = messageContent.getWidth();
                imageHeight = messageContent.getHeight();
                thumbUrl = messageContent.getCover();
                url = messageContent.getUrl();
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

            // offsetX carries the width. Both values are then scaled to the bubble size used for
            // the layout params.
            ImageSize imageSize = new ImageSize();
            imageSize.offsetX = imageWidth;
            imageSize.height = imageHeight;
            ImageSize imageSizeComputed = scaleSize(imageSize);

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
                    // Long-pressing a URL containing "bigface" shows its own menu. All other
                    // images get save, quote and delete. Returning true consumes the long press so
                    // the click preview doesn't also open.
                    if (clickkUrl.contains("bigface")) {
                        showBigFaceMenu(ChatActivityAdapter.this,
                                receivePictureViewHolder.picture, clickkUrl, message);
                    } else {
                        ChatLongClickPopupWindow.create(getAppContext()).setStyle(1)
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
     * Unlike requestRefresh, this queues message 0 even if one is already pending. The handler
     * handles messages in the order they were sent, so the refresh (0) always runs before the
     * position update (2) carrying position in arg1.
     */
    public void postUpdate(int position) {
        uiHandler.sendMessage(uiHandler.obtainMessage(0));
        Message message = uiHandler.obtainMessage(2);
        message.arg1 = position;
        uiHandler.sendMessage(message);
    }

    public final void bindSendImage(final RecyclerView.ViewHolder holder, final int position,
            final QfMessage message) {
        try {
            final SendImageViewHolder sendImageViewHolder = (SendImageViewHolder) holder;
            bindTimestamp(sendImageViewHolder.timestamp, position);
            bindAvatar(sendImageViewHolder.userHead);
            bindNicknames(sendImageViewHolder.ack, sendImageViewHolder.delivered, message);

            QfImageMessageContent imageMessageContent = (QfImageMessageContent) message.getContentObject();

            final String localUrl = imageMessageContent.getLocal_path();

            // A local file that still exists is shown from disk, sized from its real pixel
            // dimensions. Otherwise the remote cover, falling back to the full URL, is shown at
            // the size stored in the message.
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
                if (options.outWidth > 0 && options.outHeight > 0) {
                    imageSize = scaleSize(imageSize);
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
                bindNicknames(sendImageViewHolder.ack, sendImageViewHolder.delivered, message);
            } else {
                final String url = imageMessageContent.getUrl();
                String thumbUrl = imageMessageContent.getCover();

                if (StringUtil.isEmpty(thumbUrl)) {
                    thumbUrl = url;
                }
                ImageSize imageSize = new ImageSize();
                imageSize.offsetX = imageMessageContent.getWidth();
                imageSize.height = imageMessageContent.getHeight();
                scaleSize(imageSize);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) imageSize.offsetX, (int) imageSize.height);
                sendImageViewHolder.picture.setLayoutParams(params);
                ((j_2) ((j_2) ((j_2) com.bumptech.glide.c_2.G(sendImageViewHolder.picture)
                        .b(Uri.parse(thumbUrl))
                        .A0(cornerBackground))
                        .z(R.color.color_c3c3c3))
                        .t1(new com.bumptech.glide.request.g_2<Drawable>() {
                    // Once the thumbnail is ready, the ack and delivered views are bound.
                    // Returning false here and in onLoadFailed lets Glide go on to set the result
                    // or the error drawable on the view itself.
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model,
                            p_2<Drawable> target, DataSource dataSource,
                            boolean isFirstResource) {
                        ChatActivityAdapter.bindNames(
                                ChatActivityAdapter.this,
                                sendImageViewHolder.ack,
                                sendImageViewHolder.delivered,
                                message
                        );
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model,
                            p_2<Drawable> target, boolean isFirstResource) {
                        return false;
                    }
                }).Q0(new s3.c_2<>(new n_2(), new i0_2(AbiUtils.dp2px(appContext, 3.0F)))))
                        .r1(sendImageViewHolder.picture);
                sendImageViewHolder.picture.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openImagePreview(ChatActivityAdapter.this, url, message);
                    }
                });
            }
            // Sent images offer delete, quote and recall. Returning true consumes the long press,
            // so the click listener doesn't fire as well.
            sendImageViewHolder.picture.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ChatLongClickPopupWindow.create(getAppContext())
                            .addItem(new DeleteMenuItem(message))
                            .addItem(new QuoteMenuItem(message))
                            .addItem(new RecallMenuItem(message))
                            .setStyle(2)
                            .show(sendImageViewHolder.picture);
                    return true;
                }
            });
            bindProgress(position, sendImageViewHolder.progressBar, sendImageViewHolder.status);

            // Status 1 means the image is still sending. Progress starts at 0%, and the listener's
            // callbacks are posted to the UI thread before they touch the views. On error the
            // status icon is shown; on success only the progress views are hidden.
            if (message.getSend_status() == 1) {
                sendImageViewHolder.percentage.setVisibility(View.VISIBLE);
                sendImageViewHolder.percentage.setText("0%");
                message.setMessageSendStatusListener(new QfMessage.MessageSendStatusListener() {
                    @Override
                    public void onError(int errno, final String errstr) {
                        getActivity(ChatActivityAdapter.this).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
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
     * Only acts in select mode. A probe message with the "meet_tips" ext is built, and
     * contains/remove find the stored entry through QfMessage.equals.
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
     * The timestamp is bound outside the try, so a failure there propagates. Each "classify_temp"
     * field falls back to an empty string when its key is absent. Without "classify_temp" the
     * content, image and button are left as they were.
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
                classifyViewHolder2.contentView.setText(classify_info_content+"");
                ImageLoader.INSTANCE.loadUrl(classifyViewHolder2.contentImage,
                        classify_info_image,
                        ImageLoaderConfig.Companion.placeholder(R.mipmap.bg_classify_noimage)
                                .error(R.mipmap.bg_classify_noimage).noFade().build());
                classifyViewHolder2.sendButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Rapid repeated taps are ignored, so only one SendClassifyEvent is posted
                        // per quick burst.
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
     * Both pending refreshes are dropped and re-posted 50 ms out, so a burst of calls collapses
     * into one pair of messages 50 ms after the last call. For example, three calls 20 ms apart
     * fire once, about 90 ms after the first.
     */
    public void rescheduleUpdates() {
        uiHandler.removeMessages(0);
        uiHandler.removeMessages(1);
        uiHandler.sendEmptyMessageDelayed(0, 50);
        uiHandler.sendEmptyMessageDelayed(1, 50);
    }

    /**
     * Unlike the other bind methods, this one has no try block, so a parse or cast failure reaches
     * the caller. A null or empty reply list leaves the keyword adapter's previous data and
     * listener in place.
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
            viewHolder.keywordAdapter.setData(keyWordReplyEntityList);
            viewHolder.keywordAdapter.setOnItemClickListener(this::notifyReply);
        }
    }

    public final LayoutInflater inflater;
    public List<QfMessage> messages2 = new ArrayList<>();
    public static final int TYPE_RECV_LOCATION = 32;
    public static final int MAX_RETRY_COUNT = 10;
    public ProgressDialog progressDialog;
    public static final int TYPE_MEET_TIPS = 37;
    public final List<String> pendingIds = new ArrayList<>();
    public static final int TYPE_KEYWORD_REPLY = 6;
    public final String peerAvatar;
    public final List<String> failedIds = new ArrayList<>();
    public static final int TYPE_RECEIVE_IMAGE = 4;

    public Custom2btnDialog confirmDialog;
    public boolean isSelectMode;

    public static final int TYPE_CLASSIFY = 7;
    public final QfCoreManager.SendMessageCallback downloadCallback;

    public final String chatId;
    public final String chatTitle;
    public final String chatGroupId;
    public final String myAvatarUrl;

    public final QfConversation conversation;

    public static final int TYPE_GROUP_NOTICE = 3;
    /**
     * Grey rounded placeholder, read once from the helper's context when the adapter is built.
     */
    public final Drawable cornerBackground = ContextHelper.getContext()
            .getDrawable(R.drawable.corner_3_c3c3c3);
    public final String chatTarget;

    /**
     * Popup entry that quotes a message. Copy listeners are cleared first, and the quote is
     * delivered only when a message listener is set.
     */
    public class QuoteMenuItem implements ChatLongClickPopupWindow.PopupItem {
        public final QfMessage message;

        public QuoteMenuItem(QfMessage message) {
            this.message = message ;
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
                    ChatActivityAdapter.this.clearCopyListeners();
                    if (getMessageListener(ChatActivityAdapter.this) != null) {
                        getMessageListener(ChatActivityAdapter.this).onQuote(message);
                    }
                }
            };
        }
    }

    /**
     * Popup entry that saves the image at the given URL.
     */
    public class SaveAction implements ChatLongClickPopupWindow.PopupItem {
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
     * Popup entry that recalls a message. Conversation type 1 uses the group recall, any other
     * type the private one. With no conversation, the click does nothing.
     */
    public class RecallMenuItem implements ChatLongClickPopupWindow.PopupItem {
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
                            QfCoreManager.Companion.recallGroupMessage(message);
                        } else {
                            QfCoreManager.Companion.recallPrivateMessage(message);
                        }
                    }
                }
            };
        }
    }

    /**
     * 按消息类型重新发送消息
     */
    public final void resendMessage(QfMessage message, int position) {
        message.setSend_status(1);
        switch (message.getType()) {
            case 1:
                QfCoreManager.Companion.getInstance().sendTextMessage(conversation.getType(), message, downloadCallback);
                break;
            case 2:
                QfCoreManager.Companion.getInstance().sendImageMessage(conversation.getType(), message, downloadCallback);
                break;
            case 3:
                QfCoreManager.Companion.getInstance().sendVoiceMessage(conversation.getType(), message, downloadCallback);
                break;
            case 4:
                QfCoreManager.Companion.getInstance().sendVideoMessage(conversation.getType(), message, downloadCallback);
                break;
            case 5:
                QfCoreManager.Companion.getInstance().sendFileMessage(conversation.getType(), message, downloadCallback);
                break;
            default:
                break;
        }
        // Queues a refresh and then a position update, so the row redraws with the new status.
        postUpdate(position);
    }

    /**
     * offsetX carries the width and height the height, both in pixels, as passed to the layout
     * params.
     */
    public class ImageSize {
        public float offsetX;
        public float height;
    }
}
