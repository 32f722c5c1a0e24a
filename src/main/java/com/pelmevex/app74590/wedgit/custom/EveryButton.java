/*
 * A single bottom-bar item that takes one of two forms, chosen by EveryButtonData.isInput. The
 * input form is a pill with hint text and an optional pen icon; the other form is an icon with an
 * optional caption. bindData fills the content and visibility. updateLayoutParams must follow once
 * the view sits in a LinearLayout, because it edits that parent's layout parameters to set width,
 * margins and weight. Both forms share the badge text.
 */
package com.pelmevex.app74590.wedgit.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pelmevex.app74590.R;
import com.qianfanyun.base.entity.EveryButtonData;
import com.qianfanyun.qfui.rlayout.RImageView;
import com.qianfanyun.qfui.rlayout.RRelativeLayout;
import com.qianfanyun.qfui.rlayout.RTextView;
import com.wangjing.utilslibrary.AbiUtils;
import com.wangjing.utilslibrary.StringUtil;

import imageloader.ImageLoaderConfig;
import imageloader.ImageLoader;

public class EveryButton extends LinearLayout {
    public RImageView iconView;
    public ImageView badgeView;
    public EveryButtonData data;
    public RTextView badgeText;
    public int position;
    public RelativeLayout normalButton;
    public RelativeLayout root;
    public ImageView penIcon;
    public TextView hintText;
    public LinearLayout editContent;
    public RRelativeLayout inputLayout;
    public Context context;
    public TextView messageText;

    public EveryButton(Context context) {
        super(context);
        initViews(context);
    }

    public final void initViews(Context context) {
        this.context = context;
        // Inflates into this view, so every child found below lives under it.
        View view = inflate(context, R.layout.every_button_item, this);
        iconView = view.findViewById(R.id.iv_icon);
        badgeView = view.findViewById(R.id.iv_badge);
        badgeText = view.findViewById(R.id.tv_budge);
        normalButton = view.findViewById(R.id.rl_normal_button);
        penIcon = view.findViewById(R.id.iv_pen);
        hintText = view.findViewById(R.id.tv_hint_text);
        editContent = view.findViewById(R.id.ll_ed_content);
        inputLayout = view.findViewById(R.id.rl_input);
        root = view.findViewById(R.id.root);
        messageText = view.findViewById(R.id.tv_message);
    }

    public void bindData(int count, int position, EveryButtonData data) {
        this.data = data;
        this.position = position;
        // The input form hides the normal button and shows the input layout, and the other branch
        // does the reverse, so exactly one of the two is visible.
        if (data.isInput()) {
            normalButton.setVisibility(GONE);
            inputLayout.setVisibility(VISIBLE);
            hintText.setText(data.msg);
            if (data.isNeedPen()) {
                penIcon.setVisibility(VISIBLE);
            } else {
                penIcon.setVisibility(GONE);
            }
        } else {
            normalButton.setVisibility(VISIBLE);
            inputLayout.setVisibility(GONE);
            // -1 means the data has no local icon resource, so icon_url is loaded instead. Both
            // paths use the same grey placeholder, grey error colour and centre crop.
            if (data.getIconResource() != -1) {
                ImageLoader.INSTANCE.loadResource(iconView, data.getIconResource(), ImageLoaderConfig.Companion.placeholder(R.color.color_f2f2f2).error(R.color.color_f2f2f2).centerCrop().build());
            } else {
                ImageLoader.INSTANCE.loadUrl(iconView, data.icon_url, ImageLoaderConfig.Companion.placeholder(R.color.color_f2f2f2).error(R.color.color_f2f2f2).centerCrop().build());
            }
            if (StringUtil.isEmpty(data.msg)) {
                messageText.setVisibility(GONE);
            } else {
                messageText.setVisibility(VISIBLE);
                messageText.setText(data.msg);
            }
        }
        // The badge is hidden for empty text and for "0"; a badge of "11", for example, is shown
        // as 11.
        if (StringUtil.isEmpty(data.badge) || "0".equals(data.badge)) {
            badgeText.setVisibility(GONE);
        } else {
            badgeText.setVisibility(VISIBLE);
            badgeText.setText(data.badge);
        }

    }

    public EveryButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public EveryButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Makes the edit content wrap its own size and centres it horizontally inside its
     * RelativeLayout parent.
     */
    public final void adjustInputLayout() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) editContent.getLayoutParams();
        layoutParams.width = LayoutParams.WRAP_CONTENT;
        layoutParams.height = LayoutParams.WRAP_CONTENT;
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        editContent.setLayoutParams(layoutParams);
    }

    public void updateLayoutParams(int count, int index, EveryButtonData data) {
        // The cast holds only after this view has been added to a LinearLayout; before that,
        // getLayoutParams has no LinearLayout parameters to return.
        LinearLayout.LayoutParams layoutParams = (LayoutParams) getLayoutParams();
        if (data.isInput()) {
            // Input items get 13dp side margins and weight 1, so they share whatever space the
            // fixed-width items leave.
            layoutParams.leftMargin = AbiUtils.dp2px(context, 13.f);
            layoutParams.rightMargin = AbiUtils.dp2px(context, 13.f);
            // Content is centred when the input item is alone, or when there are two items and it
            // comes first. With count 2 and index 1, for example, the default alignment stays.
            if (count == 1) {
                adjustInputLayout();
            } else if (count == 2) {
                if (index == 0) {
                    adjustInputLayout();
                }
            }
            layoutParams.weight = 1;
        } else {
            // Non-input items take a fixed width of 50dp.
            layoutParams.width = AbiUtils.dp2px(getContext(), 50f);
        }
        setLayoutParams(layoutParams);
    }
}
