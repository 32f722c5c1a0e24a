package com.pelmevex.app74590.wedgit;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A text view whose letters are spaced apart (spacing in points of the text size). */
public class TextSpaceView extends AppCompatTextView {

    public TextSpaceView(Context context) {
        super(context);
    }

    public TextSpaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSpacing(float spacing) {
        setLetterSpacing(spacing / Math.max(1f, getTextSize()));
    }
}
