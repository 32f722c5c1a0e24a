package com.qianfanyun.base.util;

import com.pelmevex.app74590.R;
import com.wangjing.utilslibrary.ResourceUtils;

/** The app's signing key for statistics: the two halves of the private key resource joined. */
public class SecretKeyUtils {
    public static String getSecretKey() {
        return ResourceUtils.getString(R.string.app_private_key_left) + ResourceUtils.getString(R.string.app_private_key_right);
    }
}
