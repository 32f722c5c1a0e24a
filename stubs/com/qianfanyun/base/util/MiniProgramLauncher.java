package com.qianfanyun.base.util;

/**
 * Stand-in for the WeChat SDK's launch of a mini program (WXLaunchMiniProgram), which needs the
 * WeChat app: the request (mini program id and path) is logged and kept as the last one asked for.
 */
public class MiniProgramLauncher {
    private static String lastAppId;
    private static String lastPath;

    public static void launch(String appId, String path) {
        lastAppId = appId;
        lastPath = path;
        System.out.println("[wechat stand-in] launch mini program " + appId + " path " + path);
    }

    public static String getLastAppId() {
        return lastAppId;
    }

    public static String getLastPath() {
        return lastPath;
    }
}
