package imhelper;

import com.qianfan.qfim.core.ImAccountVerifier;

/** Connects the IM client for the signed-in user; needConnect stays true until a connect ran. */
public class ImConnector {
    public static final ImConnector INSTANCE = new ImConnector();
    private boolean connected;

    public boolean needConnect() {
        return !connected;
    }

    public void connect() {
        connected = ImAccountVerifier.INSTANCE.verify();
    }

    public void disconnect() {
        connected = false;
    }
}
