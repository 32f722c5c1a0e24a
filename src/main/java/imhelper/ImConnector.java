package imhelper;

import com.qianfan.qfim.core.ImAccountVerifier;
import com.qianfan.qfim.core.QfImClient;

/** Connects the IM client for the signed-in user; needConnect stays true until the client is connected. */
public class ImConnector {
    public static final ImConnector INSTANCE = new ImConnector();
    private boolean connected;

    public boolean needConnect() {
        return !connected || !QfImClient.INSTANCE.isConnected();
    }

    public void connect() {
        connected = ImAccountVerifier.INSTANCE.verify();
        if (connected) {
            QfImClient.INSTANCE.connect();
        }
    }

    public void disconnect() {
        connected = false;
        QfImClient.INSTANCE.disconnect();
    }
}
