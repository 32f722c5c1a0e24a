/*
 * Shows gifts in a RecyclerView, each row giving the gift's count and its cover image, which the
 * shared ImageLoader fetches with one grey colour used as both placeholder and error fill.
 * setGifts replaces the whole list and ignores null.
 */
package com.pelmevex.app74590.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app74590.R;
import com.qianfanyun.base.entity.gift.GiftDataEntity;

import imageloader.ImageLoaderConfig;
import imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class GiftAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<GiftDataEntity> gifts;


    public GiftAdapter(Context context) {
        this.context = context;
        gifts = new ArrayList<>();
    }

    public void setGifts(List<GiftDataEntity> gifts) {
        // A null list is ignored and the current gifts stay shown, whereas an empty list clears
        // them.
        if (null == gifts) return;
        this.gifts.clear();
        this.gifts.addAll(gifts);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return gifts.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A failure in one row is printed and skipped, so other rows still bind.
        try {
            GiftDataEntity giftDataEntity = gifts.get(position);
            ViewHolder viewHolder = (ViewHolder) holder;
            // Concatenating with "" makes the value a String whatever getNum returns, so the
            // CharSequence overload of setText is used.
            viewHolder.numText.setText(giftDataEntity.getNum()+"");
            // Concatenating with "" turns a null cover into the text "null" instead of passing
            // null to the loader.
            ImageLoader.INSTANCE.loadImage(viewHolder.giftImage, giftDataEntity.getCover()+"", ImageLoaderConfig.Companion.builder().placeholderColor(R.color.color_c3c3c3).errorColor(R.color.color_c3c3c3).build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.
                from(context).inflate(R.layout.item_gift, parent, false));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView numText;
        public ImageView giftImage;

        public ViewHolder(View itemView) {
            super(itemView);
            numText = itemView.findViewById(R.id.tv_num);
            giftImage = itemView.findViewById(R.id.sdv_gift);
        }
    }
}
