package com.qianfan.qfim.core;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;

/**
 * The app's IM client: init keeps the IM server's address, the app key and the account provider;
 * listeners hear the messages and the connection events that dispatch() hands them. The IM server
 * itself comes with the chat area.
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
}
