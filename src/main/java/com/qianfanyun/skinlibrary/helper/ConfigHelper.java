package com.qianfanyun.skinlibrary.helper;

import android.content.Context;
import android.graphics.Color;

import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.bean.config.Login;

/**
 * Reads values of the skin configuration.
 */
public class ConfigHelper {
    /** The app's main colour. */
    public static int getColorMainInt(Context context) {
        return Color.parseColor("#4C9EE8");
    }

    /** Whether the sign-in screens set the status bar icons themselves. */
    public static boolean isLoginStatusWhite(Context context) {
        Login login = ConfigProvider.getInstance(context).getConfig().getBase_setting().getLogin();
        return login != null && login.getStatus_white() == 1;
    }

    /** What the app calls its feed of posts ("pai"). */
    public static String getPaiName(Context context) {
        return "本地圈";
    }

    /** Whether the skin lets paid posts go anonymous (1); this skin has no anonymous option. */
    public static int getAnonymous(Context context) {
        return 0;
    }

    /** The picture shown over content that needs a signed-in user. */
    public static int getGoLoginDrawable(Context context) {
        return com.pelmevex.app74590.R.drawable.icon_go_login;
    }
}
