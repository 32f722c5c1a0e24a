/*
 * Shows every file in the crash folder in one text view. Names are sorted in reverse, so larger
 * millisecond names, the newer logs, come first, each shown with its time and contents.
 */
package com.pelmevex.app74590.util.crash;

import android.os.Bundle;
import android.text.format.DateFormat;
import android.widget.TextView;

import com.pelmevex.app74590.R;
import com.pelmevex.app74590.util.StartupHelper;
import com.qianfanyun.base.base.BaseActivity;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

/**
 * 显示app运行中的奔溃日志信息 (DebugInfoActivity's row): the crash logs that the crash handler
 * (StartupHelper) kept, newest first, each with its time and stack trace.
 */
public class CrashListActivity extends BaseActivity {

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_plain_screen);
        setTitle("奔溃日志");
        ((TextView) findViewById(R.id.tv_plain_title)).setText(getTitle());
        // list() gives null when the folder is missing or unreadable, and that is treated as no
        // logs.
        String[] names = StartupHelper.crashFolder(this).list();
        names = names == null ? new String[0] : names;
        // Reverse string order puts the newest first as long as all the names have the same number
        // of digits.
        Arrays.sort(names, Collections.reverseOrder());
        StringBuilder logs = new StringBuilder();
        for (String name : names) {
            File log = new File(StartupHelper.crashFolder(this), name);
            // The name without ".log" is read as the crash time in milliseconds, the way the crash
            // handler names its files.
            logs.append(DateFormat.format("yyyy-MM-dd HH:mm:ss", Long.parseLong(name.replace(".log", "")))).append('\n');
            try {
                logs.append(new String(Files.readAllBytes(log.toPath()), "UTF-8")).append('\n');
            } catch (IOException e) {
                // A log that cannot be read shows the exception text in its place, and the other
                // logs still show.
                logs.append(e).append('\n');
            }
        }
        ((TextView) findViewById(R.id.tv_plain_extras)).setText(names.length == 0 ? "暂无奔溃日志" : logs);
        // The back label closes the screen.
        findViewById(R.id.tv_plain_back).setOnClickListener(v -> finish());
    }
}
