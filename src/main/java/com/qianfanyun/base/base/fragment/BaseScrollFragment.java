package com.qianfanyun.base.base.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.qianfanyun.base.wedgit.LoadingView;
import com.qianfanyun.base.wedgit.myscrolllayout.ScrollableHelper;
import com.qianfanyun.skinlibrary.bean.config.Module;

import butterknife.ButterKnife;

/**
 * A page of a screen with a header that scrolls away (ScrollableLayout): its layout (getLayoutId) is
 * bound under a loading view (loadingContainer), lazyLoad comes the first time the page shows, and
 * getReplyView is the view that scrolls. postShareDialog is the screen the page is in.
 */
public abstract class BaseScrollFragment extends Fragment implements ScrollableHelper.Scrollable {
    protected LoadingView loadingContainer;
    protected Context postShareDialog;
    private boolean lazyLoaded;

    public abstract int getLayoutId();

    public abstract void lazyLoad();

    public abstract void onReselected();

    public abstract void applyModule(Module module);

    public abstract void onPageVisible();

    public abstract void onPageInvisible();

    public abstract View getReplyView();

    public abstract boolean canScroll(int direction);

    public abstract void scrollToTop();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        postShareDialog = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View content = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, content);
        loadingContainer = new LoadingView(inflater.getContext());
        loadingContainer.setContent(content);
        return loadingContainer;
    }

    /** Comes before the page's activity is created: the screen is known from here. */
    protected void beforeActivityCreated() {
        if (postShareDialog == null) {
            postShareDialog = getActivity();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!lazyLoaded) {
            lazyLoaded = true;
            lazyLoad();
        }
        onPageVisible();
    }

    @Override
    public void onPause() {
        super.onPause();
        onPageInvisible();
    }

    @Override
    public View getScrollableView() {
        return getReplyView();
    }
}
