package com.pelmevex.app74590.util;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.pelmevex.app74590.ShowErrorActivity;
import com.wangjing.utilslibrary.AppUtils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Marks the app's start time (for the debug screen) and installs the crash handler: an uncaught
 * exception is kept as a crash log (its stack trace, in crashFolder, for CrashListActivity) and opens
 * ShowErrorActivity with the error ("error") and where it was thrown ("location"), then the platform's
 * handler ends the process as before.
 */
public class StartupHelper {
    public static long startTime;

    public static void init() {
        startTime = System.currentTimeMillis();
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // a second start of the application keeps the platform's handler, not the previous one of ours
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(AppUtils.getContext(), current instanceof CrashHandler
                ? ((CrashHandler) current).previous : current));
    }

    /** The crash logs: one file a crash, named by its time in milliseconds. */
    public static File crashFolder(Context context) {
        return new File(context.getFilesDir(), "crash");
    }

    static class CrashHandler implements Thread.UncaughtExceptionHandler {
        final Context context;
        final Thread.UncaughtExceptionHandler previous;

        CrashHandler(Context context, Thread.UncaughtExceptionHandler previous) {
            this.context = context;
            this.previous = previous;
        }

        @Override
        public void uncaughtException(Thread thread, Throwable e) {
            if (context != null) {
                File folder = crashFolder(context);
                folder.mkdirs();
                try (FileWriter log = new FileWriter(new File(folder, System.currentTimeMillis() + ".log"))) {
                    log.write(Log.getStackTraceString(e));
                } catch (IOException ignored) {
                    // the crash screen still opens
                }
                Throwable root = e;
                while (root.getCause() != null) {
                    root = root.getCause();
                }
                StackTraceElement[] trace = root.getStackTrace();
                Intent intent = new Intent(context, ShowErrorActivity.class)
                        .putExtra("error", root.toString())
                        .putExtra("location", trace.length > 0 ? trace[0].toString() : "")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(intent);
            }
            if (previous != null) {
                previous.uncaughtException(thread, e);
            }
        }
    }
}
