/*
 * Hides the soft keyboard and reports changes in its height. Height is measured on each layout
 * pass of the decor view, as the part of the root view below the window's visible frame.
 */
package keyboard;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** The soft keyboard: hides it, and tells when its height changes. */
public class KeyboardUtil {

    public interface OnSoftInputChangedListener {
        void onSoftInputChanged(int height);
    }

    public static void hideSoftInput(Activity activity) {
        // With nothing focused, the decor view still supplies a window token, so the hide request
        // has a window to target.
        View view = activity.getCurrentFocus() != null ? activity.getCurrentFocus() : activity.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** Tells the listener the keyboard's height (0: hidden) each time the window's visible part changes. */
    public static void registerSoftInputChangedListener(Activity activity, OnSoftInputChangedListener listener) {
        View root = activity.getWindow().getDecorView();
        // A one-element array lets the layout lambda keep the last reported height between passes;
        // it starts at 0, hidden.
        final int[] last = {0};
        root.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect visible = new Rect();
            root.getWindowVisibleDisplayFrame(visible);
            // The keyboard height is the gap below the visible frame. For example, a root of 2400
            // with a visible bottom of 1600 gives 800. Negative gaps are clamped to 0.
            int height = Math.max(0, root.getRootView().getHeight() - visible.bottom);
            // Only changes are reported, so repeated layouts at the same height stay silent.
            if (height != last[0]) {
                last[0] = height;
                listener.onSoftInputChanged(height);
            }
        });
    }
}
