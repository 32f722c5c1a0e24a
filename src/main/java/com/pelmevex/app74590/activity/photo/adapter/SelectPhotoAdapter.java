/*
 * Pager adapter that shows each image path full-screen as a zoomable `PhotoImageView`, one page
 * per path. A tap on a page reports its position to an optional listener.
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
import com.pelmevex.app74590.photoview.PhotoImageView.PhotoImageView;

import listener.TapListener;

import java.util.List;

public class SelectPhotoAdapter extends PagerAdapter {
    public Context context;
    public Activity activity;
    public Drawable background;
    public Drawable placeholder;
    public List<String> paths;
    /**
     * May be null; taps are then ignored.
     */
    public OnItemClickListener listener;

    public SelectPhotoAdapter(Context context, Activity activity, List<String> paths) {
        this.context = context;
        this.activity = activity;
        this.paths = paths;
        this.placeholder = ContextCompat.getDrawable(context, R.mipmap.preview_default);
        this.background = ContextCompat.getDrawable(this.context, R.color.black);
    }

    public void setListener(SelectPhotoAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        // Each page is a new view built with the adapter's stored context, and that view is also
        // the page key used by `destroyItem` and `isViewFromObject`.
        final PhotoImageView photoView = new PhotoImageView(context);
        photoView.setImagePath(paths.get(position));
        photoView.setOnTapListener(new TapListener() {
            @Override
            public void onTap() {
                if (listener != null) {
                    // Reports the position captured when this page was created.
                    listener.onItemClick(position);
                }
            }
        });
        container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return photoView;
    }

    @Override
    public int getItemPosition(Object object) {
        // `POSITION_NONE` makes the pager rebuild all pages on `notifyDataSetChanged`, so changes
        // to `paths` are shown.
        return POSITION_NONE;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public static SelectPhotoAdapter.OnItemClickListener getListener(SelectPhotoAdapter selectPhotoAdapter) {
        return selectPhotoAdapter.listener;
    }
}
