package com.pelmevex.app74590.activity.Chat;

import com.pelmevex.app74590.base.StandInActivity;

/**
 * Stand-in of the map SDK's screen (Baidu Map, not in this build): no map; it shows the place that its caller
 * (MapAddressHelper: a chat's location row) gave: its name or address and its coordinates.
 */
public class BaiduMapActivity extends StandInActivity {

    @Override
    protected String title() {
        return "位置";
    }

    @Override
    protected String given() {
        return getIntent().getStringExtra("poi_name") + "\n纬度：" + getIntent().getStringExtra("latitude")
                + "\n经度：" + getIntent().getStringExtra("longitude");
    }
}
