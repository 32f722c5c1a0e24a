/*
 * Caps the width a linear layout is measured at. The cap comes from setMaxWidth in pixels, or from
 * setMaxWidthPercent as a share of the screen width read at construction. onMeasure shrinks the
 * incoming width spec to that cap before the normal measure.
 */
package com.pelmevex.app74590.wedgit;

import android.content.Context;
import android.widget.LinearLayout;

import com.wangjing.utilslibrary.AbiUtils;

public class MaxWidthLinearLayout extends LinearLayout {

    public int maxWidth;
    public int screenWidth;

    public MaxWidthLinearLayout(Context context) {
        super(context);
        screenWidth = AbiUtils.getScreenWidth(context);
    }

    public int getMaxWidth() {
        return maxWidth;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A max width of 0, the default, turns the cap off.
        if (maxWidth == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            int mode = MeasureSpec.getMode(widthMeasureSpec);
            int width = MeasureSpec.getSize(widthMeasureSpec);
            if (mode == MeasureSpec.EXACTLY && width > maxWidth) {
                width = maxWidth;
            }
            if (mode == MeasureSpec.UNSPECIFIED && width > maxWidth) {
                width = maxWidth;
            }
            if (mode == MeasureSpec.AT_MOST && width > maxWidth) {
                width = maxWidth;
            }
            // Every mode is clamped alike and kept, e.g. an EXACTLY 1080 spec with a max of 800
            // becomes EXACTLY 800.
            super.onMeasure(MeasureSpec.makeMeasureSpec(width, mode), heightMeasureSpec);
        }
    }

    public void setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
    }

    public void setMaxWidthPercent(float percent) {
        this.maxWidth = (int) (screenWidth * percent);
    }
}
