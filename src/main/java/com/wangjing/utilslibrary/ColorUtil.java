package com.wangjing.utilslibrary;

/** Colour helpers. */
public class ColorUtil {
    public static final ColorUtil INSTANCE = new ColorUtil();

    /** The colour with its alpha set to the fraction (0 transparent .. 1 opaque; clamped). */
    public int getAlphaColor(int color, float fraction) {
        float f = Math.max(0f, Math.min(1f, fraction));
        return (Math.round(f * 255) << 24) | (color & 0x00FFFFFF);
    }

    /** The colour with its alpha set to the fraction (as getAlphaColor). */
    public int withAlpha(int color, float fraction) {
        return getAlphaColor(color, fraction);
    }
}
