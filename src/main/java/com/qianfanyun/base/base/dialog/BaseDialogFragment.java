package com.qianfanyun.base.base.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * A dialog shown as a fragment: its layout ({@link #getLayoutId()}) is inflated into {@link #rootView},
 * then {@link #init()}, {@link #initView()} and {@link #initData()} run in that order; the window is set
 * up by {@link #setDialogAttributes(Dialog)} once the dialog starts.
 */
public abstract class BaseDialogFragment extends DialogFragment {
    protected View rootView;

    public abstract int getLayoutId();

    public abstract void init();

    public abstract void initView();

    public abstract void initData();

    public void setDialogAttributes(Dialog dialog) {
    }

    public View getContentView() {
        return rootView;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        init();
        initView();
        initData();
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            setDialogAttributes(getDialog());
        }
    }
}
