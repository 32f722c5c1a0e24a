package com.qianfanyun.base.util;

import android.widget.ImageView;

import imageloader.ImageLoader;

/** Shows a user's avatar. */
public class AvatarUtils {
    public static final AvatarUtils INSTANCE = new AvatarUtils();

    public void loadAvatar(ImageView imageView, String url) {
        ImageLoader.INSTANCE.displayImage(imageView, url == null ? "" : url);
    }
}
