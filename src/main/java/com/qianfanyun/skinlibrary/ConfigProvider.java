package com.qianfanyun.skinlibrary;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import com.qianfanyun.skinlibrary.bean.config.Config;

/**
 * The app's look-and-feel configuration (skin): one instance, with the built-in defaults.
 */
public class ConfigProvider {
    private static ConfigProvider instance;
    private final Config config = new Config();

    public static synchronized ConfigProvider getInstance(Context context) {
        if (instance == null) {
            instance = new ConfigProvider();
        }
        return instance;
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
