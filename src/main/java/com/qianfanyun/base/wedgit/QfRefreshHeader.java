/*
 * A pull-to-refresh header built on SimpleComponent.
 */
package com.qianfanyun.base.wedgit;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.layout.simple.SimpleComponent;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

/** The pull-to-refresh header of the app's lists. */
public class QfRefreshHeader extends SimpleComponent implements RefreshHeader {
    public QfRefreshHeader(Context context) {
        this(context, null);
    }

    public QfRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // With Translate, the header moves down with the content while it is pulled.
        mSpinnerStyle = SpinnerStyle.Translate;
    }
}
