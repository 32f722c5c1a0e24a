package com.pelmevex.app74590.wedgit;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

/** Gives a view a card look: its background colour with rounded corners, and a shadow by elevation. */
public class ShadowHelper {
    public static void setShadow(View view, int bgColor, int radius, int shadowColor, int shadowRadius, int offsetX, int offsetY) {
        GradientDrawable background = new GradientDrawable();
        background.setColor(bgColor);
        background.setCornerRadius(radius);
        view.setBackground(background);
        view.setElevation(shadowRadius);
        view.setOutlineSpotShadowColor(shadowColor);
    }
}
