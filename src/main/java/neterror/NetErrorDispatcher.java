package neterror;

/**
 * Hands every answer whose ret is not 0 to the app's delegate (MyApplication sets it), with the API path
 * that gave it, after the caller's own onOtherRet: msg is the server's message, "" when the caller read it.
 */
public class NetErrorDispatcher {
    public static final NetErrorDispatcher INSTANCE = new NetErrorDispatcher();

    public interface Delegate {
        void handleRet(int ret, String msg, String apiPath);

        void onCertificationPass(String certificationPass, String certificationTime);
    }

    private Delegate delegate;

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public void dispatch(int ret, String msg, String apiPath) {
        Delegate d = delegate;
        if (d != null) {
            d.handleRet(ret, msg, apiPath);
        }
    }
}
