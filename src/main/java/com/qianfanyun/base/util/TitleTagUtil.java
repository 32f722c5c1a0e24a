package com.qianfanyun.base.util;

/**
 * Text checks of the forms.
 */
public class TitleTagUtil {
    /** Whether the text holds digits only (an empty text does). */
    public static boolean isDigits(String text) {
        return text.matches("\\d*");
    }
}
