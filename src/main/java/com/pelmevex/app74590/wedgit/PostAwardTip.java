package com.pelmevex.app74590.wedgit;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** The bubble over a thread page's bottom bar ("share for a red packet", "like for a gift"). */
public class PostAwardTip extends AppCompatTextView {
    public PostAwardTip(Context context) {
        super(context);
    }

    public PostAwardTip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
