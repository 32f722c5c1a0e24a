/*
 * A full-size panel over a screen's content that shows one of a loading, empty, failed or
 * plain-message state, each with a progress bar or text and an optional back button. Every show
 * call goes through show(), which clears empty, attaches the view to the activity on first use,
 * sets the progress and text, and raises the panel; the caller sets failed or empty only after
 * that. A tap on the message runs the failed listener in the failed state and the empty listener
 * in the empty state. The dismiss calls hide the panel and clear loading and failed, and isLoading
 * and isShowingFailed pair those flags with the panel's visibility.
 */
package com.qianfanyun.base.wedgit;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The loading / empty / failed state panel that the base screens lay over their content. In a
 * fragment it wraps the content (the content is its first child); in an activity it adds itself
 * over the content view the first time a state is shown.
 */
public class LoadingView extends FrameLayout {
    private final LinearLayout panel;
    private final ProgressBar progress;
    private final TextView message;
    private final TextView backButton;
    private final ImageView shareIv;
    private OnClickListener onFailedClickListener;
    private OnClickListener onEmptyClickListener;
    /**
     * Each show path leaves at most one of failed and empty set. Empty is not cleared on dismiss,
     * but a hidden panel takes no taps.
     */
    private boolean empty;
    private boolean loading;
    private boolean failed;

    public LoadingView(Context context) {
        super(context);
        panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setGravity(Gravity.CENTER);
        panel.setBackgroundColor(Color.WHITE);
        // A clickable opaque panel takes the touches itself, so the content under it gets none;
        // setTransparent switches this off.
        panel.setClickable(true);
        progress = new ProgressBar(context);
        message = new TextView(context);
        message.setId(com.pelmevex.app74590.R.id.tv_loading_message);
        message.setTextColor(Color.DKGRAY);
        message.setGravity(Gravity.CENTER);
        backButton = new TextView(context);
        backButton.setText("返回");
        backButton.setVisibility(GONE);
        shareIv = new ImageView(context);
        shareIv.setVisibility(GONE);
        panel.addView(progress);
        panel.addView(message);
        panel.addView(backButton);
        panel.addView(shareIv);
        panel.setVisibility(GONE);
        // The panel is the first child here. setContent later inserts the content at index 0,
        // which keeps the panel drawn above it.
        addView(panel, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Failed is checked before empty. In loading, message and private-user states both flags
        // are false, so a tap runs neither listener.
        message.setOnClickListener(v -> {
            if (failed && onFailedClickListener != null) {
                onFailedClickListener.onClick(v);
            } else if (empty && onEmptyClickListener != null) {
                onEmptyClickListener.onClick(v);
            }
        });
    }

    /** Puts the screen's content under the panel. */
    public void setContent(View content) {
        // Index 0 puts the content beneath the panel in drawing order.
        addView(content, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void show(boolean withProgress, String text) {
        empty = false;
        // The view has no parent only before it is first added, so it joins the activity's content
        // once. In a fragment it already has a parent and is not added.
        if (getParent() == null && getContext() instanceof Activity) {
            ((Activity) getContext()).addContentView(this, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        loading = withProgress;
        progress.setVisibility(withProgress ? VISIBLE : GONE);
        // A null text shows as an empty message.
        message.setText(text == null ? "" : text);
        panel.setVisibility(VISIBLE);
        // This keeps the panel above the content even when the content was added after it.
        panel.bringToFront();
    }

    public void showLoading() {
        showLoading(false);
    }

    /** @param transparent true keeps the content visible under the progress. */
    public void showLoading(boolean transparent) {
        // Failed is cleared so that tapping the loading text is not taken as a retry.
        failed = false;
        setTransparent(transparent);
        show(true, "加载中...");
    }

    /** A transparent panel shows the content under it and lets its touches through (a title bar's back). */
    private void setTransparent(boolean transparent) {
        panel.setBackgroundColor(transparent ? Color.TRANSPARENT : Color.WHITE);
        // When transparent, the panel stops taking clicks, so touches reach the content under it.
        panel.setClickable(!transparent);
    }

    public void showLoadingView() {
        showLoading(false);
    }

    public void startLoading() {
        showLoading(false);
    }

    /**
     * True shows an opaque loading state. False hides the panel whatever state it is in.
     */
    public void setLoading(boolean loading) {
        if (loading) {
            showLoading(false);
        } else {
            dismissLoadingView();
        }
    }

    public void showEmpty() {
        showEmpty(false);
    }

    public void showEmpty(boolean transparent) {
        showEmpty(transparent, "暂无数据");
    }

    /**
     * showEmpty(int, String) leaves the background as it was, so the transparency is applied after
     * it.
     */
    public void showEmpty(boolean transparent, String text) {
        showEmpty(0, text);
        setTransparent(transparent);
    }

    public void showEmpty(int imageRes, String text) {
        failed = false;
        show(false, text);
        // Empty is set after show() because show() clears it.
        empty = true;
    }

    public void showEmpty(String text, boolean transparent) {
        showEmpty(transparent, text);
    }

    public void showNoData() {
        showEmpty();
    }

    public void showMessage(String text) {
        failed = false;
        show(false, text);
    }

    public void showMessage(String text, boolean transparent) {
        showMessage(text);
    }

    /** Leaves room above the panel (e.g. for a title bar over it). */
    public void setPaddingTop(int top) {
        // Only the top padding changes; the other three are kept.
        panel.setPadding(panel.getPaddingLeft(), top, panel.getPaddingRight(), panel.getPaddingBottom());
    }

    public void showError(int code) {
        showFailed(false, code);
    }

    public void showNetworkError(int code) {
        showFailed(false, code);
    }

    /** Tapping the empty view runs this listener (e.g. to load again). */
    public void setOnEmptyClickListener(OnClickListener listener) {
        onEmptyClickListener = listener;
    }

    public void showFailed(int code) {
        showFailed(false, code);
    }

    public void showFailed(boolean transparent, int code) {
        // For example, code 500 gives the text "加载失败(500)，点击重试".
        showFailed(transparent, "加载失败(" + code + ")，点击重试");
    }

    public void showFailed(boolean transparent, String text) {
        setTransparent(transparent);
        show(false, text);
        // Failed is set after show() so that a tap on this text goes to the failed listener.
        failed = true;
    }

    public void showFailedWithText(boolean transparent, String text) {
        showFailed(transparent, text);
    }

    public void setStatus(boolean transparent, int code) {
        showFailed(transparent, code);
    }

    public void showPrivateUser(String uid, boolean followed, boolean transparent, boolean showBack, String text) {
        failed = false;
        show(false, text);
        // The back button's visibility changes only here and in showBackButton and hideBackButton,
        // so other states keep the last setting.
        backButton.setVisibility(showBack ? VISIBLE : GONE);
    }

    public void setOnFailedClickListener(OnClickListener listener) {
        onFailedClickListener = listener;
    }

    public void setOnFailedClickListener(OnClickListener listener, int type) {
        onFailedClickListener = listener;
    }

    public void setOnBackClickListener(OnClickListener listener) {
        backButton.setOnClickListener(listener);
    }

    public void showBackButton(OnClickListener listener) {
        backButton.setVisibility(VISIBLE);
        backButton.setOnClickListener(listener);
    }

    public void showBackButton(OnClickListener listener, int type) {
        showBackButton(listener);
    }

    public void hideBackButton() {
        backButton.setVisibility(GONE);
    }

    public ImageView getShareIv() {
        return shareIv;
    }

    public void dismissLoadingView() {
        loading = false;
        failed = false;
        panel.setVisibility(GONE);
    }

    public void dismissLoading() {
        // The panel is hidden only while it is in the loading state; an empty or failed panel
        // stays up.
        if (loading) {
            dismissLoadingView();
        }
    }

    public void dismissFailed() {
        // The panel is hidden only while it is in the failed state.
        if (failed) {
            dismissLoadingView();
        }
    }

    public void dismiss() {
        dismissLoadingView();
    }

    public void hide() {
        dismissLoadingView();
    }

    public boolean isLoading() {
        return loading && isShowing();
    }

    public boolean isShowing() {
        return panel.getVisibility() == VISIBLE;
    }

    public boolean isShowingFailed() {
        return failed && isShowing();
    }
}
