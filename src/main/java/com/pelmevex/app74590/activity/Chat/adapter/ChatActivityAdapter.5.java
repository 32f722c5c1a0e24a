package com.pelmevex.app74590.activity.Chat.adapter;

import android.content.ClipData;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app74590.R;
import com.pelmevex.app74590.activity.Chat.ChatActivity;
import com.pelmevex.app74590.entity.chat.ChatAdminDirectEntity;
import com.pelmevex.app74590.util.ChatTimeUtil;
import com.pelmevex.app74590.util.SmileUtils;
import com.qianfan.qfim.core.QfImManager;
import com.qianfan.qfim.db.dbhelper.model.im.QfConversation;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfVideoMessageContent;
import com.qianfanyun.base.BaseView;
import com.qianfanyun.base.entity.chat.ChatRedPacketEntity;
import com.qianfanyun.base.entity.packet.SendPacketEntity;
import com.qianfanyun.base.util.RedPacketUtil;
import com.qianfanyun.base.util.TitleTagUtil;
import com.qianfanyun.base.wedgit.ChatLongClickPopupWindow;
import com.qianfanyun.base.wedgit.freecopy.FreeCopyItem;
import com.wangjing.utilslibrary.ClickUtils;
import com.wangjing.utilslibrary.StringUtil;

import clicklistener.NoDoubleClickListener;
import id.UserSession;
import messagecheck.MessageChecker;
import messagestore.MessageStore;
import timeutil.TimeIntervalUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adapter for the chat message list. Each entry of messages2 is one row, and getItemViewType picks
 * its layout from the message type, its direction and its extension fields.
 */
public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static Context appContext;
    public static final int TYPE_SEND_IMAGE = 2;
    public static final int VIEW_TYPE_SEND_STATUS = 15;
    public static final int TYPE_SERVICE_PUSH = 16;
    public static final int TYPE_CALL_STATUS = 17;
    public static final int TYPE_RECEIVED_CMD_PAIR = 18;
    public static final int TYPE_SENT_CMD_PAIR = 19;
    public static final int TYPE_LOADING = 31;
    public static final int TYPE_RECV_LOCATION = 32;
    public static List<FreeCopyItem> copyItems = new ArrayList<>();
    public final Map<String, Timer> timers = new Hashtable<>();
    public final List<String> pendingIds = new ArrayList<String>();
    public final List<String> failedIds = new ArrayList<String>();
    public VoicePlayListener listener = null;
    public Map<String, VoicePlayListener> listenersByKey = new HashMap<>();
    public Map<String, ItemVoice_ReceivedViewHolder> voiceHolders = new HashMap<>();
    public List<QfMessage> messages2 = new ArrayList<>();
    public final LayoutInflater inflater;
    public final AppCompatActivity activity;
    public final String chatId;
    public final String chatType;
    public final String peerAvatar;
    public final String myAvatarUrl;
    public final Handler uiHandler2;
    public final String peerName;
    public final String chatTitle;
    public final QfConversation conversation;
    public boolean isSelectMode;
    public final float bubbleMaxWidth;
    public final float bubbleMinWidth;
    public final float bubbleMaxHeight;
    public final float avatarSize;

    public class RecallViewHolder extends BaseView {
        public TextView timeView;
        public TextView recallView;

        public RecallViewHolder(@NonNull View itemView) {
            super(itemView);
            timeView = (TextView) itemView.findViewById(R.id.tv_time);
            recallView = (TextView) itemView.findViewById(R.id.tv_recall);
        }
    }

    public static class GroupNoticeViewHolder extends RecyclerView.ViewHolder {
        public TextView timeView;
        public TextView groupNotice;

        public GroupNoticeViewHolder(View itemView) {
            super(itemView);
            timeView = (TextView) itemView.findViewById(R.id.timestamp);
            groupNotice = (TextView) itemView.findViewById(R.id.tv_group_notice);
        }
    }

    /**
     * Only outgoing messages (direct == 1) get a send state. For incoming rows the bar and icon
     * keep whatever visibility they already had.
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
            // A failed send shows the retry icon. Tapping it resends this message at the position
            // captured when the row was bound.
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
     * The first row always shows a time header. Later rows show one only when the previous message
     * falls outside the interval checked by TimeIntervalUtil, or when that previous entry is null.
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

    public final void postRefresh() {
        uiHandler2.sendEmptyMessage(2);
    }

    /**
     * A recalled message of our own shows a fixed string. A recalled message from the peer shows
     * the stored content unchanged.
     */
    public final void bindRecallViewHolder(RecyclerView.ViewHolder viewHolder, int pos, QfMessage message) {
        RecallViewHolder holder = (RecallViewHolder) viewHolder;
        showTimestamp(holder.timeView, pos);
        if (message.getDirect() == 1) {
            holder.recallView.setText(appContext.getString(R.string.send_recall));
        } else {
            final String content = message.getContent();
            holder.recallView.setText(content);
        }
    }

    public final void reportRedPacket(QfMessage message) {
        // The handler message is posted before the fast-click check, so it goes out even when the
        // tap is then ignored.
        uiHandler2.sendEmptyMessage(4);
        if (ClickUtils.isFastClick()) {
            return;
        }

        // Every red_packet field is optional: a missing id or status stays 0 and a missing text
        // stays "". A message with no red_packet object returns without opening anything.
        try {
            JSONObject red_packet = null;
            if (message.containsKey("red_packet")) {
                red_packet = message.getJsonObjectExt("red_packet");
            }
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
            entity.setEid(chatTitle);
            // chat_type 1 is handled as a one-to-one chat. Any other value is handled as a group.
            if (message.getChat_type() == 1) {
                entity.setTargetType(SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_CHAT);
                //单聊 ：使用别人的uid
                if (message.getDirect() == 1) {
                    entity.setUid(UserSession.getInstance().getUid());
                    entity.setUserName(UserSession.getInstance().getUserName());
                    entity.setUserAvatar(myAvatarUrl);
                } else {
                    // For an incoming one-to-one packet the sender uid is parsed from
                    // ChatActivity.toUserUid. A non-numeric value throws NumberFormatException,
                    // which is caught below, and no packet opens.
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
                    // In a group, the sender of an incoming packet comes from the message's
                    // from_uid, from_nickname and from_avatar extensions.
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

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return messages2 == null ? 0 : messages2.size();
    }


    @Override
    public int getItemViewType(int i) {
        // A null message maps to -1, which is not one of the row codes returned below.
        final QfMessage message = messages2.get(i);
        if (message == null) {
            return -1;
        }
        // meet_tips takes precedence over every other rule. An error while reading it is logged,
        // and classification continues.
        try {
            String meetTip = message.getStringExt("meet_tips");
            if (!StringUtil.isEmpty(meetTip)) {
                return 41;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This text check runs before the type switch. Messages it accepts become plain text rows,
        // 0 if incoming and 1 if outgoing, whatever their type.
        if (MessageChecker.isShownAsText(message)) {
            return message.getDirect() == 0 ? 0 : 1;
        }
        // In each pair, incoming (direct == 0) takes the first code; for example, type 2 gives 3
        // when incoming and 2 when outgoing. Types 0 and 1 fall through to the extension checks
        // below. Unknown types become plain text.
        switch (message.getType()) {
            case -1:
                return 40;
            case 0:
                // A type 0 message with sys_msg is classified here. The later sys_msg check is
                // what catches type 1 messages.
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
        if (message.containsKey("sayHi") && !TextUtils.isEmpty(message.getStringExt("sayHi"))) {
            return message.getDirect() == 0 ? 20 : 21;
        }
        if (message.containsKey("encounter") && message.getJsonObjectExt("encounter") != null
                && message.getJsonObjectExt("encounter").length() > 0) {
            return message.getDirect() == 0 ? 18 : 19;
        }
        if (message.containsKey("sys_msg")) {
            return 27;
        }
        // A group message without from_uid is shown as the group notice row 22.
        if (message.getChat_type() == 2 && TextUtils.isEmpty(message.getStringExt("from_uid"))) {
            return 22;
        }
        // showType values other than 100, 101, 200, 201 and 300 fall through to the checks below.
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
            // shareType 5 selects rows 30/31. Every other share type uses 28/29.
            if (message.getFastJsonObjectExt("shareInfo").getInteger("shareType").intValue() == 5) {
                return message.getDirect() == 0 ? 30 : 31;
            }
            return message.getDirect() == 0 ? 28 : 29;
        }
        // group_notice == 1 also maps to 22, but only when none of the keys checked above is
        // present.
        if (message.getChat_type() == 2 && message.getIntExt("group_notice") == 1) {
            return 22;
        }
        return message.getDirect() == 0 ? 0 : 1;
    }

    /**
     * sys_msg replaces the content with its text and picks the icon from its type: 0 clears the
     * icon and 1 adds the red packet icon. Any other type leaves the drawables from an earlier
     * bind of this recycled holder.
     */
    public final void bindSystemMessage(RecyclerView.ViewHolder viewHolder, int pos, QfMessage message) {
        try {
            GroupNoticeViewHolder holder = (GroupNoticeViewHolder) viewHolder;
            showTimestamp(holder.timeView, pos);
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

            if (servicePushType == 0) {
                holder.groupNotice.setCompoundDrawables(null, null, null, null);
            } else if (servicePushType == 1) {
                Drawable drawable = appContext.getResources().getDrawable(R.mipmap.icon_chat_red_packet);
                // setCompoundDrawables uses the drawable's own bounds, so they are set here;
                // without bounds the icon would have no size.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                holder.groupNotice.setCompoundDrawables(drawable, null, null, null);
                holder.groupNotice.setCompoundDrawablePadding(14);
            }

            // Emoji spans are built first so that the redirect links are added onto the same
            // builder.
            SpannableStringBuilder sb = SmileUtils.getSmiledText(appContext, content, holder.groupNotice, R.color.color_15bfff);
            JSONArray msgLin = null;
            // "redirct" is the key as stored. Each entry of the array adds one link span for its
            // name and url.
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
     * type selects the first button: 1 copies text, 2 and unknown values cancel, 3 adds a sticker
     * or saves an image, 4 saves a video, and 5 and 6 hide it. Delete is always offered. Recall
     * appears only for our own messages.
     */
    public final void showLongClickMenu(View view, String content, int type, int pos) {
        notifyCopyListeners();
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
        // The popup is focusable and has a fully transparent background, so a touch outside it
        // dismisses it.
        final PopupWindow popupPhoto = new PopupWindow(popView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupPhoto.setTouchable(true);
        popupPhoto.setOutsideTouchable(true);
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
                                    // Concatenating with "" turns a null content into the text
                                    // "null" instead of throwing.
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
                // Content containing "bigface" is treated as a sticker and offered for the emoji
                // set. Other images are offered for saving.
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
                        // The content object is cast to video content for type 4. The millisecond
                        // timestamp gives each saved file its own name.
                        QfVideoMessageContent contentObject = (QfVideoMessageContent) message.getContentObject();
                        String url = contentObject.getUrl();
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
                    // Conversation type 1 recalls the message as a one-to-one message. Any other
                    // type recalls it as a group message.
                    if (getConversation(ChatActivityAdapter.this).getType() == 1) {
                        QfImManager.INSTANCE.recallChatMessage(message);
                    } else {
                        QfImManager.INSTANCE.recallGroupMessage(message);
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
                        // The entry is removed by the position captured when the menu opened, then
                        // deleted from the store.
                        getConversation(ChatActivityAdapter.this).getMessageList().remove(pos);
                        MessageStore.INSTANCE.deleteMessage(message);
                    }
                    uiHandler.sendEmptyMessage(0);
                    Message message1 = uiHandler.obtainMessage(2);
                    // arg1 carries the last index after removal; for example, 10 rows left gives
                    // 9.
                    message1.arg1 = getItemCount() - 1;
                    uiHandler.sendMessage(message1);
                    popupPhoto.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Before showing, getHeight() returns the constructor value WRAP_CONTENT (-2), so y is the
        // view's top edge plus 2.
        popupPhoto.showAtLocation(view, Gravity.NO_GRAVITY, location[0], location[1] - popupPhoto.getHeight());
    }

    /**
     * 构建红包有关
     */
    public final void bindRedPacket(RecyclerView.ViewHolder viewHolder, int i, QfMessage message) {
        // Status 2 (claimed), 3 (all claimed) and 4 (expired) use the faded color. Any other
        // status, including a missing one, shows the full color. Long press offers delete only.
        // Errors are logged, and the row stays partly bound.
        try {
            ReceivePacketViewHolder holder = (ReceivePacketViewHolder) viewHolder;
            showTimestamp(holder.timestamp, i);
            loadAvatar(message, holder.userHead);
            bindFromNickname(message, holder.receiveName);
            com.alibaba.fastjson.JSONObject object = message.getFastJsonObjectExt("red_packet");
            int status = 0;
            // A missing red_packet_msg leaves the text null.
            String msg = object.getString("red_packet_msg");
            if (object.containsKey("red_packet_status")) {
                status = object.getIntValue("red_packet_status");
            }
            holder.msg.setText(msg);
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
                    ChatLongClickPopupWindow.with(getAppContext())
                            .setGravity(1)
                            .addMenuItem(new DeleteMenuItem(message))
                            .showAt(holder.pictureLayout);
                    return true;
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
