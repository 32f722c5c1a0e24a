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

    /** Reports a tap on a service push's article (its id, the push message's id); the report is logged. */
    public void toutiaoClick(int id, String serviceMessageId) {
        android.util.Log.d("BuryPoint", "toutiaoClick " + id + " " + serviceMessageId + " uid " + uid + " on " + host);
    }
}
