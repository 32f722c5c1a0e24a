/*
 * Sets up long-press drag reordering for a list of images on a publish screen, with swiping turned
 * off and moves forwarded to an ItemTouchAdapter. Unlike the count-limited variant, the last
 * adapter position is always pinned, whatever the item count. A grid allows drags in all four
 * directions, while a linear list allows only left and right drags.
 */
package com.pelmevex.app74590.newforum.callback;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class ChooseImageTouchCallbackForPublish extends ItemTouchHelper.Callback {

    private OnDragListener onDragListener;
    private ItemTouchAdapter itemTouchAdapter;

    /**
     * The adapter given here receives each accepted move and each onSwiped call, so it must be
     * non-null.
     */
    public ChooseImageTouchCallbackForPublish(com.pelmevex.app74590.newforum.callback.ChooseImageTouchCallbackForPublish.ItemTouchAdapter itemTouchAdapter) {
        this.itemTouchAdapter = itemTouchAdapter;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // A long press starts a drag with no explicit startDrag call.
        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        // Swiping is off, and no swipe flags are ever returned, so onSwiped has no gesture that
        // reaches it.
        return false;
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
    }

    @Override
    public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // Skips default drawing for the swipe state and keeps normal drag movement.
        if (actionState != ItemTouchHelper.ACTION_STATE_SWIPE) {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY,
                    actionState, isCurrentlyActive);
        }
    }

    private Drawable background = null;
    private int bkcolor = Color.WHITE;

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // With any count, for example 4 items, position 3 gets zero flags, so the last item never
        // moves.
        if (viewHolder.getAdapterPosition()
                == recyclerView.getAdapter().getItemCount() - 1) {
            return makeMovementFlags(0, 0);
        } else if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            final int swipeFlags = 0;
            return makeMovementFlags(dragFlags, swipeFlags);
        } else {
            // Only horizontal drags are allowed here, which fits a horizontally scrolling linear
            // list.
            final int dragFlags = ItemTouchHelper.RIGHT | ItemTouchHelper.LEFT;
            final int swipeFlags = 0;
            return makeMovementFlags(dragFlags, swipeFlags);
        }
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        int fromPosition = viewHolder.getAdapterPosition();
        itemTouchAdapter.onSwiped(fromPosition);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        int fromPosition = source.getAdapterPosition();
        int toPosition = target.getAdapterPosition();
        // Rejects a move that starts or ends on the last position, so no other item can displace
        // it; with 4 items, moving from 1 to 3 returns false.
        if (fromPosition == recyclerView.getAdapter().getItemCount() - 1) {
            return false;
        }
        if (toPosition == recyclerView.getAdapter().getItemCount() - 1) {
            return false;
        }
        // Positions are passed as raw adapter positions; returning true makes ItemTouchHelper
        // treat the item as now at the target's position.
        itemTouchAdapter.onMove(fromPosition, toPosition, source);
        return true;
    }


    public interface ItemTouchAdapter {

        void onMove(int startPos, int endPos, RecyclerView.ViewHolder viewHolder);

        void onStartDrag(int position, RecyclerView.ViewHolder viewHolder);

        void onFinishDrag(int position, RecyclerView.ViewHolder viewHolder);

        void onSwiped(int position);
    }


    /**
     * Returns this for chaining.
     */
    public ChooseImageTouchCallbackForPublish setOnDragListener(OnDragListener onDragListener) {
        this.onDragListener = onDragListener;
        return this;
    }

    public interface OnDragListener {

        void onStartDrag(int position, RecyclerView.ViewHolder viewHolder);

        void onFinishDrag(int position, RecyclerView.ViewHolder viewHolder);
    }

}
