package com.pelmevex.app74590.activity.Chat;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app74590.R;
import com.pelmevex.app74590.activity.Chat.adapter.ChatActivityAdapter;
import com.pelmevex.app74590.activity.redpacket.SendRedPacketActivity;
import com.pelmevex.app74590.api.ChatApi;
import com.pelmevex.app74590.callback.ResponseCallback;
import com.pelmevex.app74590.entity.chat.UserInfoEntity;
import com.pelmevex.app74590.entity.gift.GiftSourceEntity;
import com.pelmevex.app74590.entity.packet.SendPacketEntity;
import com.pelmevex.app74590.wedgit.dialog.gift.GiftDialog;
import com.qianfan.qfim.core.ImCore;
import com.qianfan.qfim.core.QfImClient;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfanyun.base.base.BaseActivity;

import id.UserSession;

/**
 * The chat screen: the single chat with the user that its caller names (extras uid, nickname, headimagename:
 * the chat links through ChatDispatcher, the profile and dating pages; isShowMeetTips adds the dating tip).
 * ChatActivityAdapter shows the conversation as the IM client keeps it (ChatMsgDB); the text box sends through
 * QfImClient (im/send), messages the client takes (im/poll) show as they arrive, a failed one is sent again
 * from its row, a row's long press offers recall, quote, copy and delete, and a keyword of a keyword reply
 * is sent as a text, and a card's buy button gives the user a gift (GiftDialog, as the profile's gift button).
 * 红包 opens the red packet form (SendRedPacketActivity) for the chat's user or group; once paid, the server
 * puts the packet in the chat.
 * The user's IM id comes from the IM's user lookup (chat/user-info). A group's chat (extra chatType "group", as
 * joining a group opens it) is the conversation of the group's IM id (uid), sent to its members.
 */
public class ChatActivity extends BaseActivity implements QfImClient.MessageListener, ImCore.Listener {
    /** The uid of the user of the open chat (the adapter's red packets read it). */
    public static String toUserUid = "";
    /** The uid of this screen's chat (toUserUid is set to it whenever this screen resumes). */
    private String uid = "";
    private String nickname;
    private String avatar;
    private String imId;
    /** 1 a single chat, 2 a group chat (extra chatType "group": uid is then the group's IM id). */
    private int chatType;
    private LinearLayoutManager layoutManager;
    private RecyclerView recyclerView;
    private EditText contentView;
    private TextView quoteView;
    private QfMessage quote;
    private ChatActivityAdapter adapter;
    /** The adapter's requests to this screen: 2 shows the messages again, 3 (a card's buy button) gives a gift. */
    private final Handler handler = new Handler(Looper.getMainLooper(), msg -> {
        if (msg.what == 2 && adapter != null) {
            adapter.requestRefresh();
        } else if (msg.what == 3 && chatType == 1) {
            GiftSourceEntity entity = new GiftSourceEntity();
            entity.setType(4);
            entity.setToUid(Integer.parseInt(uid));
            entity.setTargetId(Integer.parseInt(uid));
            new GiftDialog().show(getSupportFragmentManager(), entity);
        }
        return true;
    });

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_chat);
        uid = "" + getIntent().getStringExtra("uid");
        toUserUid = uid;
        nickname = getIntent().getStringExtra("nickname");
        avatar = getIntent().getStringExtra("headimagename");
        ((TextView) findViewById(R.id.tv_chat_title)).setText(nickname);
        findViewById(R.id.tv_chat_back).setOnClickListener(v -> finish());
        recyclerView = findViewById(R.id.rv_chat);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        contentView = findViewById(R.id.et_chat_content);
        quoteView = findViewById(R.id.tv_chat_quote);
        quoteView.setOnClickListener(v -> setQuote(null));
        findViewById(R.id.btn_chat_send).setOnClickListener(v -> {
            if (sendText(contentView.getText().toString())) {
                contentView.setText("");
            }
        });
        findViewById(R.id.btn_chat_red_packet).setOnClickListener(v -> sendRedPacket());
        QfImClient.INSTANCE.addMessageListener(this);
        chatType = "group".equals(getIntent().getStringExtra("chatType")) ? 2 : 1;
        if (chatType == 2) {
            showConversation(uid);
            return;
        }
        new ChatApi<UserInfoEntity>().requestUserInfo(uid, new ResponseCallback<UserInfoEntity>() {
            @Override
            public void onSuccess(UserInfoEntity entity) {
                if (entity.getRet() != 0 || entity.getData() == null) {
                    Toast.makeText(ChatActivity.this, entity.getText(), Toast.LENGTH_SHORT).show();
                } else if (!isFinishing()) {
                    if (TextUtils.isEmpty(nickname)) {
                        nickname = entity.getData().getUsername();
                        ((TextView) findViewById(R.id.tv_chat_title)).setText(nickname);
                    }
                    if (TextUtils.isEmpty(avatar)) {
                        avatar = entity.getData().getAvatar();
                    }
                    showConversation(entity.getData().getIm_id());
                }
            }
        });
    }

    /** Shows the conversation with target (the user's or the group's IM id). */
    private void showConversation(String target) {
        imId = target;
        adapter = new ChatActivityAdapter(this, imId, "" + chatType, UserSession.getInstance().getAvatar(), nickname, avatar, chatType,
                uid, handler, this, getIntent().getBooleanExtra("isShowMeetTips", false));
        adapter.currentUserId = uid;
        adapter.setStringListener(this::sendText);
        adapter.setQuoteListener(this::setQuote);
        recyclerView.setAdapter(adapter);
        refresh();
    }

    /** The list the adapter scrolls. */
    public LinearLayoutManager getListView() {
        return layoutManager;
    }

    private void setQuote(QfMessage message) {
        quote = message;
        quoteView.setVisibility(message == null ? View.GONE : View.VISIBLE);
        quoteView.setText(message == null ? "" : message.getStringExt("from_nickname") + "：" + message.getContent());
    }

    /** Sends a text to the chat's user (quoting the message chosen to quote); false when there is nothing to send. */
    private boolean sendText(String text) {
        if (TextUtils.isEmpty(text.trim()) || adapter == null) {
            return false;
        }
        QfMessage message = new QfMessage();
        message.setTo(imId);
        message.setContent(text);
        message.putExt("from_uid", String.valueOf(UserSession.getInstance().getUid()));
        message.putExt("from_nickname", UserSession.getInstance().getUserName());
        message.putExt("from_avatar", UserSession.getInstance().getAvatar());
        message.putExt("to_uid", uid);
        message.putExt("to_nickname", nickname);
        message.putExt("to_avatar", avatar);
        if (quote != null) {
            message.putExt("reference_message", JSON.toJSONString(quote));
            setQuote(null);
        }
        QfImClient.INSTANCE.sendTextMessage(chatType, message, this);
        refresh();
        return true;
    }

    /** Opens the red packet form for the chat's user (uid, name, avatar) or its group, each named by its IM id (eid). */
    private void sendRedPacket() {
        if (imId == null) {
            return;
        }
        SendPacketEntity entity = chatType == 1
                ? new SendPacketEntity(SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_CHAT, Integer.parseInt(uid), nickname, avatar)
                : new SendPacketEntity(SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_GROUP, 0, nickname, avatar);
        entity.setEid(imId);
        startActivity(new Intent(this, SendRedPacketActivity.class).putExtra("red_packet_entity", entity));
    }

    /** Shows the stored conversation again, at its end. */
    private void refresh() {
        if (adapter != null) {
            adapter.requestRefresh();
            adapter.uiHandler.sendEmptyMessage(1);
        }
    }

    private boolean inThisChat(QfMessage message) {
        return imId != null && message.getChat_type() == chatType
                && (imId.equals(message.getTo()) || chatType == 1 && imId.equals(message.getFrom()));
    }

    @Override
    public void onSendSuccess(@NonNull QfMessage message) {
        refresh();
    }

    @Override
    public void onSendFail(@NonNull QfMessage message, int retCode, @NonNull String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        refresh();
    }

    @Override
    public void onMessageReceived(@NonNull QfMessage message) {
        if (inThisChat(message)) {
            refresh();
        }
    }

    @Override
    public void onMessageStatusChanged(@NonNull QfMessage message) {
        if (inThisChat(message)) {
            refresh();
        }
    }

    @Override
    public void onMessageRecalled(@NonNull QfMessage message) {
        if (inThisChat(message)) {
            refresh();
        }
    }

    @Override
    public void onCmdMessageReceived(@NonNull QfMessage message) {
    }

    @Override
    public void onMessagesCleared() {
        refresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        toUserUid = uid;
    }

    @Override
    protected void onDestroy() {
        QfImClient.INSTANCE.removeMessageListener(this);
        super.onDestroy();
    }
}
