package com.pelmevex.app74590.util;

import android.app.Activity;
import android.content.Intent;

/**
 * Switches the running main screen to the tab of a type: the main screen is brought to the front
 * with the type as its "tab_type" extra.
 */
public class CcbRouteUtils {
    public static void route(Activity mainTab, int type) {
        Intent intent = new Intent(mainTab, mainTab.getClass());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("tab_type", type);
        mainTab.startActivity(intent);
    }
}
