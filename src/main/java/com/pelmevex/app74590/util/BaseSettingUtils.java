package com.pelmevex.app74590.util;

import com.alibaba.fastjson.JSONObject;

/**
 * The site's base settings that the legacy thread page waits for before it loads (kept once fetched): the
 * site's name and the name of its gold.
 */
public class BaseSettingUtils {
    private static final BaseSettingUtils INSTANCE = new BaseSettingUtils();
    private JSONObject setting = new JSONObject();

    public static BaseSettingUtils getInstance() {
        return INSTANCE;
    }

    public void saveBaseSetting(JSONObject data) {
        setting = data == null ? new JSONObject() : data;
    }

    public String getPrimaryValue() {
        return setting.getString("site_name");
    }

    public String getSecondaryValue() {
        return setting.getString("gold_name");
    }
}
