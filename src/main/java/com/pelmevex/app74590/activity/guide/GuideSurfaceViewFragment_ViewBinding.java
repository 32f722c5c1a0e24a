/*
 * Binds the guide video fragment's surfaceView field to the view with that id in the source view,
 * and nulls it again on unbind.
 */
package com.pelmevex.app74590.activity.guide;

import android.view.SurfaceView;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.pelmevex.app74590.R;

import butterknife.internal.Utils;

/**
 * Class: GuideSurfaceViewFragment_ViewBinding </br>
 * Description:引导页</br>
 */
public class GuideSurfaceViewFragment_ViewBinding implements Unbinder {

    public GuideSurfaceViewFragment target;

    @UiThread
    public GuideSurfaceViewFragment_ViewBinding(GuideSurfaceViewFragment target, View source) {
        this.target = target;
        // Throws if the source has no view with this id or if that view is not a SurfaceView.
        target.surfaceView = Utils.findRequiredViewAsType(source, R.id.surfaceview, "field \'surfaceView\'", SurfaceView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GuideSurfaceViewFragment target = this.target;
        // The first unbind clears target, so a second call fails fast instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.surfaceView = null;
    }
}
