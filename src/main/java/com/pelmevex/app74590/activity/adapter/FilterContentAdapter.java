/*
 * Shows one row per filter category, each with a name and a nested four-column grid of options
 * drawn by FilterSelectAdapter. Binding a row stamps the category's sortid and kindid onto every
 * option, makes sure one option is selected, and builds a fresh grid adapter whose tap handler
 * keeps a single choice within the category. A newly chosen option is posted on the application
 * bus as a PickEvent of type "fliter_select", so the rest of the screen learns of picks through
 * the bus rather than through this adapter.
 */
package com.pelmevex.app74590.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app74590.MyApplication;
import com.pelmevex.app74590.R;
import com.qianfanyun.base.entity.forum.SortData;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.qianfanyun.skinlibrary.resource.ResourcesHelper;

import java.util.List;

import event.PickEvent;

public class FilterContentAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<SortData> sortList;

    public FilterContentAdapter(Context context, List<SortData> sortList) {
        this.context = context;
        this.sortList = sortList;
    }

    @Override
    public int getItemCount() {
        return sortList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ClassifyViewHolder classifyViewHolder = (ClassifyViewHolder) holder;
        //获取各分类中的select
        final List<SortData.DataEntity> selectList = sortList.get(position).getSelect();
        // Rows without a select list show only their name and an empty grid.
        if (selectList == null) {
            classifyViewHolder.getNameText().setText(sortList.get(position).getName());
            classifyViewHolder.getSelectList().setAdapter(null);
            return;
        }
        SortData sortData = sortList.get(position);
        // These ids are copied onto each option below so that a posted option alone carries the
        // category it belongs to.
        int sortid = sortData.getSortid();
        int kindid = sortData.getKindid();
        boolean hasSelect = false;
        //默认选中条目
        for (int i = 0; i < selectList.size(); i++) {
            SortData.DataEntity dataEntity = selectList.get(i);
            //这里每个sort条目里的select要设置id
            dataEntity.setSortid(sortid);
            dataEntity.setKindid(kindid);
            if (dataEntity.isSelect()) {
                hasSelect = true;
            }
        }
        // With no flag set, the first option is selected by default, e.g. options [x, y, z] all
        // false become [x=true, y, z]; this only changes the model and posts no event.
        if (!hasSelect) {
            selectList.get(0).setSelect(true);
        }

        // A new adapter and layout manager are made on every bind, so a recycled row never keeps
        // the grid of the category it showed before.
        FilterSelectAdapter filterSelectAdapter = new FilterSelectAdapter(context, selectList);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4);
        classifyViewHolder.getSelectList().setLayoutManager(gridLayoutManager);
        classifyViewHolder.getSelectList().setAdapter(filterSelectAdapter);
        // With no animator, the full refresh after a tap redraws the grid without change
        // animations.
        classifyViewHolder.getSelectList().setItemAnimator(null);

        filterSelectAdapter.setListener(new FilterSelectAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // The view passed in is the option's TextView, since FilterSelectAdapter forwards
                // the label it set the click on.
                TextView textView = (TextView) view;
                for (int i = 0; i < selectList.size(); i++) {
                    SortData.DataEntity dataEntity = selectList.get(i);
                    if (i == pos) {
                        // Tapping the option that is already selected returns at once, so no flags
                        // change and no event is posted.
                        if (dataEntity.isSelect()) {
                            return;
                        }
                        // The tapped label is restyled at once, before the refresh rebinds every
                        // option from its flag.
                        textView.setTextColor(ConfigHelper.getColorMainInt(context));
                        textView.setBackground(ResourcesHelper.getSkinDrawableByAppResId(context, R.drawable.single_select_selected));
                        dataEntity.setSelect(true);
                        PickEvent pick = new PickEvent();
                        pick.setType("fliter_select");
                        pick.setData(dataEntity);
                        MyApplication.getBus().post(pick);
                    } else {
                        // Every other option is cleared, so after a tap exactly one option in this
                        // category is selected.
                        dataEntity.setSelect(false);
                    }
                }
                filterSelectAdapter.notifyDataSetChanged();
            }
        });

        classifyViewHolder.getNameText().setText(sortList.get(position).getName());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ClassifyViewHolder(LayoutInflater.
                from(context).inflate(R.layout.item_filter_content, parent, false));
    }

    public class ClassifyViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public RecyclerView selectList;

        public ClassifyViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_classify_name);
            selectList = itemView.findViewById(R.id.rv_select);
        }

        public RecyclerView getSelectList() {
            return selectList;
        }

        public TextView getNameText() {
            return nameText;
        }
    }
}
