package com.pelmevex.app74590.util;

/**
 * Phone number rules by country prefix: mainland China (+86) numbers are 11 digits starting with
 * 1; other prefixes take 5 to 15 digits.
 */
public class PhoneUtils {
    public static final String DEFAULT_PREFIX = "+86";

    public static int getMaxLength(String prefix) {
        return isDefault(prefix) ? 11 : 15;
    }

    public static boolean checkPhone(String prefix, String phone) {
        if (phone == null) {
            return false;
        }
        String number = phone.trim();
        if (isDefault(prefix)) {
            return number.matches("1\\d{10}");
        }
        return number.matches("\\d{5,15}");
    }

    private static boolean isDefault(String prefix) {
        return prefix == null || prefix.trim().isEmpty() || DEFAULT_PREFIX.equals(prefix.trim()) || "86".equals(prefix.trim());
    }
}
