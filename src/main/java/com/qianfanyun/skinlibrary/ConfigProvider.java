package com.qianfanyun.skinlibrary;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import com.alibaba.fastjson.JSON;
import com.qianfanyun.skinlibrary.bean.config.Config;

/**
 * The app's look-and-feel configuration (skin): one instance, read from the shipped asset
 * config.json (the main screen's tabs and other settings); what it leaves out keeps the built-in
 * defaults.
 */
public class ConfigProvider {
    public static final String CONFIG_FILE = "config.json";
    private static ConfigProvider instance;
    private final Config config;
    private final boolean withoutContext;

    private ConfigProvider(Context context) {
        withoutContext = context == null;
        String json = context == null ? "" : getJson(context.getAssets(), CONFIG_FILE);
        Config parsed = json.isEmpty() ? null : JSON.parseObject(json, Config.class);
        config = parsed == null ? new Config() : parsed;
    }

    public static synchronized ConfigProvider getInstance(Context context) {
        if (instance == null || (instance.withoutContext && context != null)) {
            instance = new ConfigProvider(context);
        }
        return instance;
    }

    /** Reads the configuration again (the start page does when it is older than three hours). */
    public static synchronized void reload(Context context) {
        instance = new ConfigProvider(context);
    }

    /** The text of an asset file ("" when it is missing). */
    public static String getJson(AssetManager assets, String fileName) {
        try (InputStream in = assets.open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            return "";
        }
    }

    public Config getConfig() {
        return config;
    }
}
