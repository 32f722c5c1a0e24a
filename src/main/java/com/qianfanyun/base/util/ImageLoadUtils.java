/*
 * Loads a uri into an ImageView through Glide, which ties the request to the view's lifecycle.
 * Callers share the INSTANCE object.
 */
package com.qianfanyun.base.util;

import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/** Loads pictures into image views (over Glide). */
public class ImageLoadUtils {
    public static final ImageLoadUtils INSTANCE = new ImageLoadUtils();

    public void loadImage(ImageView imageView, Uri uri) {
        Glide.with(imageView).load(uri).into(imageView);
    }
}
