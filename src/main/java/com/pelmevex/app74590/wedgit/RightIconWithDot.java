/*
 * Builds a FrameLayout that layers a numeric badge over an image. Every constructor reaches
 * initViews, which adds the icon first and the badge second. A posted runnable sizes the icon once
 * the frame has been laid out, while setIcon and setIconUrl replace its size explicitly.
 * setBadgeNumber passes the count to BadgeHelper, and hideBadge or removeBadge take the badge out
 * of sight.
 */
package com.pelmevex.app74590.wedgit;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.pelmevex.app74590.R;
import com.bumptech.glide.Glide;
import com.samluys.tablib.MsgView;
import com.wangjing.utilslibrary.DensityUtil;

import badge.BadgeHelper;

/**
 * An icon with a number badge placed in its top end corner.
 */
public class RightIconWithDot extends FrameLayout {
    public static final String TAG = "RightIconWithDot";
    public Context context;
    public ImageView iconView;
    public MsgView badgeView;

    public RightIconWithDot(Context context) {
        this(context, null);
    }

    public RightIconWithDot(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RightIconWithDot(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The context is stored before initViews because both child views are built from it.
        this.context = context;
        initViews();
    }

    public void hideBadge() {
        badgeView.setVisibility(GONE);
    }

    public final void initViews() {
        iconView = new ImageView(context);
        addView(iconView);

        // measure the size of this view and set the size of icon view
        post(new Runnable() {
            @Override
            public void run() {
                // This runs after layout, so getWidth and getHeight are real. For example, a 100px
                // frame at density 2 gives 100 - 10 = 90px. A setIcon call made before this runs
                // has its size replaced here.
                LayoutParams iconParam = new LayoutParams(
                        getWidth() - DensityUtil.dp2px(context, 5.0f),
                        getHeight() - DensityUtil.dp2px(context, 5.0f));
                iconParam.gravity = Gravity.CENTER;
                iconView.setLayoutParams(iconParam);
            }
        });

        badgeView = new MsgView(context);
        LayoutParams badgeParam = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        badgeParam.gravity = 8388613;
        badgeView.setLayoutParams(badgeParam);
        badgeView.setGravity(Gravity.CENTER);
        badgeView.setTextSize(11.5f);
        badgeView.setTextColor(context.getResources().getColor(R.color.white));
        badgeView.setIsRadiusHalfHeight(true);
        badgeView.setBackgroundColor(Color.parseColor("#FD481F"));
        badgeView.setStrokeColor(context.getResources().getColor(R.color.white));
        badgeView.setStrokeWidth(1);
        // The badge is added after iconView, so it draws on top of it.
        addView(badgeView);
    }

    public void removeBadge() {
        // This detaches the badge from the frame. hideBadge instead keeps it in the layout, only
        // gone.
        removeView(badgeView);
    }

    /**
     * 设置Icon图标
     *
     * @param width
     * @param height
     * @param drawable
     */
    public void setIcon(int width, int height, Drawable drawable) {
        // New params carry no gravity, so the icon sits at the frame's top start instead of
        // centered.
        LayoutParams params = new LayoutParams(width, height);
        iconView.setLayoutParams(params);
        iconView.setImageDrawable(drawable);
    }

    /**
     * 设置Icon图标
     *
     * @param width
     * @param height
     * @param path
     */
    public void setIconUrl(int width, int height, String path) {
        LayoutParams params = new LayoutParams(width, height);
        iconView.setLayoutParams(params);
        // Glide loads the image asynchronously and ties the request to the context's lifecycle.
        Glide.with(context).load(path).into(iconView);
    }

    public void setBadgeNumber(int number) {
        BadgeHelper.showNumber(badgeView, number);
    }

}
