package com.qianfanyun.base.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import androidx.fragment.app.FragmentManager;

import com.pelmevex.app74590.entity.WxParams;

/**
 * Shares a thread to one platform. The platforms' SDKs (WeChat, Weibo, QQ) are outside services not in
 * this build: each share hands the title and link to the system's share sheet, named for the platform.
 */
public class ShareHelper {
    private final Context context;
    private final String tid;
    private final String title;
    private final String link;
    private final String content;
    private final String image;
    private Bitmap screenShot;

    public ShareHelper(Context context, FragmentManager fragmentManager, String tid, String title, String link, String content, String image,
                       int from, int shareType, WxParams wxParams, String extra) {
        this.context = context;
        this.tid = tid;
        this.title = title;
        this.link = link;
        this.content = content;
        this.image = image;
    }

    public void setScreenShot(Bitmap screenShot) {
        this.screenShot = screenShot;
    }

    private void share(String platform) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, title);
        send.putExtra(Intent.EXTRA_TEXT, title + " " + link);
        Intent chooser = Intent.createChooser(send, platform);
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }

    public void shareWechat() {
        share("微信");
    }

    public void shareWechatMoments() {
        share("朋友圈");
    }

    public void shareWeibo() {
        share("微博");
    }

    public void shareQQ() {
        share("QQ");
    }

    public void shareQzone() {
        share("QQ空间");
    }
}
