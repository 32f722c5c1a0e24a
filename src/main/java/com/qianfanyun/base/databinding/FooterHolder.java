/*
 * Shows which of the footer's four child views is visible, through BaseView's cached lookup; the
 * adapter picks one of the four state codes, and footerView is the whole footer, so a tap handler
 * can be set on it.
 */
package com.qianfanyun.base.databinding;

import android.view.View;

import com.pelmevex.app74590.R;
import com.qianfanyun.base.BaseView;

/**
 * The footer row of a list (layout item_footer): loading (1103), load more (1104), no more (1105)
 * or retry (1106).
 */
public class FooterHolder extends BaseView {
    public static final int STATE_LOADING = 1103;
    public static final int STATE_LOAD_MORE = 1104;
    public static final int STATE_NO_MORE = 1105;
    public static final int STATE_RETRY = 1106;

    public final View footerView;

    public interface OnFooterClickListener {
        void onClick();
    }

    public FooterHolder(View itemView) {
        super(itemView);
        footerView = itemView.findViewById(R.id.ll_footer);
    }

    /**
     * Each known state shows exactly one view and sets the other three to GONE; for example
     * setState(1105) shows only tv_footer_nomore. Any other value hides all four.
     */
    public void setState(int state) {
        setVisible(R.id.pro_footer, state == STATE_LOADING);
        setVisible(R.id.tv_footer_loadmore, state == STATE_LOAD_MORE);
        setVisible(R.id.tv_footer_nomore, state == STATE_NO_MORE);
        setVisible(R.id.tv_footer_again, state == STATE_RETRY);
    }
}
