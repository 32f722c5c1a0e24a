/*
 * Binds activity_datingphoto, whose only exposed child is a ViewPager under the id fl_frame. The
 * root and that pager are found once in the private constructor.
 */
package com.pelmevex.app74590.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;
import com.pelmevex.app74590.R;

/** View binding of activity_datingphoto (the dating photo pager). */
public final class ActivityDatingphotoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ViewPager flFrame;

    private ActivityDatingphotoBinding(@NonNull View rootView) {
        this.rootView = (LinearLayout) rootView;
        // The field's type is ViewPager even though the id reads fl_frame. The cast on assignment
        // follows the field type, so the layout element under that id must be a ViewPager.
        flFrame = rootView.findViewById(R.id.fl_frame);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDatingphotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDatingphotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes inflate return the layout root for bind. Attaching, when asked for, happens
        // separately and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_datingphoto, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDatingphotoBinding bind(@NonNull View rootView) {
        return new ActivityDatingphotoBinding(rootView);
    }
}
