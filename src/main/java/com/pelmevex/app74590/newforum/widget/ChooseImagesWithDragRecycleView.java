/*
 * Four-column image grid whose cells can be dragged to reorder them, backed by an AddImageAdapter
 * over a post item's attachment list. On the first call dealWithData wires up the grid, the
 * spacing decoration and the touch helper; later calls only refresh the data. Each call then
 * scrolls to the last cell.
 */
package com.pelmevex.app74590.newforum.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app74590.R;
import com.pelmevex.app74590.newforum.adapter.AddImageAdapter;
import com.pelmevex.app74590.newforum.adapter.AddImageGridSpaceItemDecoration;
import com.pelmevex.app74590.newforum.callback.ChooseImageTouchCallback;
import com.qianfanyun.base.entity.forum.newforum.ForumItemEntity;

public class ChooseImagesWithDragRecycleView extends LinearLayout{
    public Context mContext;
    private RecyclerView recyclerView;
    private AddImageAdapter addDragImageAdapter;

    public ChooseImagesWithDragRecycleView(Context context) {
        super(context);
        initView(context);
    }

    public ChooseImagesWithDragRecycleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        mContext=context;
        View view=inflate(context, R.layout.layout_choose_drag_image,this);
        recyclerView = view.findViewById(R.id.recyclerView);
    }

    public void dealWithData(ForumItemEntity itemEntity, int taskRelType){
        if (recyclerView.getAdapter() == null) {
            // The adapter keeps the itemEntity from this first call, and later calls pass it only
            // the new attaches list.
            addDragImageAdapter = new AddImageAdapter(mContext, itemEntity.attaches, itemEntity);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
            // taskRelType is read only here, so its value from the first call sets the spacing for
            // good.
            recyclerView.addItemDecoration(new AddImageGridSpaceItemDecoration(mContext, taskRelType));
            recyclerView.setLayoutManager(gridLayoutManager);
            // The touch callback receives the adapter, so drag gestures act on its data.
            ChooseImageTouchCallback chooseImageTouchCallback = new ChooseImageTouchCallback(addDragImageAdapter);
            ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(chooseImageTouchCallback);
            mItemTouchHelper.attachToRecyclerView(recyclerView);
            recyclerView.setAdapter(addDragImageAdapter);
        } else {
            addDragImageAdapter.updateData(itemEntity.attaches);
        }
        // Scrolls only when there are at least two items: with 5 items it moves to position 4, and
        // with 1 item it stays put.
        if (addDragImageAdapter.getItemCount() - 1 > 0) {
            recyclerView.smoothScrollToPosition(addDragImageAdapter.getItemCount() - 1);
        }
    }
}
