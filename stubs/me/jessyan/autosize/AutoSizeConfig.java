/*
 * Only keeps the settings it is given in one shared instance; unlike AndroidAutoSize, nothing here
 * applies them to screen density.
 */
package me.jessyan.autosize;

/** Stand-in for AndroidAutoSize's config (me.jessyan:autosize, not served): keeps the settings it is given. */
public class AutoSizeConfig {
    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();
    private boolean excludeFontScale;
    private onAdaptListener onAdaptListener;

    public static AutoSizeConfig getInstance() { return INSTANCE; }

    public AutoSizeConfig setExcludeFontScale(boolean exclude) { excludeFontScale = exclude; return this; }

    public boolean isExcludeFontScale() { return excludeFontScale; }

    public AutoSizeConfig setOnAdaptListener(onAdaptListener listener) { onAdaptListener = listener; return this; }

    public onAdaptListener getOnAdaptListener() { return onAdaptListener; }
}
