/*
 * Lets a text view with links still pass plain taps to its container. Links are handled by the
 * standard link movement method. When a release is not consumed, it becomes a click on the parent
 * view group.
 */
package com.pelmevex.app74590.wedgit;

import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

public class LinkClickMovementMethod extends LinkMovementMethod {

    public static LinkClickMovementMethod sharedInstance;

    /**
     * Created on first use and shared by every caller after that.
     */
    public static LinkClickMovementMethod getSharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new LinkClickMovementMethod();
        }

        return sharedInstance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {

        boolean result = super.onTouchEvent(widget, buffer, event);

        if (!result) {

            if (event.getAction() == MotionEvent.ACTION_UP) {
                ViewParent parent = widget.getParent();
                if (parent instanceof ViewGroup) {

                    ViewGroup viewGroup = (ViewGroup)parent;
                    return viewGroup.performClick();
                }
            }
        }

        return result;
    }
}
