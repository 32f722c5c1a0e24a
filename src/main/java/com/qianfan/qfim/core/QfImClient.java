package com.qianfan.qfim.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelmevex.app74590.base.retrofit.HostManager;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfImageMessageContent;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfVideoMessageContent;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfVoiceMessageContent;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The app's IM client: init keeps the IM server's address, the app key and the account provider;
 * listeners hear the messages and the connection events that dispatch() hands them. connect() signs the
 * account in to the IM server (im/login, with the account's token) and then asks it every POLL_MS for the
 * messages waiting for this account (im/poll), handing each to the listeners on the main thread;
 * sendMessage() hands a message to the server (im/send), which keeps it for its receiver; the typed sends
 * (sendTextMessage, ...), resend and the recalls (im/recall) are the chat screen's. Chat messages sent and
 * taken are kept in ChatMsgDB, by account.
 */
public class QfImClient {
    public static final QfImClient INSTANCE = new QfImClient();

    private final List<MessageListener> messageListeners = new ArrayList<>();
    private final List<ConnectionListener> connectionListeners = new ArrayList<>();
    private Context context;
    private String baseUrl;
    private String appKey;
    private AccountProvider accountProvider;
    private boolean debug;
    /** How often a connected client asks the IM server for new messages. */
    public static final long POLL_MS = 300;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final OkHttpClient http = new OkHttpClient();
    private volatile Thread poller;
    private volatile boolean connected;

    public interface AccountProvider {
        @NonNull String getPassword();

        String getUid();

        @NonNull String getToken();

        @NonNull String getUserName();

        @NonNull String getImId();
    }

    public interface MessageListener {
        void onMessageStatusChanged(@NonNull QfMessage message);

        void onMessageReceived(@NonNull QfMessage message);

        void onCmdMessageReceived(@NonNull QfMessage message);

        void onMessagesCleared();

        void onMessageRecalled(@NonNull QfMessage message);
    }

    public interface ConnectionListener {
        void onLoginSuccess();

        void onUnreadCountChanged();

        void onMessage(@NonNull String msg);

        void onFailure(@NonNull Throwable t, @Nullable Response response);

        void onMessageSend(@NonNull String msg);

        void onOtherDeviceLogin(int code, @NonNull String reason);

        void onOpen(@NonNull Response response);

        void onClosed(int code, @NonNull String reason);

        void onConversationInitLocalStart();

        void onConversationInitLocalEnd();

        void onGetTokenFailure(@NonNull String code, @NonNull String detail, @NonNull String reason);

        void onSystemNotice(@NonNull String action);

        void onMessageSaved(@NonNull QfMessage msg);

        void onMessageParseFailure(@NonNull String clean, @NonNull String ext);

        void onMessageSendFailure(int code, @NonNull String reason);

        void onSendToken(@NonNull String msg);

        void onClosing(int code, @NonNull String reason);

        void onTokenInvalid(int code, @NonNull String reason);

        void onMessageUpdated(@NonNull QfMessage message, @NonNull String text);
    }

    public void init(Context context, String baseUrl, String appKey, AccountProvider provider, boolean debug) {
        this.context = context;
        this.baseUrl = baseUrl;
        this.appKey = appKey;
        this.accountProvider = provider;
        this.debug = debug;
    }

    public boolean isInitialized() { return accountProvider != null; }

    public String getBaseUrl() { return baseUrl; }

    public String getAppKey() { return appKey; }

    public AccountProvider getAccountProvider() { return accountProvider; }

    public void addMessageListener(MessageListener listener) { messageListeners.add(listener); }

    public void removeMessageListener(MessageListener listener) { messageListeners.remove(listener); }

    public void addConnectionListener(ConnectionListener listener) { connectionListeners.add(listener); }

    public List<ConnectionListener> getConnectionListeners() { return connectionListeners; }

    /** Hands a message that arrived to the listeners: a command (cmd) or a chat message. */
    public void dispatch(QfMessage message, boolean cmd) {
        for (MessageListener listener : new ArrayList<>(messageListeners)) {
            if (cmd) {
                listener.onCmdMessageReceived(message);
            } else {
                listener.onMessageReceived(message);
            }
        }
    }

    public boolean isConnected() { return connected; }

    /** Signs in to the IM server and starts taking the messages that wait for the account; no-op while running. */
    public synchronized void connect() {
        if (poller != null || accountProvider == null) {
            return;
        }
        Thread thread = new Thread(this::run, "qfim-poll");
        thread.setDaemon(true);
        poller = thread;
        thread.start();
    }

    public synchronized void disconnect() {
        Thread thread = poller;
        poller = null;
        connected = false;
        if (thread != null) {
            thread.interrupt();
        }
    }

    private void run() {
        Thread self = Thread.currentThread();
        try {
            JSONObject login = call(new Request.Builder().url(server() + "im/login")
                    .post(new FormBody.Builder().add("app_key", appKey == null ? "" : appKey).build()));
            if (login.optInt("ret") != 0) {
                stop(self);
                final int ret = login.optInt("ret");
                final String text = login.optString("text");
                main.post(() -> {
                    for (ConnectionListener l : new ArrayList<>(connectionListeners)) {
                        l.onTokenInvalid(ret, text);
                    }
                });
                return;
            }
            synchronized (this) {
                if (poller != self) {
                    return;
                }
                connected = true;
            }
            main.post(() -> {
                for (ConnectionListener l : new ArrayList<>(connectionListeners)) {
                    l.onLoginSuccess();
                }
            });
            while (poller == self) {
                JSONObject answer = call(new Request.Builder().url(server() + "im/poll").get());
                if (answer.optInt("ret") != 0) {
                    stop(self);
                    // A refusal after the account signed out ends the polling with nothing to renew.
                    if (getUserId().isEmpty()) {
                        return;
                    }
                    final int ret = answer.optInt("ret");
                    final String text = answer.optString("text");
                    main.post(() -> {
                        for (ConnectionListener l : new ArrayList<>(connectionListeners)) {
                            l.onTokenInvalid(ret, text);
                        }
                    });
                    return;
                }
                JSONArray list = answer.getJSONObject("data").getJSONArray("list");
                final String owner = getUserId();
                for (int i = 0; i < list.length(); i++) {
                    final QfMessage message = toMessage(list.getJSONObject(i));
                    // The server's own row of the account's message (a paid red packet) is the account's sent one.
                    message.setDirect(message.getFrom().equals(owner) ? 1 : 0);
                    final boolean cmd = message.getType() == QfMessage.TYPE_CMD;
                    final String recalled = message.getStringExt("recall_id");
                    main.post(() -> {
                        if (message.getType() == QfMessage.TYPE_RECALLED && !recalled.isEmpty()) {
                            recalled(owner, recalled, message);
                            return;
                        }
                        if (!cmd) {
                            ChatMsgDB.save(owner, message);
                            for (ConnectionListener l : new ArrayList<>(connectionListeners)) {
                                l.onUnreadCountChanged();
                            }
                        }
                        dispatch(message, cmd);
                    });
                }
                Thread.sleep(POLL_MS);
            }
        } catch (InterruptedException e) {
            // disconnected
        } catch (IOException | JSONException e) {
            if (poller != self) {
                return;
            }
            stop(self);
            main.post(() -> {
                for (ConnectionListener l : new ArrayList<>(connectionListeners)) {
                    l.onFailure(e, null);
                }
            });
        }
    }

    /** A message the account took was recalled by its sender: it becomes recalled (type -1) with the notice text. */
    private void recalled(String owner, String id, QfMessage notice) {
        QfMessage message = ChatMsgDB.find(owner, id);
        if (message == null) {
            return;
        }
        message.setType(QfMessage.TYPE_RECALLED);
        message.setContent(notice.getContent());
        ChatMsgDB.save(owner, message);
        for (MessageListener l : new ArrayList<>(messageListeners)) {
            l.onMessageRecalled(message);
        }
    }

    private synchronized void stop(Thread self) {
        if (poller == self) {
            poller = null;
            connected = false;
        }
    }

    /** The signed-in account's IM id ("" when none). */
    public String getUserId() {
        return accountProvider == null ? "" : accountProvider.getImId();
    }

    /**
     * Sends a message to its receiver (message.getTo()); the listener hears the outcome on the main thread,
     * as does the message's own send status listener. The message is kept in ChatMsgDB as sending (status 1,
     * a local id until the server gives its own), then as sent (2) or failed (3). A picture, voice or video
     * whose file is not on the IM server yet is uploaded first (im/upload) and its address put in its content.
     */
    public void sendMessage(final QfMessage message, final ImCore.Listener listener) {
        final String owner = getUserId();
        final String localId = message.getId() == null || message.getId().isEmpty()
                ? "local_" + java.util.UUID.randomUUID() : message.getId();
        message.setId(localId);
        message.setDirect(1);
        message.setSend_status(1);
        if (message.getSend_time() == 0) {
            message.setSend_time(System.currentTimeMillis());
        }
        ChatMsgDB.save(owner, message);
        new Thread(() -> {
            int ret;
            String text;
            JSONObject data = null;
            try {
                uploadFiles(message);
                JSONObject answer = call(new Request.Builder().url(server() + "im/send").post(new FormBody.Builder()
                        .add("to", message.getTo()).add("chat_type", String.valueOf(message.getChat_type()))
                        .add("type", String.valueOf(message.getType())).add("content", message.getContent())
                        .add("ext", message.getExt().toString()).build()));
                ret = answer.optInt("ret");
                text = answer.optString("text");
                if (ret == 0) {
                    data = answer.getJSONObject("data");
                }
            } catch (IOException | JSONException e) {
                ret = -1;
                text = failureText(e);
            }
            final int code = ret;
            final String reason = text;
            final JSONObject sent = data;
            main.post(() -> {
                QfMessage.MessageSendStatusListener status = message.getMessageSendStatusListener();
                if (code == 0) {
                    ChatMsgDB.deleteMessage(owner, localId);
                    message.setId(sent.optString("id"));
                    message.setFrom(sent.optString("from"));
                    message.setTo(sent.optString("to", message.getTo()));
                    message.setSend_time(sent.optLong("time"));
                    message.setSend_status(2);
                    ChatMsgDB.save(owner, message);
                    if (status != null) {
                        status.onSuccess();
                    }
                    listener.onSendSuccess(message);
                } else {
                    message.setSend_status(3);
                    ChatMsgDB.save(owner, message);
                    if (status != null) {
                        status.onError(code, reason);
                    }
                    listener.onSendFail(message, code, reason);
                }
            });
        }, "qfim-send").start();
    }

    /** Sends a text message in a conversation of chatType (1 single, 2 group). */
    public void sendTextMessage(int chatType, QfMessage message, ImCore.Listener listener) {
        message.setType(QfMessage.TYPE_TEXT);
        message.setChat_type(chatType);
        sendMessage(message, listener);
    }

    /** Sends a picture message (its content: QfImageMessageContent with the local_path to upload). */
    public void sendImageMessage(int chatType, QfMessage message, ImCore.Listener listener) {
        message.setType(QfMessage.TYPE_IMAGE);
        message.setChat_type(chatType);
        sendMessage(message, listener);
    }

    /** Sends a voice message (its content: QfVoiceMessageContent with the local_path to upload). */
    public void sendVoiceMessage(int chatType, QfMessage message, ImCore.Listener listener) {
        message.setType(QfMessage.TYPE_VOICE);
        message.setChat_type(chatType);
        sendMessage(message, listener);
    }

    /** Sends a video message (its content: QfVideoMessageContent with the local_path and local_cover to upload). */
    public void sendVideoMessage(int chatType, QfMessage message, ImCore.Listener listener) {
        message.setType(QfMessage.TYPE_VIDEO);
        message.setChat_type(chatType);
        sendMessage(message, listener);
    }

    /** Sends a message of its own type whose content is kept as it is (a location: type 5). */
    public void sendFileMessage(int chatType, QfMessage message, ImCore.Listener listener) {
        message.setChat_type(chatType);
        sendMessage(message, listener);
    }

    /** Sends a message again that failed; its outcome is kept as sendMessage keeps it. */
    public void resend(QfMessage message) {
        sendMessage(message, new ImCore.Listener() {
            @Override
            public void onSendSuccess(@NonNull QfMessage sent) {
                dispatchStatus(sent);
            }

            @Override
            public void onSendFail(@NonNull QfMessage failed, int retCode, @NonNull String msg) {
                dispatchStatus(failed);
            }
        });
    }

    /** Tells the listeners that a stored message changed (its chat shows it again). */
    public void dispatchStatus(QfMessage message) {
        for (MessageListener l : new ArrayList<>(messageListeners)) {
            l.onMessageStatusChanged(message);
        }
    }

    /** Recalls a message the account sent in a single chat (im/recall); see recall. */
    public void recallMessage(QfMessage message) {
        recall(message);
    }

    /** Recalls a message the account sent in a group chat (im/recall); see recall. */
    public void recallGroupMessage(QfMessage message) {
        recall(message);
    }

    /**
     * Asks the IM server to recall a sent message: the server turns it into a recalled one (type -1) for
     * its receivers; here the stored message becomes recalled too and the listeners hear onMessageRecalled
     * (or a toast: the server's refusal, else failureText's words).
     */
    private void recall(final QfMessage message) {
        final String owner = getUserId();
        new Thread(() -> {
            String reason;
            try {
                JSONObject answer = call(new Request.Builder().url(server() + "im/recall")
                        .post(new FormBody.Builder().add("id", message.getId()).build()));
                reason = answer.optInt("ret") == 0 ? null : answer.optString("text");
            } catch (IOException | JSONException e) {
                reason = failureText(e);
            }
            final String failure = reason;
            main.post(() -> {
                if (failure != null) {
                    android.widget.Toast.makeText(context, failure, android.widget.Toast.LENGTH_SHORT).show();
                    return;
                }
                message.setType(QfMessage.TYPE_RECALLED);
                ChatMsgDB.save(owner, message);
                for (MessageListener l : new ArrayList<>(messageListeners)) {
                    l.onMessageRecalled(message);
                }
            });
        }, "qfim-recall").start();
    }

    /**
     * The words for a send that failed: the server's refusal (an IOException this class raises with its
     * text), else, the server not reached, its answer an HTTP error or unreadable, the app's own.
     */
    private static String failureText(Exception e) {
        return e.getClass() == IOException.class ? String.valueOf(e.getMessage()) : "消息发送失败，请检查网络";
    }

    /** Uploads the message's files that are on this device only, putting their addresses in its content. */
    private void uploadFiles(QfMessage message) throws IOException, JSONException {
        Object content = message.getContentObject();
        if (content instanceof QfImageMessageContent) {
            QfImageMessageContent image = (QfImageMessageContent) content;
            if (image.getUrl().isEmpty()) {
                image.setUrl(upload(image.getLocal_path()));
            }
        } else if (content instanceof QfVoiceMessageContent) {
            QfVoiceMessageContent voice = (QfVoiceMessageContent) content;
            if (voice.getUrl().isEmpty()) {
                voice.setUrl(upload(voice.getLocal_path()));
            }
        } else if (content instanceof QfVideoMessageContent) {
            QfVideoMessageContent video = (QfVideoMessageContent) content;
            if (video.getUrl().isEmpty()) {
                video.setUrl(upload(video.getLocal_path()));
            }
            if (video.getCover().isEmpty() && !video.getLocal_cover().isEmpty()) {
                video.setCover(upload(video.getLocal_cover()));
            }
        } else {
            return;
        }
        message.setContentObject(content);
        QfMessage.MessageSendStatusListener status = message.getMessageSendStatusListener();
        if (status != null) {
            main.post(() -> status.onProgress(100));
        }
    }

    /** Uploads a file to the IM server (im/upload); its address there. */
    private String upload(String path) throws IOException, JSONException {
        java.io.File file = new java.io.File(path);
        byte[] bytes = java.nio.file.Files.readAllBytes(file.toPath());
        JSONObject answer = call(new Request.Builder().url(server() + "im/upload").post(new FormBody.Builder()
                .add("name", file.getName()).add("data", android.util.Base64.encodeToString(bytes, android.util.Base64.NO_WRAP))
                .build()));
        if (answer.optInt("ret") != 0) {
            throw new IOException(answer.optString("text"));
        }
        return answer.getJSONObject("data").getString("url");
    }

    /**
     * The IM server: the IM setting, which names the app's host by default (chat_api is @string/host) and
     * then follows the host setting, which the start points at the replacement server.
     */
    private String server() {
        return HostManager.DEFAULT_HOST.equals(baseUrl) ? HostManager.HOST : baseUrl;
    }

    private JSONObject call(Request.Builder request) throws IOException, JSONException {
        String token = accountProvider == null ? "" : accountProvider.getToken();
        try (Response response = http.newCall(request.header("authorization", "Bearer " + token).build()).execute()) {
            if (!response.isSuccessful()) {
                throw new java.net.ProtocolException("HTTP " + response.code());
            }
            return new JSONObject(response.body().string());
        }
    }

    private static QfMessage toMessage(JSONObject row) throws JSONException {
        QfMessage message = new QfMessage();
        message.setId(row.optString("id"));
        message.setFrom(row.optString("from"));
        message.setTo(row.optString("to"));
        message.setChat_type(row.optInt("chat_type", 1));
        message.setType(row.optInt("type", QfMessage.TYPE_TEXT));
        message.setSend_time(row.optLong("time"));
        message.setSend_status(2);
        message.setHas_read(1);
        message.setDirect(0);
        message.setContent(row.optString("content"));
        Object ext = row.opt("ext");
        message.setExt(ext instanceof JSONObject ? (JSONObject) ext
                : ext instanceof String && !((String) ext).isEmpty() ? new JSONObject((String) ext) : new JSONObject());
        return message;
    }
}
