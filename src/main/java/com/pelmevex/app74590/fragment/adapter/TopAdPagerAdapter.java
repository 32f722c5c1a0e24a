/*
 * Shows each ad in a list as a full-page ImageView in a ViewPager. Glide loads the picture, and a
 * tap opens the ad's direct link through JumpUtils. setData replaces the whole list, and every
 * page is rebuilt afterwards.
 */
package com.pelmevex.app74590.fragment.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.pelmevex.app74590.entity.pai.PaiRecommendEntity;
import com.pelmevex.app74590.util.JumpUtils;

import java.util.ArrayList;
import java.util.List;

/** The feed home's ad carousel: one picture a page; a tap opens the ad's link. */
public class TopAdPagerAdapter extends PagerAdapter {
    private final Context context;
    private final List<PaiRecommendEntity.DataEntity.TopAdEntity> data = new ArrayList<>();

    public TopAdPagerAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<PaiRecommendEntity.DataEntity.TopAdEntity> ads) {
        data.clear();
        // The list passed in must not be null, because ArrayList.addAll throws on null.
        data.addAll(ads);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes the pager drop and rebuild every page on notifyDataSetChanged, so a
        // replaced list never keeps old images.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The page key object is the ImageView itself, so identity is the whole match.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        final PaiRecommendEntity.DataEntity.TopAdEntity ad = data.get(position);
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The flat background fills the page until Glide delivers the image.
        image.setBackgroundColor(0xFFDDE8F5);
        image.setContentDescription(ad.title);
        Glide.with(context).load(ad.image).into(image);
        image.setOnClickListener(v -> JumpUtils.openUrl(context, ad.direct));
        container.addView(image);
        return image;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the same ImageView that instantiateItem returned as the page's key.
        container.removeView((View) object);
    }
}
