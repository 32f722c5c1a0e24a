package com.qianfan.module.commonview.moduletopview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The title bar above an info-flow module (its title and "more" link); the modules here hide it. */
public class ClassicModuleTopView extends FrameLayout {
    public ClassicModuleTopView(Context context) {
        super(context);
    }

    public ClassicModuleTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
