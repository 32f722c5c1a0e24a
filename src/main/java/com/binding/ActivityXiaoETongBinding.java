package com.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.binding.xiaoetong.XiaoEViewModel;

import handler.BackHandler;

/**
 * Data binding of activity_xiao_e_tong: the title bar shows the view model's title and sends its
 * back, close and share taps to the BackHandler; the shop's web view goes into webContainer.
 */
public abstract class ActivityXiaoETongBinding extends ViewDataBinding {
    /** The variable id of the view model (XiaoETongActivity.initVariableId). */
    public static final int VARIABLE_VIEW_MODEL = 6;

    @NonNull
    public final View ivBack;
    @NonNull
    public final View ivClose;
    @NonNull
    public final View ivShare;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final FrameLayout webContainer;
    @Nullable
    protected BackHandler mBackHandler;
    @Nullable
    protected XiaoEViewModel mViewModel;

    protected ActivityXiaoETongBinding(Object bindingComponent, View root, int localFieldCount, View ivBack,
            View ivClose, View ivShare, TextView tvTitle, FrameLayout webContainer) {
        super(bindingComponent, root, localFieldCount);
        this.ivBack = ivBack;
        this.ivClose = ivClose;
        this.ivShare = ivShare;
        this.tvTitle = tvTitle;
        this.webContainer = webContainer;
    }

    public abstract void setBackHandler(@Nullable BackHandler backHandler);

    public abstract void setViewModel(@Nullable XiaoEViewModel viewModel);
}
