package com.qianfanyun.base.util;

import android.content.Context;

import com.wangjing.utilslibrary.AppUtils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Appends diagnostic records (e.g. failed one-click logins) to the app's log file, logs/records.txt
 * in its files folder.
 */
public class LogRecorder {
    private static final LogRecorder INSTANCE = new LogRecorder();

    public static LogRecorder getInstance() {
        return INSTANCE;
    }

    public synchronized void record(String content) {
        Context context = AppUtils.getContext();
        File dir = new File(context.getFilesDir(), "logs");
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        try (FileWriter writer = new FileWriter(new File(dir, "records.txt"), true)) {
            writer.write(content);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
