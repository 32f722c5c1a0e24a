/*
 * Works as a RecyclerView item decoration over a vlayout DelegateAdapter. For each row it finds
 * the sub-adapter that owns the position and checks whether the row is that sub-adapter's last,
 * but only for sub-adapters in the given list. getItemOffsets reserves the line's height below
 * such rows and onDraw paints the line in that gap, so both must use the same check. Rows of other
 * adapters, and lists not driven by a DelegateAdapter, get no space and no line.
 */
package com.qianfanyun.base.module.base;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.Pair;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;

import java.util.List;

/**
 * Draws a thin line under the last row of each module of an info-flow list, so modules stand apart.
 */
public class ModuleDivider extends RecyclerView.ItemDecoration {

    /**
     * Kept by reference, so adapters added to this list later are divided too. Membership is
     * tested with contains, so the list must hold the same adapter instances that the
     * DelegateAdapter holds.
     */
    private final List<QfModuleAdapter> adapters;
    private final int height;
    private final Paint paint = new Paint();

    public ModuleDivider(Context context, List<QfModuleAdapter> adapters) {
        this.adapters = adapters;
        // One density unit rounded to whole pixels, never below 1. For example, density 0.75
        // rounds to 1 and 2.75 rounds to 3.
        this.height = Math.max(1, Math.round(context.getResources().getDisplayMetrics().density));
        paint.setColor(0xFFEEEEEE);
    }

    private boolean isModuleEnd(View view, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(view);
        // A view being removed or not yet bound has NO_POSITION, so it gets neither space nor a
        // line.
        if (position == RecyclerView.NO_POSITION || !(parent.getAdapter() instanceof DelegateAdapter)) {
            return false;
        }
        DelegateAdapter delegate = (DelegateAdapter) parent.getAdapter();
        Pair<?, DelegateAdapter.Adapter> pair = delegate.findAdapterByPosition(position);
        if (pair == null || !adapters.contains(pair.second)) {
            return false;
        }
        // The row's index inside its own sub-adapter, so a module of 4 rows ends at offset 3.
        int offset = delegate.findOffsetPosition(position);
        return offset == pair.second.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Only the bottom inset is used, and it is 0 for rows that do not end a module.
        outRect.set(0, 0, 0, isModuleEnd(view, parent) ? height : 0);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isModuleEnd(child, parent)) {
                // Fills the gap reserved by getItemOffsets, from the child's bottom edge down by
                // height. Because this is onDraw, the line is painted beneath the items.
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + height, paint);
            }
        }
    }
}
