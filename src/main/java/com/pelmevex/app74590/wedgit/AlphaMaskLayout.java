/*
 * Lays a full-size, clickable translucent view over its children and shows or hides it on demand.
 * isMaskShowing reads the mask's visibility, and toggleMask flips it. Because the mask is
 * clickable, touches land on it instead of on the content below while it shows.
 */
package com.pelmevex.app74590.wedgit;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A frame whose content can be dimmed by a translucent mask laid over it (shown while a popup is
 * open above it).
 */
public class AlphaMaskLayout extends FrameLayout {

    private final View mask;

    public AlphaMaskLayout(Context context) {
        this(context, null);
    }

    public AlphaMaskLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mask = new View(context);
        mask.setBackgroundColor(Color.parseColor("#80000000"));
        mask.setVisibility(GONE);
        // Being clickable, the mask consumes taps while visible, so the dimmed content cannot be
        // pressed.
        mask.setClickable(true);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // When inflated from XML, the mask is added after the XML children, so it starts on top of
        // them.
        addView(mask, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public boolean isMaskShowing() {
        return mask.getVisibility() == VISIBLE;
    }

    public void showMask() {
        // A layout created in code never gets onFinishInflate, so the mask is added here the first
        // time it is shown.
        if (mask.getParent() == null) {
            addView(mask, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // This keeps the mask above children added after it.
        mask.bringToFront();
        mask.setVisibility(VISIBLE);
    }

    public void hideMask() {
        mask.setVisibility(GONE);
    }

    public void toggleMask() {
        if (isMaskShowing()) {
            hideMask();
        } else {
            showMask();
        }
    }
}
