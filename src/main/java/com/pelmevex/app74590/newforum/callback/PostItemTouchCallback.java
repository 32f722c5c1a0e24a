/*
 * Configures ItemTouchHelper for long-press drag reordering of post detail rows, with the row at
 * adapter position 0 fixed in place. Drag directions depend on the layout manager, swiping is off,
 * and accepted moves go to an ItemTouchAdapter. The constructor also receives the entity list and
 * holds it by reference.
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

import com.qianfanyun.base.entity.forum.newforum.ForumItemEntity;

import java.util.List;

/**
 * 帖子详情拖拽callback
 */
public class PostItemTouchCallback extends ItemTouchHelper.Callback {

    private OnDragListener onDragListener;
    private ItemTouchAdapter itemTouchAdapter;
    /**
     * Stores the caller's list object as given, without copying it.
     */
    private List<ForumItemEntity> list;

    public PostItemTouchCallback(com.pelmevex.app74590.newforum.callback.PostItemTouchCallback.ItemTouchAdapter itemTouchAdapter, List<ForumItemEntity> list) {
        this.itemTouchAdapter = itemTouchAdapter;
        this.list = list;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // A long press starts the drag on its own.
        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        // Swiping is off, and no swipe flags are returned.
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
        // Unlike the image callbacks, this always delegates drawing, including in the swipe state.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    private Drawable background = null;
    private int bkcolor = Color.WHITE;

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {

        // Position 0 gets zero flags, so the first row can never be picked up.
        if (viewHolder.getAdapterPosition()
                == 0) {
            return makeMovementFlags(0, 0);
        } else if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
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
        // Subtracts one so the index skips the fixed row 0; for example, adapter position 3 is
        // forwarded as 2.
        int fromPosition = viewHolder.getAdapterPosition() - 1;

        itemTouchAdapter.onSwiped(fromPosition);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        int fromPosition = source.getAdapterPosition();
        int toPosition = target.getAdapterPosition();
        // Blocks moves both from and onto row 0, so the first row keeps its place.
        if (fromPosition == 0 || toPosition == 0) {
            return false;
        }

        // Unlike onSwiped, this forwards raw adapter positions without subtracting one, so
        // implementations must apply the row-0 offset themselves when indexing data.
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
    public PostItemTouchCallback setOnDragListener(OnDragListener onDragListener) {
        this.onDragListener = onDragListener;
        return this;
    }

    public interface OnDragListener {

        void onStartDrag(int position, RecyclerView.ViewHolder viewHolder);

        void onFinishDrag(int position, RecyclerView.ViewHolder viewHolder);
    }

}
