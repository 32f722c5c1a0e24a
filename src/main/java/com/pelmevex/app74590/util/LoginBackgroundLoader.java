/*
 * Loads the login background mipmap into the given ImageView with Glide, falling back to a PNG
 * mipmap on error; a null view is ignored.
 */
package com.pelmevex.app74590.util;

import android.widget.ImageView;

import com.pelmevex.app74590.R;
import com.bumptech.glide.Glide;
import com.wangjing.utilslibrary.AppUtils;

public class LoginBackgroundLoader {
    public static void loadLoginBackground(ImageView backgroundImageView) {
        if (backgroundImageView != null) {
            Glide.with(AppUtils.getCurrentActivity())
                    .load(R.mipmap.qf_skin_login_bg)
                    .error(R.mipmap.qf_skin_login_bg_png)
                    .into(backgroundImageView);
        }
    }
}
