package com.qianfanyun.base.base.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;

/**
 * A dialog shown as a fragment: its layout ({@link #getLayoutId()}) is inflated into {@link #rootView}
 * and its views bound by Butter Knife, then {@link #init()}, {@link #initView()}, {@link #initData()},
 * {@link #setListener()} and {@link #setData()} run in that order; the window is set up by
 * {@link #setDialogAttributes(Dialog)} and {@link #setWindowParams(Dialog)} once the dialog starts.
 */
public abstract class BaseDialogFragment extends DialogFragment {
    protected View rootView;

    public abstract int getLayoutId();

    public abstract void init();

    public void initView() {
    }

    public void initData() {
    }

    public void setListener() {
    }

    public void setData() {
    }

    public void setDialogAttributes(Dialog dialog) {
    }

    public void setWindowParams(Dialog dialog) {
    }

    public View getContentView() {
        return rootView;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, rootView);
        init();
        initView();
        initData();
        setListener();
        setData();
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            setDialogAttributes(getDialog());
            setWindowParams(getDialog());
        }
    }
}
