/*
 * Shows a single article card built from one InfoFlowListEntity inside a vlayout-based module
 * list. The entity is fixed at construction and returned by getEntity. getItemCount reports one
 * row, so bindViewHolder always fills position 0 from that same entity. Binding writes the title
 * (tagged when a tag text exists), two description texts, the time and the first attachment's
 * image. It then makes the whole card open the entity's direct link.
 */
package com.pelmevex.app74590.activity.My.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app74590.R;
import com.pelmevex.app74590.util.AppUtils;
import com.qianfanyun.base.entity.infoflowmodule.InfoFlowListEntity;
import com.qianfanyun.base.module.base.QfModuleAdapter;
import com.qianfanyun.base.util.TitleTagUtil;
import com.qianfanyun.qfui.rlayout.RImageView;

import imageloader.ImageLoaderConfig;
import imageloader.ImageLoader;

public class PersonArticleItemAdapter extends QfModuleAdapter<InfoFlowListEntity, PersonArticleItemAdapter.ItemHolder> {
    private Context context;
    private InfoFlowListEntity entity;

    public PersonArticleItemAdapter(Context context, InfoFlowListEntity entity) {

        this.context = context;
        this.entity = entity;
    }


    @Override
    public InfoFlowListEntity getEntity() {
        return entity;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position returns the constant type 108, so the single row always reports the same
        // type.
        return 108;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // The single row is laid out as a plain linear section.
        return new LinearLayoutHelper();
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_person_article, parent, false);
        return new ItemHolder(view);
    }


    @Override
    public void bindViewHolder(@NonNull ItemHolder holder, int position, int viewType) {
        // When the tag text is non-empty, TitleTagUtil builds the title from the tag and the
        // title. Otherwise the raw title is shown.
        if (!TextUtils.isEmpty(entity.getTitle_tag_text())) {
            holder.titleTv.setText(TitleTagUtil.getTagTitle(context, entity.getTitle_tag_text(), entity.getTitle()));
        } else {
            holder.titleTv.setText(entity.getTitle());
        }

        // priceTv shows the description tag text and numTv shows the description, whatever the
        // field names suggest.
        holder.priceTv.setText(entity.getDesc_tag_text());
        holder.numTv.setText(entity.getDesc());

        holder.dateTv.setText(entity.getTime_text());
        // Only the first attachment is used. A null or empty attaches list throws here, and the
        // catch then hides the image, just as an empty URL does. A card without pictures therefore
        // shows text only.
        try {
            if (!TextUtils.isEmpty(entity.getAttaches().get(0).getUrl())) {
                holder.iv.setVisibility(View.VISIBLE);
                ImageLoader.INSTANCE.loadImage(holder.iv, entity.getAttaches().get(0).getUrl(), ImageLoaderConfig.Companion.newBuilder().build());
            } else {
                holder.iv.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            holder.iv.setVisibility(View.GONE);
        }
        // The listener reads entity at tap time. Nothing happens when the direct link is empty. A
        // need_login value of 1 is passed to openUrl as true, and any other value is passed as
        // false.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(entity.getDirect())) {
                    AppUtils.openUrl(context, entity.getDirect(), entity.getNeed_login() == 1);
                }
            }
        });
    }


    /**
     * Holds the five views of one card. ButterKnife.bind fills the annotated fields through the
     * matching binding class.
     */
    public static class ItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title_item_article)
        TextView titleTv;

        @BindView(R.id.price_item_article)
        TextView priceTv;

        @BindView(R.id.num_item_article)
        TextView numTv;

        @BindView(R.id.date_item_article)
        TextView dateTv;

        @BindView(R.id.iv_item_article)
        RImageView iv;

        public ItemHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
