package tip;

import android.widget.Toast;

import com.wangjing.utilslibrary.AppUtils;

/** The note on why a permission is asked, shown while the system asks. */
public class PermissionTipHelper {
    public static final PermissionTipHelper INSTANCE = new PermissionTipHelper();
    private Toast toast;

    public void show(String reason) {
        dismiss();
        toast = Toast.makeText(AppUtils.getContext(), "用于" + reason, Toast.LENGTH_LONG);
        toast.show();
    }

    public void dismiss() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }
}
