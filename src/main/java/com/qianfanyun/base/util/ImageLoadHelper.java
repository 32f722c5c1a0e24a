package com.qianfanyun.base.util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Image loading shortcuts over Glide.
 */
public class ImageLoadHelper {

    /** Loads an avatar url into the view, cropped to a circle. */
    public static void loadAvatar(ImageView imageView, String url) {
        Glide.with(imageView).load(url).circleCrop().into(imageView);
    }
}
