package com.pelmevex.app74590.activity.photo.editpic.core;

/**
 * What a touch on the picture does: nothing, draw with the pen, paint mosaic, or move the crop frame.
 * A set of constants rather than an enum: the editor switches on only the modes it handles.
 */
public final class IMGMode {
    public static final IMGMode NONE = new IMGMode("NONE");
    public static final IMGMode DOODLE = new IMGMode("DOODLE");
    public static final IMGMode MOSAIC = new IMGMode("MOSAIC");
    public static final IMGMode CLIP = new IMGMode("CLIP");

    private final String name;

    private IMGMode(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
