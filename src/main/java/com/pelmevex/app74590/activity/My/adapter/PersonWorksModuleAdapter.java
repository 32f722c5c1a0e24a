/*
 * Presents the works section as one module row whose layout holds a nested horizontal list. The
 * entity given at construction supplies the nums list. On each bind a fresh PersonWorksItemAdapter
 * is attached to the inner RecyclerView, which uses the view pool passed in. The holder hides the
 * top view and the other list, leaving only the inner list visible.
 */
package com.pelmevex.app74590.activity.My.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app74590.R;
import com.pelmevex.app74590.entity.my.PersonWorksItemEntity;
import com.qianfan.module.commonview.moduletopview.ClassicModuleTopView;
import com.qianfanyun.base.module.base.QfModuleAdapter;

import viewtype.ViewTypeHelper;

import java.util.List;

public class PersonWorksModuleAdapter extends QfModuleAdapter<PersonWorksItemEntity, PersonWorksModuleAdapter.HeaderViewHolder> {
    private Context context;
    private PersonWorksItemEntity entity;
    private RecyclerView.RecycledViewPool pool;

    public PersonWorksModuleAdapter(Context context, PersonWorksItemEntity entity, RecyclerView.RecycledViewPool pool) {

        this.context = context;
        this.entity = entity;
        this.pool = pool;
    }

    @Override
    public PersonWorksItemEntity getEntity() {
        return entity;
    }

    @Override
    public int getItemViewType(int position) {
        ViewTypeHelper viewTypeHelper = ViewTypeHelper.INSTANCE;
        // Every position reports the constant type 152.
        return 152;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @NonNull
    @Override
    public HeaderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_above_picture, parent, false);
        return new HeaderViewHolder(view);
    }


    @Override
    public void bindViewHolder(@NonNull HeaderViewHolder holder, int position, int viewType) {
        // When entity is null, or nums is null or empty, nothing is set and the inner list is left
        // as it was.
        if (entity != null) {
            List<PersonWorksItemEntity.NumsEntity> nums = entity.getNums();
            if (nums != null && nums.size() > 0) {
                // A new horizontal manager and a new item adapter are made on every bind, so the
                // inner list always reflects the nums list current at that moment.
                LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                PersonWorksItemAdapter itemAdapter = new PersonWorksItemAdapter(context, nums);
                holder.rv.setLayoutManager(manager);
                // Passing the shared pool lets item views from other inner lists be reused instead
                // of inflated again. setHasFixedSize tells the list that its own size does not
                // depend on its contents.
                holder.rv.setRecycledViewPool(pool);
                holder.rv.setHasFixedSize(true);
                holder.rv.setAdapter(itemAdapter);
            }
        }
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.topView_item_above_picture)
        ClassicModuleTopView topView;

        @BindView(R.id.rv_item_above_picture)
        RecyclerView otherRv;

        @BindView(R.id.rv_item)
        RecyclerView rv;

        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Only the inner list is shown in this layout. The other two views are hidden once,
            // when the holder is created, and no bind turns them back on.
            topView.setVisibility(View.GONE);
            otherRv.setVisibility(View.GONE);
            rv.setVisibility(View.VISIBLE);
        }
    }
}
