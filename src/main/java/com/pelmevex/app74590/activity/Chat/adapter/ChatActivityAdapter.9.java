package com.pelmevex.app74590.activity.Chat.adapter;

import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.pelmevex.app74590.R;
import com.pelmevex.app74590.activity.Pai.VideoPlayActivity;
import com.pelmevex.app74590.wedgit.MaxWidthRecyclerView;
import com.qianfan.qfim.core.QfImManager;
import com.qianfan.qfim.db.dbhelper.model.im.QfConversation;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfVideoMessageContent;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfVoiceMessageContent;
import com.qianfanyun.base.BaseView;
import com.qianfanyun.base.wedgit.ChatLongClickPopupWindow;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.qianfanyun.base.wedgit.freecopy.FreeCopyItem;
import com.wangjing.utilslibrary.AbiUtils;
import com.wangjing.utilslibrary.AppUtils;
import imageloader.ImageLoader;
import imageloader.ImageLoaderConfig;
import messagedb.MessageStore;
import pathutils.PathUtils;
import sizeutils.FileSizeUtils;
import timeutils.TimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Timer;

public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final AppCompatActivity activity;
    /**
     * Static, so every adapter instance shares one context.
     */
    public static Context appContext;
    public final LayoutInflater inflater;
    public final String chatId;

    public final String chatTitle;
    public final String chatTarget;
    public final ClipboardManager clipboardManager;
    public final String peerAvatar;
    public final Handler mainHandler;
    public final String myAvatarUrl;
    /**
     * A fully transparent colour.
     */
    public final ColorDrawable transparentDrawable = new ColorDrawable(Color.parseColor("#00000000"));
    public static final int MAX_RETRY_COUNT = 10;
    public static final int TYPE_RECEIVED_TEXT = 0;
    public static final int TYPE_HEADER = 2;
    public static final int TYPE_FILE_SENT = 41;

    public final float bubbleMaxHeight;
    public final QfConversation conversation;
    public final QfImManager.Callback downloadCallback;

    public final String avatarUrl;
    public ItemActionListener itemActionListener;
    public ProgressDialog progressDialog;
    public String selectedText;

    /**
     * Hashtable is synchronized and rejects null keys and values, so a timer is only stored under
     * a non-null id.
     */
    public final Map<String, Timer> timers = new Hashtable<String, Timer>();

    public final List<String> pendingIds = new ArrayList<>();

    public final List<String> failedIds = new ArrayList<>();

    public final float bubbleMinWidth;
    public boolean isSelectMode;
    public static final int TYPE_GROUP_HINT = 22;

    /**
     * Holds one voice play listener per message id.
     */
    public Map<String, VoicePlayListener> listenersByKey = new HashMap<>();


    public static class SensitiveHintViewHolder extends BaseView {


        public TextView titleView;
        public TextView contentView;

        public SensitiveHintViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_hint_title);
            contentView = (TextView) itemView.findViewById(R.id.tv_hint_content);
        }
    }


    public static class MeetTipsViewHolder extends BaseView {


        public TextView tipsView;

        public MeetTipsViewHolder(@NonNull View itemView) {
            super(itemView);
            tipsView = (TextView) itemView.findViewById(R.id.tv_tips1);
        }
    }


    /**
     * Binds a video bubble built with the mode 1 menu. The cover and playback always use the
     * remote URLs.
     */
    public final void bindSentVideo(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        final SentVideoViewHolder viewHolder = (SentVideoViewHolder) holder;

        bindTimestamp(viewHolder.timestamp, position);
        bindHeader(message, viewHolder.avatar);
        bindFromNickname(message, viewHolder.receiveName);
        // The menu built with mode 1 offers save, quote and delete and has no recall.
        viewHolder.coverImage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ChatLongClickPopupWindow.with(ChatActivityAdapter.getAppContext())
                        .setMode(1)
                        .addAction(new SaveVideoMenuItem(message))
                        .addAction(new QuoteMenuItem(message))
                        .addAction(new DeleteMenuItem(message))
                        .showAt(viewHolder.contentImage);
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
        // The duration is truncated to whole seconds before formatting, for example 12.9 becomes
        // 12. A zero length leaves the label unchanged.
        if (length > 0.0F) {
            String s = TimeFormatter.formatSeconds((int) length);
            viewHolder.lengthView.setText("" + s);
        }
        // The size is formatted only when it is positive.
        if (size > 0L) {
            String s = FileSizeUtils.formatSize(size);
            viewHolder.sizeView.setText(s);
        }
        // The plain content image is hidden and the cover view is shown, both set on every bind
        // because holders are reused.
        viewHolder.contentImage.setVisibility(View.GONE);
        viewHolder.coverImage.setVisibility(View.VISIBLE);
        Uri build = Uri.parse(cover);
        // The same corner drawable is used as placeholder and error image, with a 3-pixel corner
        // radius.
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
                // handleVideoOpen runs before the player activity starts.
                handleVideoOpen(ChatActivityAdapter.this, message);
                getActivity(ChatActivityAdapter.this).startActivity(intent);
            }
        });

    }

    /**
     * Binds a video bubble that prefers local files and shows upload progress while the message is
     * sending.
     */
    public final void bindReceivedVideo(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        final ReceivedVideoViewHolder viewHolder = (ReceivedVideoViewHolder) holder;

        bindTimestamp(viewHolder.timeView, position);
        bindAvatar(viewHolder.headImage);
        bindNicknames(viewHolder.ackView, viewHolder.deliveredView, message);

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
                // Playback prefers the local file and falls back to the remote URL only when no
                // local path is stored, and the cover follows the same rule.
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
                // The menu built with mode 2 adds recall after quote and delete.
                ChatLongClickPopupWindow.with(ChatActivityAdapter.getAppContext())
                        .setMode(2)
                        .addAction(new QuoteMenuItem(message))
                        .addAction(new DeleteMenuItem(message))
                        .addAction(new RecallMenuItem(message))
                        .showAt(viewHolder.contentImage);
                return true;
            }
        });
        bindProgress(position, viewHolder.progressBar, viewHolder.statusIcon);
        // 发送中
        if (message.getSend_status() == 1) {
            viewHolder.percentageView.setVisibility(View.VISIBLE);
            viewHolder.percentageView.setText("0%");
            message.setMessageSendStatusListener(new QfMessage.MessageSendStatusListener() {
                @Override
                public void onProgress(final int percentage) {
                    // Progress callbacks can arrive off the main thread, so every view update is
                    // posted through runOnUiThread.
                    getActivity(ChatActivityAdapter.this).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The percentage is shown as a plain integer with a percent sign, for
                            // example 42 becomes "42%".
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
                            // On failure both progress views are hidden and the status icon is
                            // shown.
                            viewHolder.statusIcon.setVisibility(View.VISIBLE);
                        }
                    });
                }
            });
        } else {
            // Rows that are not sending hide the percentage, so a recycled holder does not keep a
            // value from an earlier message.
            viewHolder.percentageView.setVisibility(View.GONE);
        }
    }

    /**
     * Binds a received voice bubble, including unread state, the play animation and the download
     * state.
     */
    public final void bindReceivedVoice(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        final ItemVoice_ReceivedViewHolder viewHolder = (ItemVoice_ReceivedViewHolder) holder;
        if (voiceHolders.containsValue(message.getId()) == false) voiceHolders.put(message.getId(), viewHolder);
        bindTimestamp(viewHolder.timestampView, position);
        bindHeader(message, viewHolder.avatarView);
        bindFromNickname(message, viewHolder.receiveNameView);
        // The avatar top margin depends on whether a nickname is shown: 7dp when it is visible, 0
        // when it is not. Both branches set it because holders are reused.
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
            // The length is in whole seconds and gets a trailing double quote, for example 5
            // becomes 5".
            viewHolder.lengthView.setText(length + "\"");
            viewHolder.lengthView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the label's space in the layout, so the bubble does not shift when
            // the length is zero or negative.
            viewHolder.lengthView.setVisibility(View.INVISIBLE);
        }
        // 语音听否
        boolean isHear = content.getListened();
        // A new listener is made on every bind, and the unread flag is the inverse of the listened
        // state.
        VoicePlayListener listener = new VoicePlayListener(message, viewHolder.voiceIcon, viewHolder.unreadIcon, this, !isHear);
        // Each message id maps to one listener, so the most recent bind replaces the earlier
        // listener for that id.
        listenersByKey.remove(message.getId());
        listenersByKey.put(message.getId(), listener);
        viewHolder.voiceLayout.setOnClickListener(listener);
        viewHolder.voiceLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ChatLongClickPopupWindow.with(ChatActivityAdapter.getAppContext())
                        .setMode(1)
                        .addAction(new QuoteMenuItem(message))
                        .addAction(new DeleteMenuItem(message))
                        .showAt(viewHolder.voiceLayout);
                return true;
            }
        });
        // When this message's id matches getChatName(), the row shows the animated drawable and
        // starts it. The cast needs voice_from_icon to be an animation drawable.
        if (getChatName() != null && getChatName().equals(message.getId())) {
            viewHolder.voiceIcon.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.voice_from_icon));
            AnimationDrawable animation = (AnimationDrawable) viewHolder.voiceIcon.getDrawable();
            animation.start();

        } else {
            // Any other row is reset to the static frame, so a recycled holder does not keep
            // animating for another message.
            viewHolder.voiceIcon.setImageResource(R.mipmap.icon_voice_chatfrom_playing_03);
        }

        // 语音听否
        if (content.getListened()) viewHolder.unreadIcon.setVisibility(View.INVISIBLE);
        else viewHolder.unreadIcon.setVisibility(View.VISIBLE);
        // 0未下载 1下载中  2已下载 3下载失败
        int downloadStatus = content.getDownload_status();
        // Status 0 (not downloaded) and 3 (failed) call reloadMessage on every bind. Status 1
        // shows the spinner and 2 hides it. Any other value leaves the spinner as the holder had
        // it.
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
     * Binds a sent voice bubble whose width follows its length, and refreshes the list while it
     * sends.
     */
    public final void bindSentVoice(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        final SentVoiceViewHolder viewHolder = (SentVoiceViewHolder) holder;
        bindTimestamp(viewHolder.timeView, position);
        bindAvatar(viewHolder.headImage);
        bindNicknames(viewHolder.ackView, viewHolder.deliveredView, message);

        QfVoiceMessageContent content = (QfVoiceMessageContent) message.getContentObject();
        int length = content.getLength();
        if (length > 0) {
            viewHolder.lengthView.setText(length + "\"");
            viewHolder.lengthView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.lengthView.setVisibility(View.INVISIBLE);
        }
        // The bubble width is set from the voice length in seconds.
        setLocationWidth(length, viewHolder.voiceLayout);
        // The sent bubble passes its status icon where the received one passes the unread dot, and
        // it always passes false for unread.
        VoicePlayListener listener = new VoicePlayListener(message, viewHolder.voiceIcon, viewHolder.statusIcon, this, false);
        listenersByKey.put(message.getId(), listener);
        viewHolder.voiceLayout.setOnClickListener(listener);
        viewHolder.voiceLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ChatLongClickPopupWindow.with(ChatActivityAdapter.getAppContext())
                        .setMode(2)
                        .addAction(new QuoteMenuItem(message))
                        .addAction(new DeleteMenuItem(message))
                        .addAction(new RecallMenuItem(message))
                        .showAt(viewHolder.voiceLayout);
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
        // While sending, every callback requests a refresh instead of touching this holder's views
        // directly.
        if (message.getSend_status() == 1){
            message.setMessageSendStatusListener(new QfMessage.MessageSendStatusListener() {
                @Override
                public void onProgress(int percent) {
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
     * Receives a pair of strings as a single result.
     */
    public interface PairListener {
        void onPairResult(String left, String right);
    }

    /**
     * Receives the message chosen for quoting.
     */
    public interface QuoteListener {
        void onQuote(QfMessage msg);
    }

    /**
     * Static, so copy items are shared by every adapter instance.
     */
    public static List<FreeCopyItem> copyItems = new ArrayList<>();
    public Custom2btnDialog confirmDialog;

    public static final int TYPE_LOADING = 31;

    public static final int TYPE_RECV_LOCATION = 32;

    public static final int TYPE_RECEIVED_CLASSIFY = 33;


    public static final int TYPE_LOCAL_CLASSIFY = 34;

    public static final int TYPE_RECEIVED_TEXT_COMPAT = 35;

    public static final int TYPE_RECEIVED_PICTURE_ALT = 36;

    /**
     * Field initializers run right after super(itemView), so rv_list is already found when the
     * constructor body gives it a layout manager and adapter.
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
     * Holds the voice holder bound for each message id.
     */
    public Map<String, ItemVoice_ReceivedViewHolder> voiceHolders = new HashMap<>();

    public class ImageSize {
        public float height;
        public float offsetX;
    }

    /**
     * Clicking does nothing here. The span only draws its text in the paint's link colour and
     * removes the underline.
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
     * Loaded once per adapter and shared by all cover loads as both placeholder and error image.
     */
    public final Drawable cornerBackground = AppUtils.getContext().getDrawable(R.drawable.corner_3_c3c3c3);

    /**
     * Menu entry that hands its stored text to addToEmoji.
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
     * Menu entry that hands its stored text to saveFile.
     */
    public class SaveAction implements ChatLongClickPopupWindow.MenuAction {
        public final String text;

        public SaveAction(String text) {
            this.text = text;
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
                    saveFile(ChatActivityAdapter.this, SaveAction.this.text);
                }
            };
        }
    }

    /**
     * Menu entry that downloads the message's remote video URL under a time-based name.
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
                    // The file name is built from the current time in milliseconds, so two saves
                    // in the same millisecond get the same name.
                    String fileName = "qf_im_video_" + String.valueOf(System.currentTimeMillis());
                    downloadVideoStatic(ChatActivityAdapter.this, url, fileName);
                }
            };
        }
    }

    /**
     * Menu entry that copies through the adapter's clipboard helper.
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
                    // Copy listeners are notified before the quote listener, and the quote
                    // callback is skipped when no message listener is set.
                    ChatActivityAdapter.this.notifyCopyListeners();
                    if (getMessageListener(ChatActivityAdapter.this) != null) {
                        getMessageListener(ChatActivityAdapter.this).onQuote(QuoteMenuItem.this.message);
                    }
                }
            };
        }
    }

    /**
     * Menu entry that removes a message from both the conversation and the store. A null message
     * skips both and still sends the UI messages.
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
                            // The message is removed from the in-memory list first and then
                            // deleted from the store. If either step throws, the handler messages
                            // below are not sent.
                            getConversation(ChatActivityAdapter.this).getMessageList().remove(message);
                            MessageStore.INSTANCE.deleteMessage(message);
                        }
                        ChatActivityAdapter.this.uiHandler.sendEmptyMessage(0);
                        Message menuMsg = ChatActivityAdapter.this.uiHandler.obtainMessage(2);
                        // getItemCount() is read after the removal, so arg1 refers to the last
                        // position of the shortened list.
                        menuMsg.arg1 = ChatActivityAdapter.this.getItemCount() - 1;
                        ChatActivityAdapter.this.uiHandler.sendMessage(menuMsg);
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
            };
        }
    }

    /**
     * Menu entry that recalls a message by the conversation's type.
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
                    // Recall does nothing when there is no conversation. Type 1 conversations use
                    // recallMessage, and every other type uses recallOtherMessage.
                    if (getConversation(ChatActivityAdapter.this) != null) {
                        if (getConversation(ChatActivityAdapter.this).getType() == 1) {
                            QfImManager.INSTANCE.recallMessage(message);
                        } else {
                            QfImManager.INSTANCE.recallOtherMessage(message);
                        }
                    }
                }
            };
        }
    }
}
