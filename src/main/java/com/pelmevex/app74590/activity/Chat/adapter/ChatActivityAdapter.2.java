package com.pelmevex.app74590.activity.Chat.adapter;

import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.pelmevex.app74590.R;
import com.pelmevex.app74590.activity.My.PersonHomeActivity;
import com.pelmevex.app74590.activity.photo.PhotoSeeAndSaveChatActivity;
import com.pelmevex.app74590.util.AppUtils;
import com.qianfan.qfim.core.QfImManager;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfanyun.base.entity.photo.PhotoPreviewEntity;
import com.qianfanyun.base.wedgit.ChatLongClickPopupWindow;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.wangjing.utilslibrary.StringUtil;
import config.AppSettings;
import id.UserSession;
import imageloader.ImageLoader;
import imageloader.ImageLoaderConfig;
import urlutil.UrlUtils;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import org.json.JSONException;
import org.json.JSONObject;

public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final String TAG = "ChatActivityAdapter";
    public static final int TYPE_RECEIVED_TEXT = 0;
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_SENT_TEXT = 2;
    public static final int MAX_RETRY_COUNT = 10;

    public static final int TYPE_GROUP_HINT = 22;

    public final LayoutInflater inflater;
    public final Handler uiHandler2;
    public final List<String> pendingIds = new ArrayList<>();
    public final List<String> failedIds = new ArrayList<>();
    /**
     * A fully transparent placeholder, so say-hi images show nothing until they load.
     */
    public final ColorDrawable transparentDrawable = new ColorDrawable(Color.parseColor("#00000000"));

    public ChatMessageListener chatMessageListener;

    public static final int TYPE_LOADING = 31;
    public static final int TYPE_RECV_LOCATION = 32;


    public static Context appContext;

    public final AppCompatActivity activity;
    public final String avatarUrl;
    public final String myAvatarUrl;
    public String clipboardText;
    public final String chatId;
    public final String peerAvatar;
    public final String chatTitle;
    public final String chatType;
    public final ClipboardManager clipboardManager;
    public boolean isSelectMode = false;

    public String chatTarget = "";
    public String chatName;

    public ItemActionListener itemActionListener;

    public ProgressDialog progressDialog;
    public Custom2btnDialog confirmDialog;

    /**
     * Hashtable is synchronized and throws NullPointerException for a null key or value.
     */
    public final Map<String, Timer> timers = new Hashtable<String, Timer>();

    /**
     * Only chat mode 1 counts as private chat. Every other value returns false.
     */
    public final boolean isPrivateChatMode() {
        return AppSettings.getInstance().getChatMode() == 1;
    }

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
        public View.OnClickListener getOnClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Nothing is recalled when no conversation is available. Conversation type 1
                    // goes to recallMessage, and every other type goes to recallGroupMessage.
                    if (getConversation(ChatActivityAdapter.this) != null) {
                        if (getConversation(ChatActivityAdapter.this).getType() == 1) {
                            QfImManager.INSTANCE.recallMessage(message);
                        } else {
                            QfImManager.INSTANCE.recallGroupMessage(message);
                        }
                    }
                }
            };
        }
    }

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
        public View.OnClickListener getOnClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Copy listeners are notified first, and they are notified even when no
                    // message listener is set to receive the quote.
                    notifyCopyListeners();

                    if (getMessageListener(ChatActivityAdapter.this) != null) {
                        getMessageListener(ChatActivityAdapter.this).onQuote(message);
                    }

                }
            };
        }
    }


    /**
     * Views are looked up once per holder. An id missing from the inflated layout leaves its field
     * null, and binding then falls into the outer catch.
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

    public interface ItemActionListener {
        void onString(String value);
    }

    /**
     * Binds a received classify card. If the holder is not a ClassifyViewHolder, the cast fails
     * and the outer catch leaves the row unbound.
     */
    public final void bindClassifyHolder(final RecyclerView.ViewHolder holder, int position, final QfMessage message) {
        try {
            final ClassifyViewHolder classifyViewHolder = (ClassifyViewHolder) holder;
            bindTimestamp(classifyViewHolder.timeView, position);
            bindSenderAvatar(message, classifyViewHolder.avatarView);

            try {
                JSONObject object = null;
                if (message.containsKey("classify_info")) {
                    object = message.getJsonObjectExt("classify_info");
                }
                // When classify_info is absent or null, the text, image and click listener are
                // left as the recycled holder last had them. Only the long-click listener below is
                // rebound.
                if (object != null) {
                    String content = "";
                    String image = "";
                    String direct = "";
                    // Missing keys keep their empty-string defaults. An empty direct still
                    // installs a click listener that passes "" to openUrl.
                    if (object.has("classify_info_content")) {
                        content = object.getString("classify_info_content");
                    }
                    if (object.has("classify_info_image")) {
                        image = object.getString("classify_info_image");
                    }
                    if(object.has("classify_info_direct")) {
                        direct = object.getString("classify_info_direct");
                    }
                    // Copied into a final local because the anonymous listener can only capture
                    // effectively final variables, and direct is reassigned.
                    final String target = direct;
                    classifyViewHolder.contentView.setText(content);
                    // With no image URL, the bundled no-image background is shown. Both paths use
                    // the same grey placeholder and error colour.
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
            // Bound even when classify_info is missing or fails to parse. The received side offers
            // quote and delete with popup type 1.
            classifyViewHolder.classifyRow.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    ChatLongClickPopupWindow.create(getAppContext()).setType(1).addItem(new QuoteMenuItem(message)).addItem(new DeleteMenuItem(message)).show(classifyViewHolder.classifyRow);
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sent counterpart of bindClassifyHolder. It also binds nicknames and send progress, and its
     * long-click menu adds recall with popup type 2.
     */
    public final void bindRightClassifyHolder(final RecyclerView.ViewHolder holder, int position, final QfMessage message) {
        try {
            final RightClassifyViewHolder rightClassifyViewHolder = (RightClassifyViewHolder) holder;
            bindTimestamp(rightClassifyViewHolder.timestampView, position);
            bindAvatar(rightClassifyViewHolder.avatarView);
            bindNicknames(rightClassifyViewHolder.ackView, rightClassifyViewHolder.deliveredView, message);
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

            // The sender here is the current user, so the avatar opens their own profile with the
            // uid from UserSession as a String.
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
                    ChatLongClickPopupWindow.create(getAppContext()).setType(2).addItem(new QuoteMenuItem(message)).addItem(new DeleteMenuItem(message)).addItem(new RecallMenuItem(message)).show(rightClassifyViewHolder.classifyRow);
                    return true;
                }
            });
        } catch (
                Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * True whenever chatName is set, including an empty string.
     */
    public boolean hasDraftText() {
        if (chatName != null) {
            return true;
        }
        return false;
    }

    public final void bindCardWithButtonHolder(final RecyclerView.ViewHolder holder, int position, final QfMessage message) {

        try {
            final CardWithButtonViewHolder cardWithButtonViewHolder = (CardWithButtonViewHolder) holder;
            bindTimestamp(cardWithButtonViewHolder.timestamp, position);
            bindSenderAvatar(message, cardWithButtonViewHolder.userHead);

            String icon = "", title = "", desc = "", right = "", bottom = "", url = "";
            int type = 0;
            // Fields read before a parse error are still shown
            try {
                // A null card object makes object.has throw a NullPointerException. The inner
                // catch does not handle it, so the outer catch ends the whole binding.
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

            ImageLoader.INSTANCE.loadImage(cardWithButtonViewHolder.picture, icon, ImageLoaderConfig.Companion.builder().setPlaceholder(R.color.color_c3c3c3).setError(R.color.color_c3c3c3).build());
            cardWithButtonViewHolder.giftName.setText(title);
            cardWithButtonViewHolder.giftHot.setText(desc);
            cardWithButtonViewHolder.giftValue.setText(right);
            // The bottom text and its divider are shown or hidden together. Both are reset on
            // every bind, so recycled rows do not keep stale visibility.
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
            // Visibility is reset in both branches. The buy listener is attached only for type 1,
            // and type stays 0 when the card has no "type" key or parsing fails before it.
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
                    // Received cards offer only delete, with popup type 1.
                    ChatLongClickPopupWindow.create(getAppContext()).setType(1).addItem(new DeleteMenuItem(message)).show(cardWithButtonViewHolder.pictureLayout);
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs only when failedIds is non-empty and the message's image position is not negative. The
     * preview list is the failedIds entries in order, and the position indexes into that list.
     */
    public final void openImagePreview(String res, QfMessage message) {
        if (failedIds.size() > 0 && message.getImagePosition() >= 0) {
            List<PhotoPreviewEntity> data = new ArrayList<>();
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
     * Binds a sent card. It uses the same card keys as bindCardWithButtonHolder but has no button,
     * and it shows send progress and the user's own avatar.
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
                    // Sent cards offer delete and recall, with popup type 2.
                    ChatLongClickPopupWindow.create(getAppContext()).setType(2).addItem(new DeleteMenuItem(message)).addItem(new RecallMenuItem(message)).show(cardViewHolder.pictureLayout);
                    return true;
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Forwards the user id to the item listener. This does nothing when no listener is set.
     */
    public final void notifyReply(String userId) {
        ItemActionListener listener = itemActionListener;
        if (listener != null) {
            listener.onString(userId);
        }
    }

    /**
     * The cast sits outside the try, so a holder of the wrong type throws out of this method,
     * unlike the other bind methods, which swallow it.
     */
    public final void bindSayHiHolder(final RecyclerView.ViewHolder holder, int position, final QfMessage message) {
        final ReceivedPictureViewHolder sayHiViewHolder = (ReceivedPictureViewHolder) holder;
        try {
            bindTimestamp(sayHiViewHolder.timestamp, position);
            bindSenderAvatar(message, sayHiViewHolder.userHead);
            JSONObject object = message.getJsonObjectExt("sayHi");
            message.getStringExt("from_nickname");
            String image = "";
            String msg;
            String redirectUrl;
            if (object != null) {
                // org.json getString throws JSONException for a missing key, so a sayHi object
                // lacking age, distance, height, image or msg stops binding after the timestamp
                // and avatar. Only redirect_url is optional.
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
            // The image path goes through UrlUtils.getImageUrl. It stays empty when the message
            // has no sayHi object.
            ImageLoader.INSTANCE.loadImage(sayHiViewHolder.picture, UrlUtils.getImageUrl(image), ImageLoaderConfig.Companion.builder()
                    .setPlaceholderDrawable(transparentDrawable).setError(R.mipmap.icon_pai_friend_failure).build());
            // An empty redirect falls back to the profile page in the click handler below.
            final String target = redirectUrl;
            sayHiViewHolder.contentLayout.setOnClickListener(new View.OnClickListener() {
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
            sayHiViewHolder.userHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getAppContext(), PersonHomeActivity.class);
                    intent.putExtra("uid", "" + getCurrentUserId(ChatActivityAdapter.this));
                    getAppContext().startActivity(intent);
                }
            });
            // The tag holds the position at bind time. It is not updated if items shift without a
            // rebind.
            sayHiViewHolder.tagView.setTag(Integer.valueOf(position));
            sayHiViewHolder.messageText.setText(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Null messages and status 2 are ignored. Only chat_type 1 is passed to resend, and any other
     * chat type returns without doing anything.
     */
    public final void resendMessage(QfMessage message) {
        if (message == null) {
            return;
        }
        if (message.getStatus() == 2) {
            return;
        }
        if (message.getChat_type() == 1) {
            //重新发送
            QfImManager.INSTANCE.resend(message);
        }
    }


}
