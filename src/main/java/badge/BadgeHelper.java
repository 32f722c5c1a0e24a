package badge;

import android.view.View;

import com.samluys.tablib.MsgView;

/**
 * Shows a count on a badge view: hidden for 0 or less, "99+" above 99.
 */
public class BadgeHelper {

    public static void showNumber(MsgView badge, int number) {
        if (number <= 0) {
            badge.setVisibility(View.GONE);
            return;
        }
        badge.setVisibility(View.VISIBLE);
        badge.setText(number > 99 ? "99+" : String.valueOf(number));
    }
}
