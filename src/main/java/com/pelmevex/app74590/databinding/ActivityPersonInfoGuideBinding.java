/*
 * Binds activity_person_info_guide, a LinearLayout holding a close text and a guide text.
 * inflate() creates the tree and bind() wraps it, with the constructor fetching both children once
 * by id.
 */
package com.pelmevex.app74590.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.pelmevex.app74590.R;

/** View binding of activity_person_info_guide (the personal-info guide). */
public final class ActivityPersonInfoGuideBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView closeView;
    @NonNull
    public final TextView guideText;

    private ActivityPersonInfoGuideBinding(@NonNull View rootView) {
        // Throws ClassCastException if the inflated root is not a LinearLayout, since getRoot()
        // promises that type.
        this.rootView = (LinearLayout) rootView;
        closeView = rootView.findViewById(R.id.close_view);
        guideText = rootView.findViewById(R.id.guide_text);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPersonInfoGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPersonInfoGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and then calling addView gives both overloads one attach
        // path. The one-argument overload passes a null parent and false, so it never reaches
        // addView.
        View root = inflater.inflate(R.layout.activity_person_info_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPersonInfoGuideBinding bind(@NonNull View rootView) {
        return new ActivityPersonInfoGuideBinding(rootView);
    }
}
