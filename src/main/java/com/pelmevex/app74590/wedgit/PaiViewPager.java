/*
 * Behaves exactly as a plain ViewPager: both constructors only pass their arguments to the parent
 * and add no state or behaviour.
 */
package com.pelmevex.app74590.wedgit;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The ViewPager of the main-tab lists.
 */
public class PaiViewPager extends ViewPager {

    public PaiViewPager(Context context) {
        super(context);
    }

    public PaiViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
