/*
 * Adds spacing to a four-column grid: every item gets a bottom gap, and each item also gets a
 * right gap unless it sits in the fourth column.
 */
package com.pelmevex.app74590.newforum.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.wangjing.utilslibrary.AbiUtils;

public class AddImageGridSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int space;

    public AddImageGridSpaceItemDecoration(Context context, int space) {
        // The space argument is in dp and is converted to pixels once here.
        this.space = AbiUtils.dipToPx(context, space);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // 每行4列，最后一列不需要右边距
        if ((parent.getChildAdapterPosition(view) + 1) % 4 == 0) {
            // Position 3 gives (3 + 1) % 4 == 0, so it gets no right gap, while position 2 gives 3
            // and keeps the space.
            outRect.right = 0;
        } else {
            outRect.right = space;
        }
        outRect.bottom = space;
    }
}
