/*
 * A RecyclerView layout manager that places items in rows within the padding and starts a new row
 * when the next item would pass the right edge. Each layout pass scraps every attached view, then
 * adds, measures and places all items from the first. Nothing is recycled off-screen, and it does
 * not scroll.
 */
package com.pelmevex.app74590.wedgit;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Lays items out left to right, going on to the next line when one is full (tags, badges). */
public class AutoLineFeedLayoutManager extends RecyclerView.LayoutManager {

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        // With auto measure on, a wrap_content RecyclerView takes its height from the rows laid
        // out here.
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        // width is the right limit, measured in parent coordinates, so padding on both sides is
        // respected.
        int width = getWidth() - getPaddingRight();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int w = getDecoratedMeasuredWidth(child);
            int h = getDecoratedMeasuredHeight(child);
            // An item wraps only if the row already holds something. An item wider than the line
            // therefore sits alone on its own row instead of wrapping forever. For example, with a
            // width of 300 and no padding, items 120, 120 and 120 place the third at left 0 on the
            // next row.
            if (left + w > width && left > getPaddingLeft()) {
                left = getPaddingLeft();
                // The next row starts below the tallest item of the row just finished.
                top += lineHeight;
                lineHeight = 0;
            }
            layoutDecoratedWithMargins(child, left, top, left + w, top + h);
            left += w;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
