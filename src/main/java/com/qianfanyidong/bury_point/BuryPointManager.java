package com.qianfanyidong.bury_point;

import android.content.Context;

/** Event tracking (bury points) for the site: init keeps the site, user, device and key it reports with. */
public class BuryPointManager {
    private static final BuryPointManager INSTANCE = new BuryPointManager();
    private String host;
    private String uid;

    public static BuryPointManager getInstance() { return INSTANCE; }

    public void init(Context context, String host, String uid, String deviceToken, String version, String secretKey) {
        this.host = host;
        this.uid = uid;
    }

    public String getUid() { return uid; }
}
