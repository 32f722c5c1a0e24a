/*
 * Builds a consent dialog on BaseTextDialog whose body links to the privacy policy and the service
 * terms. The constructor runs initViews, which styles the base dialog's views and then builds the
 * styled body into privacyText. showDialog later passes the title, that text and two button labels
 * to showInfo. privacyText is only filled during construction, and the link handlers open their
 * documents through IntentHelper with the stored context.
 */
package com.pelmevex.app74590.wedgit.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pelmevex.app74590.R;
import com.pelmevex.app74590.util.IntentHelper;
import com.wangjing.utilslibrary.AbiUtils;
import com.wangjing.utilslibrary.SpanUtils;

import textdialog.BaseTextDialog;
import screen.ScreenInfo;

public class PrivacyDialog extends BaseTextDialog {

    public Context context;
    public SpannableStringBuilder privacyText;

    public PrivacyDialog(Context context) {
        super(context,R.style.DialogTheme);
        this.context = context;
        initViews();
    }

    public final void initViews() {
        // The close control is hidden and both the back key and outside touches are disabled, so
        // only the dialog's buttons can end it.
        setCloseVisible(false);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        TextView textView = getContentTextView();
        textView.setGravity(Gravity.START);
        // A transparent highlight keeps a tapped link from flashing a background color.
        textView.setHighlightColor(Color.TRANSPARENT);
        View flContent = getDialogView();
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) flContent.getLayoutParams();
        // Width is 82.6% of the screen width, truncated: a 1080 px screen gives 892 px. The height
        // value -2 is WRAP_CONTENT.
        lp.width = (int) (AbiUtils.getScreenWidth(context) * 0.826);
        lp.height = -2;
        flContent.setLayoutParams(lp);
        // Adds 21 px of extra space between lines and leaves the multiplier at 1.
        textView.setLineSpacing(21,
                1);
        textView.setPadding(23,19,27,21);
        // Caps the body at ScreenInfo.screenHeight minus 200 dp converted to pixels, and longer
        // text is held to that height.
        textView.setMaxHeight(ScreenInfo.screenHeight - AbiUtils.dp2px(context, 200));
        getNegativeButton().setTextColor(context.getResources().getColor(R.color.color_999999));
        tintLinkColor();
        setPrivacyText(textView);
    }



    /**
     * Chains the notice, the privacy-policy text, a joining word, the service-terms text and a
     * closing sentence that puts the app name between two strings. Each click span is chained
     * right after the text it should make clickable.
     */
    public final void setPrivacyText(TextView textView) {
        privacyText = SpanUtils.with(textView)
                .append(context.getString(R.string.base_function_dialog_content_if_not_allow))
                .append(context.getString(R.string.base_function_dialog_content_privacy))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View view) {
                        IntentHelper.openPrivacyPolicy(context);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        // super runs first, then its default link color and underline are replaced
                        // by this fixed color and the line below.
                        ds.setColor(Color.parseColor("#4C9EE8"));
                        //去除下划线
                        ds.setUnderlineText(false);
                    }
                })
                .append(context.getString(R.string.base_function_dialog_content_and))
                .append(context.getString(R.string.base_function_dialog_content_service))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View view) {
                        IntentHelper.openServiceProvision(context);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(Color.parseColor("#4C9EE8"));
                        //去除下划线
                        ds.setUnderlineText(false);
                    }
                })
                .append("")
                .append(context.getString(R.string.base_function_dialog_content_we_not_provide) +context.getString(R.string.app_name)+ context.getString(R.string.base_function_dialog_content_choose_mode))
                .append("")
                .create();
    }


    /**
     * Hands the title, the prebuilt privacyText and the allow and use-base labels to
     * BaseTextDialog.showInfo; the constructor has already built privacyText.
     */
    public void showDialog(){
        showInfo(context.getString(R.string.base_function_dialog_title)
                , privacyText
                ,context.getString(R.string.base_function_dialog_allow)
                ,context.getString(R.string.base_function_dialog_use_base));
    }

    /**
     * Sets the positive button's text color from the color_4c9ee8 resource.
     */
    public final void tintLinkColor() {
        getPositiveButton().setTextColor(context.getResources().getColor(R.color.color_4c9ee8));
    }

}
