/*
 * Binds activity_privilege_descrip: a back text and a ViewPager under a LinearLayout root. The
 * ViewPager field is read from the id viewpager, all lower case, unlike the field name. Both
 * inflate overloads end in bind(), and the constructor resolves the two views once.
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
import androidx.viewpager.widget.ViewPager;
import com.pelmevex.app74590.R;

/** View binding of activity_privilege_descrip (the privileges' description pages). */
public final class ActivityPrivilegeDescripBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView backView;
    @NonNull
    public final ViewPager viewPager;

    private ActivityPrivilegeDescripBinding(@NonNull View rootView) {
        // The root must be a LinearLayout, or this cast throws ClassCastException.
        this.rootView = (LinearLayout) rootView;
        backView = rootView.findViewById(R.id.back_view);
        viewPager = rootView.findViewById(R.id.viewpager);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPrivilegeDescripBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPrivilegeDescripBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent, when given, lets the inflater build fitting layout params. Attaching is left to
        // addView below, which needs parent non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.activity_privilege_descrip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPrivilegeDescripBinding bind(@NonNull View rootView) {
        return new ActivityPrivilegeDescripBinding(rootView);
    }
}
