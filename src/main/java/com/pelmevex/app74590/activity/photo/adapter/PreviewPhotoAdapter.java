/*
 * Pager adapter that shows each selected image full-screen as a zoomable `PhotoImageView`, one
 * page per list entry. A tap on a page reports that page's position to an optional listener.
 */
package com.pelmevex.app74590.activity.photo.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.pelmevex.app74590.R;
import com.pelmevex.app74590.entity.photo.SelectImageEntity;
import com.pelmevex.app74590.photoview.PhotoImageView.PhotoImageView;

import listener.TapListener;

import java.util.List;

public class PreviewPhotoAdapter extends PagerAdapter {
    public Context context;
    public Drawable background;
    public Drawable placeholder;
    public List<SelectImageEntity> photos;
    /**
     * May be null; taps are then ignored.
     */
    public OnPhotoTapListener listener;

    public PreviewPhotoAdapter(Context context, Activity activity, List<SelectImageEntity> photos) {
        this.context = context;
        this.photos = photos;
        this.placeholder = ContextCompat.getDrawable(context, R.mipmap.preview_default);
        this.background = ContextCompat.getDrawable(this.context, R.color.black);
    }

    public void setListener(OnPhotoTapListener listener) {
        this.listener = listener;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return photos.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        // Each page gets a new view built with the pager's own context, and that view doubles as
        // the page key.
        final PhotoImageView photoView = new PhotoImageView(container.getContext());
        photoView.setImagePath(photos.get(position).getPath());
        photoView.setOnTapListener(new TapListener() {
            @Override
            public void onTap() {
                // The position is the one captured when the page was built.
                if (listener != null) {
                    listener.onPhotoTap(position);
                }
            }
        });
        // If adding the view throws, the exception is printed and the view is still returned as
        // the page key.
        try {
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return photoView;
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning `POSITION_NONE` makes the pager rebuild every page on `notifyDataSetChanged`,
        // so removals or reorders in `photos` show up.
        return POSITION_NONE;
    }

    public interface OnPhotoTapListener {
        void onPhotoTap(int position);
    }

    public static OnPhotoTapListener getListener(PreviewPhotoAdapter previewPhotoAdapter) {
        return previewPhotoAdapter.listener;
    }
}
