package com.qianfanyun.base.util;

import android.widget.ImageView;

import com.pelmevex.app74590.R;

import imageloader.ImageLoader;
import imageloader.ImageLoaderConfig;

/** Shows a user's avatar (the default avatar while it loads, fails or is none). */
public class AvatarUtils {
    public static final AvatarUtils INSTANCE = new AvatarUtils();

    public void loadAvatar(ImageView imageView, String url) {
        ImageLoader.INSTANCE.displayImage(imageView, url == null ? "" : url, ImageLoaderConfig.Companion.builder().placeholder(R.mipmap.icon_default_avatar)
                .error(R.mipmap.icon_default_avatar).build());
    }
}
