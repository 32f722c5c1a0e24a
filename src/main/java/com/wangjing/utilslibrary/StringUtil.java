package com.wangjing.utilslibrary;

/**
 * String checks used across the app.
 */
public class StringUtil {

    /** True for null, "" and the text "null". */
    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0 || "null".equals(text);
    }

    /** 6 to 20 characters of letters, digits and ASCII symbols, no spaces. */
    public static boolean isValidPassword(String password) {
        return password != null && password.matches("[\\x21-\\x7e]{6,20}");
    }

    /** 13812345678 -> 138****5678; shorter numbers stay as they are. */
    public static String maskPhone(String phone) {
        if (phone == null || phone.length() < 7) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }
}
