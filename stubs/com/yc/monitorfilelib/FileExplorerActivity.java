package com.yc.monitorfilelib;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Stand-in for the FileExplorerActivity of the monitor-file library (an in-app viewer of the app's
 * local files): it lists the names in the app's files folder.
 */
public class FileExplorerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StringBuilder names = new StringBuilder();
        String[] files = getFilesDir().list();
        for (String name : files == null ? new String[0] : files) {
            names.append(name).append('\n');
        }
        TextView text = new TextView(this);
        text.setText(names);
        setContentView(text);
    }
}
