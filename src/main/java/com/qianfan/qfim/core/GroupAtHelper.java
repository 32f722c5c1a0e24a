package com.qianfan.qfim.core;

import com.alibaba.fastjson.JSONArray;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The users a group message mentions ("@name" followed by a space or the end), each once, in order. */
public class GroupAtHelper {
    private static final Pattern AT = Pattern.compile("@([^\\s@]+)");

    public static JSONArray getAtUsers(String text) {
        JSONArray users = new JSONArray();
        Matcher m = AT.matcher(text == null ? "" : text);
        while (m.find()) {
            if (!users.contains(m.group(1))) {
                users.add(m.group(1));
            }
        }
        return users;
    }
}
