package com.qianfan.qfim.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelmevex.app74590.base.retrofit.HostManager;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;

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
 * sendMessage() hands a message to the server (im/send), which keeps it for its receiver. Chat messages
 * sent and taken are kept in ChatMsgDB.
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
            connected = true;
            main.post(() -> {
                for (ConnectionListener l : new ArrayList<>(connectionListeners)) {
                    l.onLoginSuccess();
                }
            });
            while (poller == self) {
                JSONObject answer = call(new Request.Builder().url(server() + "im/poll").get());
                if (answer.optInt("ret") != 0) {
                    stop(self);
                    return;
                }
                JSONArray list = answer.getJSONObject("data").getJSONArray("list");
                for (int i = 0; i < list.length(); i++) {
                    final QfMessage message = toMessage(list.getJSONObject(i));
                    final boolean cmd = message.getType() == QfMessage.TYPE_CMD;
                    main.post(() -> {
                        if (!cmd) {
                            ChatMsgDB.save(message);
                        }
                        dispatch(message, cmd);
                    });
                }
                Thread.sleep(POLL_MS);
            }
        } catch (InterruptedException e) {
            // disconnected
        } catch (IOException | JSONException e) {
            stop(self);
            main.post(() -> {
                for (ConnectionListener l : new ArrayList<>(connectionListeners)) {
                    l.onFailure(e, null);
                }
            });
        }
    }

    private synchronized void stop(Thread self) {
        if (poller == self) {
            poller = null;
            connected = false;
        }
    }

    /** Sends a message to its receiver (message.getTo()); the listener hears the outcome on the main thread. */
    public void sendMessage(final QfMessage message, final ImCore.Listener listener) {
        new Thread(() -> {
            int ret;
            String text;
            try {
                JSONObject answer = call(new Request.Builder().url(server() + "im/send").post(new FormBody.Builder()
                        .add("to", message.getTo()).add("chat_type", String.valueOf(message.getChat_type()))
                        .add("type", String.valueOf(message.getType())).add("content", message.getContent())
                        .add("ext", message.getExt().toString()).build()));
                ret = answer.optInt("ret");
                text = answer.optString("text");
                if (ret == 0) {
                    JSONObject data = answer.getJSONObject("data");
                    message.setId(data.getString("id"));
                    message.setFrom(data.getString("from"));
                    message.setSend_time(data.getLong("time"));
                    message.setDirect(1);
                    message.setSend_status(2);
                }
            } catch (IOException | JSONException e) {
                ret = -1;
                text = String.valueOf(e.getMessage());
            }
            final int code = ret;
            final String reason = text;
            main.post(() -> {
                if (code == 0) {
                    ChatMsgDB.save(message);
                    listener.onSendSuccess(message);
                } else {
                    message.setSend_status(3);
                    listener.onSendFail(message, code, reason);
                }
            });
        }, "qfim-send").start();
    }

    /**
     * The IM server: the IM setting, which names the app's host by default (chat_api is @string/host) and
     * then follows the host setting, which the start and the tests point at the replacement server.
     */
    private String server() {
        return HostManager.DEFAULT_HOST.equals(baseUrl) ? HostManager.HOST : baseUrl;
    }

    private JSONObject call(Request.Builder request) throws IOException, JSONException {
        String token = accountProvider == null ? "" : accountProvider.getToken();
        try (Response response = http.newCall(request.header("authorization", "Bearer " + token).build()).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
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
