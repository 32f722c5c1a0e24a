/*
 * Connects five views of a LiveLookFinishActivity layout to the activity's onClick handler and
 * later disconnects them. The constructor looks up each view by id under a root view and keeps the
 * reference in a field. It gives each view a DebouncingOnClickListener that forwards to
 * activity.onClick(v), so one handler tells the clicks apart by view id. unbind must run only
 * once, after binding: it clears the activity, removes every listener and drops each view
 * reference.
 */
package com.pelmevex.app74590.activity.live;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmevex.app74590.R;

public final class LiveLookFinishActivity_ViewBinding implements Unbinder {
    public LiveLookFinishActivity activity;

    public View ivBack;
    public View btnBack;
    public View btnUser;
    public View btnFollow;
    public View btnGoReserve;

    @UiThread
    public LiveLookFinishActivity_ViewBinding(LiveLookFinishActivity activity) {
        // Uses the window's decor view as the search root, so every id is looked up across the
        // whole activity window.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public LiveLookFinishActivity_ViewBinding(final LiveLookFinishActivity activity, View source) {
        this.activity = activity;

        View view;
        // findRequiredView throws, naming "method 'onClick'", when the id is absent from the
        // layout, so a renamed or removed view breaks binding at once instead of at click time.
        view = Utils.findRequiredView(source, R.id.iv_back_livelookfinish, "method 'onClick'");
        ivBack = view;
        // The debouncing listener drops repeat clicks that arrive before the previous one has been
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_back_livelookfinish, "method 'onClick'");
        btnBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_user_livelookfinish, "method 'onClick'");
        btnUser = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_follow_livelookfinish, "method 'onClick'");
        btnFollow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_go_reservetlist, "method 'onClick'");
        btnGoReserve = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // A null activity marks a binding already undone, so a second unbind call throws rather
        // than touching cleared fields.
        if (this.activity == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;

        ivBack.setOnClickListener(null);
        this.ivBack = null;
        btnBack.setOnClickListener(null);
        this.btnBack = null;
        btnUser.setOnClickListener(null);
        this.btnUser = null;
        btnFollow.setOnClickListener(null);
        this.btnFollow = null;
        btnGoReserve.setOnClickListener(null);
        this.btnGoReserve = null;
    }
}
