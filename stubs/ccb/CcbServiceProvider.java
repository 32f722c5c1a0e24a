package ccb;

import android.app.Application;
import android.content.Context;

/**
 * Stand-in for the China Construction Bank service SDK (CcbServiceProvider), whose bank pages need
 * the bank's servers: init keeps the application, open logs the user whose services were asked for.
 */
public class CcbServiceProvider {
    private static final CcbServiceProvider instance = new CcbServiceProvider();
    private Application application;
    private int lastUserId;

    public static CcbServiceProvider get() {
        return instance;
    }

    public void init(Application application) {
        this.application = application;
    }

    public void open(Context context, int userId) {
        lastUserId = userId;
        System.out.println("[ccb stand-in] open the bank services of user " + userId);
    }

    public int getLastUserId() {
        return lastUserId;
    }
}
