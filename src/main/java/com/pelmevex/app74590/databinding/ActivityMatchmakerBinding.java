/*
 * Gives typed handles to the activity_matchmaker layout: a close text, an account text and a code
 * image under a LinearLayout root. inflate() builds the tree and passes it to bind(), which only
 * calls the constructor. The constructor looks up each child once by id, and the fields keep those
 * views for the binding's life.
 */
package com.pelmevex.app74590.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.pelmevex.app74590.R;

/** View binding of activity_matchmaker (the matchmaker's WeChat). */
public final class ActivityMatchmakerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView btnClose;
    @NonNull
    public final TextView tvWxAccount;
    @NonNull
    public final ImageView ivCodeMatchmaker;

    private ActivityMatchmakerBinding(@NonNull View rootView) {
        // The cast needs the layout's root to be a LinearLayout; any other root type throws
        // ClassCastException.
        this.rootView = (LinearLayout) rootView;
        btnClose = rootView.findViewById(R.id.btn_close);
        tvWxAccount = rootView.findViewById(R.id.tv_wx_account);
        ivCodeMatchmaker = rootView.findViewById(R.id.iv_code_matchmaker);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMatchmakerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMatchmakerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is passed only so the inflater can build the root's layout params. The attach
        // happens just below, so parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_matchmaker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMatchmakerBinding bind(@NonNull View rootView) {
        return new ActivityMatchmakerBinding(rootView);
    }
}
