/*
 * Flips through a list of supplied views on a fixed three-second interval, using the marquee in
 * and out animations from resources.
 */
package com.pelmevex.app74590.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ViewFlipper;

import com.pelmevex.app74590.R;

import java.util.List;

public class AutoTextView extends ViewFlipper {

    /**
     * While this is false, the 500 ms animationDuration is never applied and the durations come
     * from the animation resources.
     */
    private boolean useCustomDuration = false;
    private int flipInterval = 3000;
    private int animationDuration = 500;

    private Context context;

    public AutoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    /**
     * Field initializers have already run when the constructor calls this, so flipInterval and the
     * flags hold their declared values.
     */
    private void init(Context context, AttributeSet attrs, int defStyle) {
        this.context = context;

        setFlipInterval(flipInterval);
        Animation in = AnimationUtils.loadAnimation(this.context, R.anim.anim_marquee_in);
        if (useCustomDuration) {
            in.setDuration(animationDuration);
        }
        setInAnimation(in);
        Animation out = AnimationUtils.loadAnimation(this.context, R.anim.anim_marquee_out);
        if (useCustomDuration) {
            out.setDuration(animationDuration);
        }
        setOutAnimation(out);

    }

    /**
     * A null or empty list leaves the current children in place; a single view is shown without
     * flipping.
     */
    public void setViews(List<View> views) {
        if (views != null && views.size() != 0) {
            removeAllViews();
            for (int i = 0; i < views.size(); i++) {
                addView(views.get(i));
            }
            if (views.size() > 1) {
                startFlipping();
            }
        }
    }
}
