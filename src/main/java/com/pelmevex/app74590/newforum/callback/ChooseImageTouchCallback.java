/*
 * Configures ItemTouchHelper so that items are reordered by long-press drag and never swiped. It
 * chooses drag directions from the layout manager and forwards accepted moves to an
 * ItemTouchAdapter. While the adapter holds fewer than 9 items, the last item is pinned: it cannot
 * be dragged and cannot be a drop target.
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

public class ChooseImageTouchCallback extends ItemTouchHelper.Callback {

    private com.pelmevex.app74590.newforum.callback.ChooseImageTouchCallback.OnDragListener onDragListener;
    private com.pelmevex.app74590.newforum.callback.ChooseImageTouchCallback.ItemTouchAdapter itemTouchAdapter;

    /**
     * The adapter receives every move accepted in onMove and every onSwiped call, so it must be
     * non-null before ItemTouchHelper starts a drag.
     */
    public ChooseImageTouchCallback(com.pelmevex.app74590.newforum.callback.ChooseImageTouchCallback.ItemTouchAdapter itemTouchAdapter) {
        this.itemTouchAdapter = itemTouchAdapter;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // A long press starts the drag directly, so callers never need to call startDrag
        // themselves.
        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        // Swipe gestures stay off, and getMovementFlags never sets swipe flags, so users cannot
        // trigger onSwiped.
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
        // In the swipe state nothing is drawn here; drag translation is left to the default
        // drawing.
        if (actionState != ItemTouchHelper.ACTION_STATE_SWIPE) {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY,
                    actionState, isCurrentlyActive);
        }
    }

    private Drawable background = null;
    private int bkcolor = Color.WHITE;

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // For example, with 5 items the holder at position 4 gets zero flags and stays put; with 9
        // or more items the last item is treated like any other.
        if (viewHolder.getAdapterPosition()
                == recyclerView.getAdapter().getItemCount() - 1 && recyclerView.getAdapter().getItemCount() < 9) {
            return makeMovementFlags(0, 0);
        } else if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.RIGHT | ItemTouchHelper.LEFT;
            final int swipeFlags = 0;
            return makeMovementFlags(dragFlags, swipeFlags);
        } else {
            final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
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
        // Both ends are checked so the pinned slot can neither leave nor be entered; with 6 items,
        // a move from position 2 to 5 returns false.
        if (fromPosition == recyclerView.getAdapter().getItemCount() - 1 && recyclerView.getAdapter().getItemCount() < 9) {
            return false;
        }
        if (toPosition == recyclerView.getAdapter().getItemCount() - 1 && recyclerView.getAdapter().getItemCount() < 9) {
            return false;
        }
        // Returning true tells ItemTouchHelper that the held item now sits at the target's adapter
        // position, so the adapter's onMove is expected to reorder its data to match.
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
     * Returns this so the call can be chained right after the constructor.
     */
    public ChooseImageTouchCallback setOnDragListener(OnDragListener onDragListener) {
        this.onDragListener = onDragListener;
        return this;
    }

    public interface OnDragListener {

        void onStartDrag(int position, RecyclerView.ViewHolder viewHolder);

        void onFinishDrag(int position, RecyclerView.ViewHolder viewHolder);
    }

}
