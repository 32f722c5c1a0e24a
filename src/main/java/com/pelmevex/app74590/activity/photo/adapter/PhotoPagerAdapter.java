/*
 * Builds one PhotoImageView for each position the pager asks for and removes it when the pager
 * lets it go. The page view itself is the key object returned to the pager, which is why
 * isViewFromObject compares identity.
 */
package com.pelmevex.app74590.activity.photo.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.pelmevex.app74590.photoview.PhotoImageView.PhotoImageView;

import java.util.List;

/**
 * Pages of the phone's pictures, one zoomable picture a page. The paths are file names in dirPath,
 * or whole paths when dirPath is "allimgs".
 */
public class PhotoPagerAdapter extends PagerAdapter {
    private final Context context;
    private final List<String> paths;
    private final String dirPath;

    public PhotoPagerAdapter(Context context, Activity activity, List<String> paths, String dirPath) {
        this.context = context;
        this.paths = paths;
        this.dirPath = dirPath;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return paths == null ? 0 : paths.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PhotoImageView photoView = new PhotoImageView(context);
        // With dirPath "/sdcard/DCIM" and entry "a.jpg" the path is "/sdcard/DCIM/a.jpg". With
        // "allimgs" the entry is used exactly as stored.
        photoView.setImagePath("allimgs".equals(dirPath) ? paths.get(position) : dirPath + "/" + paths.get(position));
        // Each page fills the pager in both directions.
        container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return photoView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
