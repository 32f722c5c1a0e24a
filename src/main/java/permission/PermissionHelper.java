package permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Asks for permissions: those already held are granted at once; for the others the system is asked and
 * the caller hears they are not held yet (for good when the user turned them down before and the
 * system no longer asks).
 */
public class PermissionHelper {
    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();

    private PermissionHelper(Activity activity) {
        this.activity = activity;
    }

    public static boolean isGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static PermissionHelper with(Activity activity) {
        return new PermissionHelper(activity);
    }

    public PermissionHelper permission(String... names) {
        permissions.addAll(Arrays.asList(names));
        return this;
    }

    public void request(OnPermissionCallback controller) {
        List<String> missing = new ArrayList<>();
        for (String p : permissions) {
            if (!isGranted(activity, p)) {
                missing.add(p);
            }
        }
        if (missing.isEmpty()) {
            controller.onGranted(permissions, true);
            return;
        }
        // Asked before and turned down for good: the system will not ask again.
        boolean doNotAskAgain = activity.getPreferences(Context.MODE_PRIVATE).getBoolean("asked_" + missing.get(0), false)
                && !ActivityCompat.shouldShowRequestPermissionRationale(activity, missing.get(0));
        activity.getPreferences(Context.MODE_PRIVATE).edit().putBoolean("asked_" + missing.get(0), true).apply();
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), 0);
        controller.onDenied(missing, doNotAskAgain);
    }
}
