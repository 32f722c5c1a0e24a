/*
 * Binds the three FrameLayout fields of TopNovelOrVideoFragment to views found by id in a given
 * root, and clears them again on unbind. The constructor must run before those fields are used,
 * and unbind can run only once.
 */
package com.pelmevex.app74590.fragment.pangolin;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app74590.R;

public class TopNovelOrVideoFragment_ViewBinding implements Unbinder {
    public TopNovelOrVideoFragment target;

    @UiThread
    public TopNovelOrVideoFragment_ViewBinding(TopNovelOrVideoFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing or the view is not a FrameLayout; the
        // quoted field name is used in that error.
        target.fl_novel = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fl_novel'", FrameLayout.class);
        target.fl_video = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'fl_video'", FrameLayout.class);
        target.fl_grid_video = Utils.findRequiredViewAsType(source, R.id.grid_frame, "field 'fl_grid_video'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TopNovelOrVideoFragment target = this.target;
        // target was set to null by the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fl_novel = null;
        target.fl_video = null;
        target.fl_grid_video = null;
    }
}
