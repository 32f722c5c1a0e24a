package anim;

import android.view.View;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

/**
 * Small view animations.
 */
public class ViewAnimUtils {
    /** Shakes a hint sideways to draw the eye to it. */
    public static void animateHint(View view) {
        TranslateAnimation shake = new TranslateAnimation(0, 10 * view.getResources().getDisplayMetrics().density, 0, 0);
        shake.setDuration(500);
        shake.setInterpolator(new CycleInterpolator(3));
        view.startAnimation(shake);
    }
}
