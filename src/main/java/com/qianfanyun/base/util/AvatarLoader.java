/*
 * Hands avatar loads to ImageLoadHelper.loadAvatar, which crops them to a circle. The Uri overload
 * passes the uri's string, or null when the uri is null. INSTANCE and instance are the same
 * object.
 */
package com.qianfanyun.base.util;

import android.net.Uri;
import android.widget.ImageView;

/** Loads users' avatars, cropped to a circle (ImageLoadHelper). */
public class AvatarLoader {
    public static final AvatarLoader INSTANCE = new AvatarLoader();
    public static final AvatarLoader instance = INSTANCE;

    public void loadAvatar(ImageView imageView, String url) {
        ImageLoadHelper.loadAvatar(imageView, url);
    }

    public void loadAvatar(ImageView imageView, Uri uri) {
        ImageLoadHelper.loadAvatar(imageView, uri == null ? null : uri.toString());
    }
}
