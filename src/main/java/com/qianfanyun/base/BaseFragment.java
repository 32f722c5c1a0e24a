package com.qianfanyun.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.qianfanyun.base.wedgit.LoadingView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's fragments: inflates getLayoutId() (createView), wraps it in the loading panel,
 * then runs initView, init and initData. With isLazyLoaded set, those hooks wait for the first
 * resume.
 */
public abstract class BaseFragment extends Fragment {
    protected Context context;
    protected Context mContext;
    protected View rootView;
    protected int layoutID;
    protected boolean isLazyLoaded;
    protected LoadingView loadingView;
    protected LoadingView loadingContainer;
    /** The loading panel under the name the legacy screens use. */
    protected LoadingView stateLayout;
    /** The loading panel under the name the feed's fragments use. */
    protected LoadingView mLoadingView;
    private Unbinder unbinder;
    private boolean initialized;

    public abstract int getLayoutId();

    @Override
    public void onAttach(@NonNull Context ctx) {
        super.onAttach(ctx);
        context = ctx;
        mContext = ctx;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        layoutID = getLayoutId();
        rootView = createView(inflater, container);
        // Fills the @BindView fields (the *_ViewBinding classes).
        unbinder = ButterKnife.bind(this, rootView);
        loadingView = new LoadingView(context);
        loadingView.setContent(rootView);
        loadingContainer = loadingView;
        stateLayout = loadingView;
        mLoadingView = loadingView;
        initialized = false;
        return loadingView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs once the panel stands in its container, so that showing it does not attach it elsewhere.
        if (!isLazyLoaded) {
            runInit();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!initialized) {
            runInit();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    private void runInit() {
        initialized = true;
        initView();
        init();
        initData();
    }

    /** Brings the fragment's list back to its top. */
    public void scrollToTop() {
    }

    protected View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(layoutID, container, false);
    }

    protected void initView() {
    }

    /** By default runs onInit (the legacy fragments' setup). */
    protected void init() {
        onInit();
    }

    protected void onInit() {
    }

    protected void initData() {
    }

    /** Makes sure the loading panel stands over the content. */
    protected void setupBaseView() {
        if (loadingView == null && getView() instanceof LoadingView) {
            loadingView = (LoadingView) getView();
            loadingContainer = loadingView;
        }
    }

    /** Puts the fragment in this one's place, in the same container. */
    public void replaceFragment(Fragment fragment) {
        View view = getView();
        if (view == null || !(view.getParent() instanceof View)) {
            return;
        }
        getParentFragmentManager().beginTransaction()
                .replace(((View) view.getParent()).getId(), fragment).commitAllowingStateLoss();
    }

    /** Like replaceFragment, with back returning to this one. */
    public void switchToFragment(Fragment fragment) {
        View view = getView();
        if (view == null || !(view.getParent() instanceof View)) {
            return;
        }
        getParentFragmentManager().beginTransaction()
                .replace(((View) view.getParent()).getId(), fragment).addToBackStack(null).commitAllowingStateLoss();
    }
}
