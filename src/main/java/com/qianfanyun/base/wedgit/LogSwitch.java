package com.qianfanyun.base.wedgit;

import config.DebugConfig;

/** Whether the app logs through the Logger (debug builds). */
public class LogSwitch {
    public static boolean isEnabled() {
        return DebugConfig.isDebug();
    }
}
