/*
 * Renders the horizontal strip of works shortcuts, one item per NumsEntity in the list given at
 * construction. For each item it sets the title, an optional count line, the icon image and an
 * optional marker, and makes the item open its direct link. PersonWorksModuleAdapter creates a new
 * instance of this adapter each time its header row is bound.
 */
package com.pelmevex.app74590.activity.My.adapter;

import android.content.Context;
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
import com.pelmevex.app74590.entity.my.PersonWorksItemEntity;
import com.pelmevex.app74590.util.AppUtils;

import imageloader.ImageLoaderConfig;
import imageloader.ImageLoader;

import java.util.List;

public class PersonWorksItemAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<PersonWorksItemEntity.NumsEntity> nums;

    public PersonWorksItemAdapter(Context context, List<PersonWorksItemEntity.NumsEntity> nums) {
        this.context = context;
        this.nums = nums;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are shown.
        if (nums == null) {
            return 0;
        }
        return nums.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder holder1 = (ItemViewHolder) holder;
        PersonWorksItemEntity.NumsEntity numsEntity = nums.get(position);
        // Only the first item shows the leading spacer. The else branch resets the spacer because
        // a recycled view may still carry the first item's state.
        if (position == 0) {
            holder1.space.setVisibility(View.VISIBLE);
        } else {
            holder1.space.setVisibility(View.GONE);
        }
        holder1.tvTitle.setText(numsEntity.getTitle());
        // The count text is hidden when num is exactly the string "0". Otherwise it reads
        // sub_title, a space and num, so "Works" and "12" give "Works 12".
        if ("0".equals(numsEntity.getNum())) {
            holder1.tvNum.setVisibility(View.GONE);
        } else {
            holder1.tvNum.setVisibility(View.VISIBLE);
            holder1.tvNum.setText(numsEntity.getSub_title() +" "+ numsEntity.getNum());
        }
        ImageLoader.INSTANCE.loadImage(holder1.iv, numsEntity.getIcon(), ImageLoaderConfig.Companion.newBuilder().build());
        // The marker image appears only when mark_show is 1. Any other value hides it, which also
        // clears a recycled view's earlier state.
        if (numsEntity.getMark_show() == 1) {
            holder1.ivSub.setVisibility(View.VISIBLE);
        } else {
            holder1.ivSub.setVisibility(View.GONE);
        }
        // numsEntity is captured on each bind, so a recycled view opens the link of the item it
        // currently shows. openUrl always gets false here, unlike in the article card.
        holder1.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(numsEntity.getDirect())) {
                    AppUtils.openUrl(context, numsEntity.getDirect(), false);
                }
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_person_home_content_header, parent, false);
        return new ItemViewHolder(view);
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.space_person_home)
        View space;

        @BindView(R.id.tv_content_person_home)
        TextView tvTitle;

        @BindView(R.id.num_content_person_home)
        TextView tvNum;

        @BindView(R.id.iv_content_person_home)
        ImageView iv;

        @BindView(R.id.iv_pay_person_home)
        ImageView ivSub;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
