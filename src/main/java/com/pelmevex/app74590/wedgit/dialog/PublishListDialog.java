/*
 * Inflates dialog_publish_list into a themed dialog, binds its header, list and close views with
 * ButterKnife, and makes the close area dismiss it. Filling the date texts and giving mRcList an
 * adapter is left to the caller through the package-private fields.
 */
package com.pelmevex.app74590.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.pelmevex.app74590.R;

/**
 * Publish list sheet: a date header, a list and a close button, bound by
 * PublishListDialog_ViewBinding. The close button dismisses it.
 */
public class PublishListDialog extends Dialog {

    @BindView(R.id.rl_close)
    FrameLayout rlClose;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.tv_week)
    TextView tvWeek;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.iv_close)
    ImageView iv_close;
    @BindView(R.id.rel_bg)
    RelativeLayout relBg;
    @BindView(R.id.rc_list)
    RecyclerView mRcList;

    public PublishListDialog(Context context) {
        super(context, R.style.DialogTheme);
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_publish_list, null, false);
        setContentView(contentView);
        // Must come after setContentView and before the listener below, because rlClose is null
        // until binding assigns it.
        ButterKnife.bind(this, contentView);
        rlClose.setOnClickListener(v -> dismiss());
    }
}
