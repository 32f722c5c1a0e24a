/*
 * Watches the window's decor view on every global layout and calls the listener only when the
 * keyboard state flips between shown and hidden. with() creates the helper, and setListener starts
 * the watch.
 */
package com.pelmevex.app74590.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/** Tells when the soft keyboard shows or hides (the visible part of the window shrinks by a quarter). */
public class KeyboardStateHelper {
    public interface KeyboardStateListener {
        void onKeyboardShow();

        void onKeyboardHide();
    }

    private final View root;
    private boolean shown;

    private KeyboardStateHelper(Activity activity) {
        root = activity.getWindow().getDecorView();
    }

    public static KeyboardStateHelper with(Activity activity) {
        return new KeyboardStateHelper(activity);
    }

    public void setListener(final KeyboardStateListener listener) {
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                root.getWindowVisibleDisplayFrame(visible);
                // The keyboard counts as shown when the part of the root it hides exceeds a
                // quarter of the root's height. For a 2000 px root with a 1400 px visible frame,
                // 600 > 500, so it is shown.
                boolean now = root.getHeight() - visible.height() > root.getHeight() / 4;
                // Only changes are reported. Because shown starts false, a first layout with no
                // keyboard calls nothing, and repeated layouts with the keyboard up call
                // onKeyboardShow once.
                if (now != shown) {
                    shown = now;
                    if (now) {
                        listener.onKeyboardShow();
                    } else {
                        listener.onKeyboardHide();
                    }
                }
            }
        });
    }
}
