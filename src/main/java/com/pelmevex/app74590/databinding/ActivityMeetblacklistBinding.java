/*
 * Holds typed references into the activity_meetblacklist layout: a back text, a SwipeRefreshLayout
 * and a RecyclerView under a LinearLayout root. Both inflate overloads end in bind(), which only
 * runs the constructor. The constructor resolves each id once with findViewById, so the fields
 * stay fixed for the binding's life.
 */
package com.pelmevex.app74590.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.pelmevex.app74590.R;

/** View binding of activity_meetblacklist (the dating blacklist). */
public final class ActivityMeetblacklistBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView backView;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final RecyclerView recyclerView;

    private ActivityMeetblacklistBinding(@NonNull View rootView) {
        this.rootView = (LinearLayout) rootView;
        backView = rootView.findViewById(R.id.back_view);
        swipeRefreshLayout = rootView.findViewById(R.id.swipeRefreshLayout);
        recyclerView = rootView.findViewById(R.id.recyclerView);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMeetblacklistBinding inflate(@NonNull LayoutInflater inflater) {
        // The one-argument form inflates with no parent and no attach, so the root's layout_*
        // attributes have no container to be resolved against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMeetblacklistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here; the view is added to parent by hand below, which needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_meetblacklist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMeetblacklistBinding bind(@NonNull View rootView) {
        return new ActivityMeetblacklistBinding(rootView);
    }
}
