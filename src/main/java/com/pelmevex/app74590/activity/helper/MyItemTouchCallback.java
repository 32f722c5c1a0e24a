/*
 * Drives drag and swipe gestures on RecyclerView items for an ItemTouchHelper. Moves and swipes
 * are reported by adapter position to the ItemMoveListener given at construction, which has to
 * change the data itself. While an item is selected, its background is set to light gray. The
 * prior background (a drawable, or transparent when there was none) is cached in the shared
 * background/backgroundColor fields on the first selection. clearView restores it and then tells
 * the optional DragFinishListener that the interaction ended. During a swipe the item fades in
 * proportion to its horizontal offset, and drags start only through ItemTouchHelper.startDrag
 * because long-press drag is off.
 */
package com.pelmevex.app74590.activity.helper;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * @Description 默认的item touch callback 可以对item进行移动、交换、删除等等
 */
public class MyItemTouchCallback extends ItemTouchHelper.Callback{
    /**
     * Optional: clearView checks it for null before calling, so leaving it unset is allowed.
     */
    public DragFinishListener dragFinishListener;
    /**
     * Together with backgroundColor, this caches the item background taken on the first selection;
     * -1 in backgroundColor and null here mean nothing has been captured yet.
     */
    public Drawable background = null;
    public int backgroundColor = -1;

    /**
     * The listener must be non-null, because onMove and onSwiped call it without a check.
     */
    public MyItemTouchCallback(ItemMoveListener itemMoveListener){
        this.itemMoveListener = itemMoveListener;
    }

    /**
     * Implementations receive adapter positions only and must reorder or remove their own data and
     * notify the adapter.
     */
    public interface ItemMoveListener{
        void onItemMove(RecyclerView.ViewHolder holder, int formPosition, int toPosition);

        void onSwiped(int position);
    }

    public interface DragFinishListener {
        void onFinishDrag();
    }

    /**
     * Returns this, so the call can be chained right after the constructor.
     */
    public MyItemTouchCallback setDragFinishListener(DragFinishListener dragFinishListener) {
        this.dragFinishListener = dragFinishListener;
        return this;
    }

    public ItemMoveListener itemMoveListener;

    //定义拖拽的方向（上下左右可拖拽，不支持滑动删除方向）
    @Override
    public int getMovementFlags(RecyclerView recyclerView,
                                RecyclerView.ViewHolder viewHolder) {
        // Allows dragging in all four directions and passes 0 as the swipe flags.
        return makeMovementFlags(ItemTouchHelper.DOWN | ItemTouchHelper.UP | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);

    }

    // 关闭长按拖动功能
    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    //是否支持滑动
    @Override
    public boolean isItemViewSwipeEnabled() {
        return true;
    }

    //移动的回调
    @Override
    public boolean onMove(RecyclerView recyclerView,
                          RecyclerView.ViewHolder viewHolder,
                          RecyclerView.ViewHolder target) {

        // getAdapterPosition can return NO_POSITION (-1) while an adapter update is pending; the
        // value is forwarded unchanged.
        int fromPosition = viewHolder.getAdapterPosition();//得到拖动ViewHolder的position
        int toPosition = target.getAdapterPosition();//得到目标ViewHolder的position

        // Returning true reports the move as done. For example, dragging the item at 2 over the
        // one at 4 calls onItemMove(holder, 2, 4), and the listener is expected to have moved the
        // data by then.
        itemMoveListener.onItemMove(viewHolder, fromPosition, toPosition);
        return true;
    }

    //滑动的回调
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // The position is read before the listener runs, while the holder is still bound to its
        // adapter slot.
        int swipedPosition = viewHolder.getAdapterPosition();//滑动的position
        itemMoveListener.onSwiped(swipedPosition);
    }

    /**
     * 选中状态变化时记录原背景并设置选中背景色
     *
     */
    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // On release (IDLE) nothing is changed here; restoring the look is left to clearView.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {

            // Capture happens only once for the callback's lifetime, since neither field is reset
            // afterwards, so every later item is restored to what the first selected item had.
            if (background == null && backgroundColor == -1) {

                Drawable drawable = viewHolder.itemView.getBackground();
                if (drawable == null) {
                    // Transparent marks the cache as captured when the item had no background at
                    // all, so the check above won't run again.
                    backgroundColor = Color.TRANSPARENT;
                } else {
                    background = drawable;
                }
            }
            //在此处设置背景色
            viewHolder.itemView.setBackgroundColor(Color.LTGRAY);
        }

        // Called after the gray is applied, so the base class sees the item in its selected look.
        super.onSelectedChanged(viewHolder, actionState);
    }

    /**
     * Item 交互结束后的回调
     */
    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Runs once the item is released and settled, after the base class resets its own state.
        super.clearView(recyclerView, viewHolder);
        // 恢复透明度和原背景
        viewHolder.itemView.setAlpha(1);
        // Only one of these two branches is filled by the capture in onSelectedChanged: a drawable
        // when one existed, otherwise the transparent color.
        if (background != null)
            //重置回背景色
            viewHolder.itemView.setBackgroundDrawable(background);
        if (backgroundColor != -1)
            viewHolder.itemView.setBackgroundColor(backgroundColor);
        //通知拖拽结束
        if (dragFinishListener != null) {
            // Fires for every finished interaction, whether or not the item actually changed
            // position.
            dragFinishListener.onFinishDrag();
        }
    }

    /**
     * 根据侧滑的距离计算透明
     *
     * @param c                 Canvas对象，用于绘制元素
     * @param recyclerView      当前的RecyclerView对象
     * @param viewHolder        被托动的Item的ViewHolder对象
     * @param dX                X轴方向的位移
     * @param dY                Y轴方向的位移
     * @param actionState       当前的点击状态
     * @param isCurrentlyActive 是否处于点击状态
     */
    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive)
    {
        // Swipe draws its own translation instead of the default. For example, with a 1000 px wide
        // item and dX = -250, alpha = 1 - 250/1000 = 0.75, so the item becomes fainter as it
        // slides.
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            float alpha = 1 - Math.abs(dX) / (float) viewHolder.itemView.getWidth();
            viewHolder.itemView.setAlpha(alpha);
            viewHolder.itemView.setTranslationX(dX);
        } else {
            // Drag and other states keep the default drawing, which applies dX and dY as
            // translation.
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }
}
