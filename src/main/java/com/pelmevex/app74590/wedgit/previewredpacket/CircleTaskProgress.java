package com.pelmevex.app74590.wedgit.previewredpacket;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/** The reading task's progress on a thread page (0 to 100); hidden until a task runs. */
public class CircleTaskProgress extends ProgressBar {
    public CircleTaskProgress(Context context) {
        this(context, null);
    }

    public CircleTaskProgress(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setMax(100);
    }
}
