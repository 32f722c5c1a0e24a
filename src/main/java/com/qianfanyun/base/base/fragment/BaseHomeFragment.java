package com.qianfanyun.base.base.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qianfanyun.base.BaseFragment;
import com.qianfanyun.skinlibrary.bean.config.Module;

/**
 * Base of a main-screen tab (or of the same screen opened on its own): it holds the tab's module
 * from the skin config and hands it to initModule once the views are set up; onPageShown and
 * onPageHidden follow the tab being shown or hidden; loadLazyData comes the first time it shows.
 */
public abstract class BaseHomeFragment extends BaseFragment {

    protected Module module;
    private boolean lazyLoaded;

    public void setModule(Module module) {
        this.module = module;
    }

    public Module getModule() {
        return module;
    }

    public abstract void initModule(Module module);

    public abstract void loadLazyData();

    public abstract void onPageShown();

    public abstract void onPageHidden();

    /** Told when the tab is tapped again while shown. */
    public abstract void refreshPage();

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initModule(module);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!lazyLoaded && !isHidden()) {
            lazyLoaded = true;
            loadLazyData();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            onPageHidden();
        } else {
            if (!lazyLoaded) {
                lazyLoaded = true;
                loadLazyData();
            }
            onPageShown();
        }
    }

    /** Shows the given page title in the title view, when there is one. */
    public void setPageTitle(TextView titleView, String title) {
        if (titleView != null && !TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
    }
}
