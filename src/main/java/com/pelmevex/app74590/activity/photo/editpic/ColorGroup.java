package com.pelmevex.app74590.activity.photo.editpic;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioGroup;

/**
 * The pen colours: each child button carries its colour as its tag ("#RRGGBB").
 */
public class ColorGroup extends RadioGroup {
    public ColorGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The colour of the checked button; white when none is checked. */
    public int getCheckColor() {
        View checked = findViewById(getCheckedRadioButtonId());
        return checked != null && checked.getTag() != null ? Color.parseColor(checked.getTag().toString()) : Color.WHITE;
    }
}
