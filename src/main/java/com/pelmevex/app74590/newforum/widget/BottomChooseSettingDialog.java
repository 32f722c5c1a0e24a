/*
 * Bottom sheet dialog offering two options, all or not all, tracked in isChooseAll and shown by
 * toggling two check icons. It slides and fades its content in on show and out on dismiss, and
 * closes the real window only after the out animation ends. setData seeds the choice and the
 * callback. Confirming dismisses the sheet and passes the current choice to the callback, while
 * cancelling only dismisses.
 */
package com.pelmevex.app74590.newforum.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pelmevex.app74590.R;
import com.wangjing.utilslibrary.AbiUtils;

import callback.MapAddressCallback;
import listener.NoDoubleClickListener;

public class BottomChooseSettingDialog extends Dialog {

    /**
     * Milliseconds, used by both the in and the out animation.
     */
    private static final int ANIMATION_DURATION = 200;

    TextView tv_cancel;
    TextView tv_confirm;
    TextView tv_title;
    ImageView iv_not_choose_all;
    ImageView iv_choose_all;
    RelativeLayout rl_not_all;
    RelativeLayout rl_all;
    /**
     * Defaults to true, so before any setData call the all option is checked.
     */
    public boolean isChooseAll = true;
    MapAddressCallback<Boolean> callBack;
    private View mContentView;

    /**
     * True from the start to the end of the out animation. Dismiss calls during that span are
     * ignored, so no second out animation starts.
     */
    private boolean mIsAnimating = false;

    public BottomChooseSettingDialog(@NonNull Context context) {
        super(context, R.style.DialogTheme);
        findView();
        initView();
    }

    @Override
    public void show() {
        super.show();
        animateUp();
    }

    private void animateUp() {
        if (mContentView == null) {
            return;
        }
        // The content starts one full own-height below its resting place and rises to it, and
        // fill-after keeps the final frame.
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1f);
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(translateAnimation);
        set.addAnimation(alphaAnimation);
        set.setInterpolator(new DecelerateInterpolator());
        set.setDuration(ANIMATION_DURATION);
        set.setFillAfter(true);
        mContentView.startAnimation(set);
    }

    @Override
    public void dismiss() {
        // This override never closes the window directly; the real dismissal happens in the out
        // animation's end callback.
        if (mIsAnimating) {
            return;
        }
        animateDown();
    }

    private void animateDown() {
        if (mContentView == null) {
            return;
        }
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0f);
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(translateAnimation);
        set.addAnimation(alphaAnimation);
        set.setInterpolator(new DecelerateInterpolator());
        set.setDuration(ANIMATION_DURATION);
        set.setFillAfter(true);
        set.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                setIsAnimating(true);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                setIsAnimating(false);
                // Posting defers the real dismiss until the animation callback has returned. An
                // exception thrown by that dismiss is caught inside the runnable.
                getContentView().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            BottomChooseSettingDialog.super.dismiss();
                        } catch (Exception e) {
                        }
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        mContentView.startAnimation(set);
    }

    private void setIsAnimating(boolean isAnimating) {
        mIsAnimating = isAnimating;
    }

    private View getContentView() {
        return mContentView;
    }

    private void findView() {
        // Inflated into a field rather than by layout id, so the root view is kept in mContentView
        // for the animations.
        mContentView = LayoutInflater.from(getContext()).inflate(R.layout.bottom_choose_praise_commnet_setting_dialog, null);
        setContentView(mContentView);
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_title = findViewById(R.id.tv_title);
        tv_confirm = findViewById(R.id.tv_confirm);
        iv_not_choose_all = findViewById(R.id.iv_not_choose_all);
        iv_choose_all = findViewById(R.id.iv_choose_all);
        rl_not_all = findViewById(R.id.rl_not_all);
        rl_all = findViewById(R.id.rl_all);

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        rl_not_all.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                isChooseAll = false;
                refreshView();
            }
        });
        rl_all.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                isChooseAll = true;
                refreshView();
            }
        });
        refreshView();
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback runs right away, while the out animation is still playing.
                dismiss();
                if (callBack != null) {
                    callBack.getData(isChooseAll);
                }
            }
        });
    }

    private void initView() {
        Window window = getWindow();
        // The window takes the full screen width and its content height, is pinned to the bottom
        // and dims the area behind it.
        window.setLayout(AbiUtils.getScreenWidth(getContext()), WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    private void refreshView() {
        if (isChooseAll) {
            iv_choose_all.setVisibility(View.VISIBLE);
            iv_not_choose_all.setVisibility(View.GONE);
        } else {
            iv_choose_all.setVisibility(View.GONE);
            iv_not_choose_all.setVisibility(View.VISIBLE);
        }
    }

    public void setCenterTitle(String title) {
        tv_title.setText(title);
    }

    public void setData(boolean isChooseAll, MapAddressCallback<Boolean> callBack) {
        this.isChooseAll = isChooseAll;
        this.callBack = callBack;
        refreshView();
    }
}
