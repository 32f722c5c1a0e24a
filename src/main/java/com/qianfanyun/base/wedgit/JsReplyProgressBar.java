package com.qianfanyun.base.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * The progress of an image upload in a reply.
 */
public class JsReplyProgressBar extends ProgressBar {

    public JsReplyProgressBar(Context context) {
        super(context);
    }

    public JsReplyProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
