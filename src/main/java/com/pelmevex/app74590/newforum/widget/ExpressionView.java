/*
 * Builds a horizontal row of emoji buttons from EmojiProvider's type-0 set. initView must be
 * called to fill the row; each button passes its Emojicon to the callback.
 */
package com.pelmevex.app74590.newforum.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.qianfanyun.base.entity.emoji.Emojicon;
import com.qianfanyun.base.util.EmojiProvider;
import com.wangjing.utilslibrary.AbiUtils;

import callback.MapAddressCallback;

/** The emoji panel under the post editor: one button per emoji of the app's set; a tap hands the emoji to the callback. */
public class ExpressionView extends LinearLayout {

    public ExpressionView(Context context) {
        super(context);
    }

    public ExpressionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void initView(FragmentManager fragmentManager, MapAddressCallback<Emojicon> callback) {
        // Clearing first means a repeated initView call rebuilds the row instead of adding
        // duplicate buttons.
        removeAllViews();
        setOrientation(HORIZONTAL);
        // 36 dp converted to pixels gives each button the same square size.
        int size = AbiUtils.dp2px(getContext(), 36);
        for (Emojicon emojicon : EmojiProvider.getAllByType(0)) {
            ImageView button = new ImageView(getContext());
            button.setImageResource(emojicon.getResId());
            // The emoji's string serves as the accessibility label.
            button.setContentDescription(emojicon.getEmojiStr());
            button.setOnClickListener(v -> callback.getData(emojicon));
            addView(button, new LayoutParams(size, size));
        }
    }
}
