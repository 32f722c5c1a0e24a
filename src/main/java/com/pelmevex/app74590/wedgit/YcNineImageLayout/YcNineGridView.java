package com.pelmevex.app74590.wedgit.YcNineImageLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.pelmevex.app74590.entity.infoflowmodule.InfoFlowPaiEntity;

import java.util.List;

/** The pictures of a feed item, three a row, at most nine; none hides it. */
public class YcNineGridView extends GridLayout {

    public YcNineGridView(Context context) {
        this(context, null);
    }

    public YcNineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(3);
    }

    /** Shows the item's pictures; loadNow false leaves the pictures already shown when they are the same. */
    public void setData(InfoFlowPaiEntity entity, boolean loadNow, int isAd) {
        Object previous = getTag();
        setTag(entity);
        List<String> images = entity.images;
        int count = images == null ? 0 : Math.min(images.size(), 9);
        setVisibility(count == 0 ? View.GONE : View.VISIBLE);
        if (!loadNow && previous == entity && getChildCount() == count) {
            return;
        }
        removeAllViews();
        int size = getResources().getDisplayMetrics().widthPixels / 3;
        for (int i = 0; i < count; i++) {
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setBackgroundColor(0xFFE5E5E5);
            addView(image, new LayoutParams(new android.view.ViewGroup.LayoutParams(size, size)));
            Glide.with(getContext()).load(images.get(i)).into(image);
        }
    }
}
