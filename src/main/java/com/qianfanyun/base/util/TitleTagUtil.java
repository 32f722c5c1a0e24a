package com.qianfanyun.base.util;

/**
 * Text checks of the forms.
 */
public class TitleTagUtil {
    /** Whether the text holds digits only (an empty text does). */
    public static boolean isDigits(String text) {
        return text.matches("\\d*");
    }

    /** The title after its tag in brackets: "[tag] title". */
    public static CharSequence getTagTitle(android.content.Context context, String tag, String title) {
        return "[" + tag + "] " + (title == null ? "" : title);
    }
}
