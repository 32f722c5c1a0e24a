/*
 * Decides whether the calling process is the app's main one by finding its own pid among the
 * running processes. It counts the process as main when that list is missing or lacks its pid.
 */
package com.wangjing.utilslibrary;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

/**
 * Tells the app's main process from its other processes.
 */
public class ProcessUtils {

    public static boolean isMainProcess(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null || am.getRunningAppProcesses() == null) {
            return true;
        }
        for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
            if (info.pid == Process.myPid()) {
                // Only the main process bears the bare package name, so a process named like
                // "com.example:push" fails the match and gives false.
                return context.getPackageName().equals(info.processName);
            }
        }
        return true;
    }
}
