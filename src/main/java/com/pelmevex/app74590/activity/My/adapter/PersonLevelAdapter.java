/*
 * Lists a user's group tags as colored labels in a RecyclerView. The list comes from the
 * constructor or from setGroups, which swaps the list and redraws every row. Each non-null entry
 * becomes a text label with a rounded background in its own color. A null entry in the last slot
 * is shown as the image view instead of a label.
 */
package com.pelmevex.app74590.activity.My.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app74590.R;
import com.qianfanyun.base.entity.my.UserTagEntity;
import com.wangjing.utilslibrary.AbiUtils;

import java.util.List;

public class PersonLevelAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<UserTagEntity.GroupsBean> groups;

    public PersonLevelAdapter(Context context, List<UserTagEntity.GroupsBean> groups) {
        this.context = context;
        this.groups = groups;
    }

    public void setGroups(List<UserTagEntity.GroupsBean> groups) {
        this.groups = groups;
        // The whole list may have changed, so every row is rebound rather than tracking single
        // changes.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before any data arrives.
        if (groups == null) {
            return 0;
        }
        return groups.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder holder1 = (ItemViewHolder) holder;
        UserTagEntity.GroupsBean bean = groups.get(position);
        // A null bean in the final position stands for the image marker: the icon is shown and the
        // text is hidden.
        if (position == groups.size()-1 && bean == null) {
            holder1.iv.setVisibility(View.VISIBLE);
            holder1.tv.setVisibility(View.GONE);
        } else if (bean != null){
            holder1.tv.setVisibility(View.VISIBLE);
            holder1.iv.setVisibility(View.GONE);
            holder1.tv.setText(bean.getText());
            GradientDrawable gradientDrawable = new GradientDrawable();
            int color;
            // The background color comes from the bean's color string when one is present. A
            // string that Color.parseColor rejects, such as "abc", throws and falls back to the
            // gray resource, the same color an empty string gets.
            try {
                if (!TextUtils.isEmpty(bean.getBgcolor())) {
                    color = Color.parseColor(bean.getBgcolor());
                } else {
                    color = context.getResources().getColor(R.color.color_bbbbbb);
                }

            } catch (Exception e) {
                e.printStackTrace();
                color = context.getResources().getColor(R.color.color_bbbbbb);
            }
            gradientDrawable.setColor(color);
            gradientDrawable.setCornerRadius(AbiUtils.dp2px(context, 3.0F));
            holder1.tv.setBackground(gradientDrawable);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_person_home_level, parent, false);
        return new ItemViewHolder(view);
    }

    /**
     * Holds the label text and the marker image of one row. ButterKnife.bind fills both fields
     * through the matching binding class.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_level_person)
        TextView tv;

        @BindView(R.id.iv_level_person)
        ImageView iv;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
