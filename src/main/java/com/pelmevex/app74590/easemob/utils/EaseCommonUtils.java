package com.pelmevex.app74590.easemob.utils;

import com.pelmevex.app74590.easemob.domain.EaseUser;

/** Helpers of the old IM's contact entities. */
public class EaseCommonUtils {

    /** The contact's initial letter for the letter index: the first letter of its nick (else its user name), upper case, or "#". */
    public static void setUserInitialLetter(EaseUser user) {
        String name = user.getNick() != null && !user.getNick().isEmpty() ? user.getNick() : user.getUsername();
        char first = name == null || name.isEmpty() ? '#' : Character.toUpperCase(name.charAt(0));
        user.setInitialLetter(first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#");
    }
}
