/*
 * Offers two routes to an ImageView. loadImage passes a url string to the app's ImageLoader with a
 * default config. loadUriImage uses Glide directly and shows the given placeholder resource both
 * while loading and on failure.
 */
package com.qianfanyun.base.util;

import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import imageloader.ImageLoader;
import imageloader.ImageLoaderConfig;

/** Shows an image (an address or a file's uri) in a view. */
public class ImageLoaderUtil {
    public static final ImageLoaderUtil INSTANCE = new ImageLoaderUtil();

    public void loadImage(ImageView view, String url) {
        ImageLoader.load(view, url, ImageLoaderConfig.Companion.builder().build());
    }

    public void loadUriImage(ImageView view, Uri uri, int placeholder) {
        Glide.with(view).load(uri).placeholder(placeholder).error(placeholder).into(view);
    }
}
