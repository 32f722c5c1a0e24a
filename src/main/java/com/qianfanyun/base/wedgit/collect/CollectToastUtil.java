package com.qianfanyun.base.wedgit.collect;

import android.widget.Toast;

import com.wangjing.utilslibrary.AppUtils;

/** The toast after collecting something (type 1 a post of the feed, 2 a thread): how many the user has collected. */
public class CollectToastUtil {
    public static final CollectToastUtil INSTANCE = new CollectToastUtil();

    public void showCollectToast(int favorite, int id, int type) {
        Toast.makeText(AppUtils.getContext(), favorite > 0 ? "收藏成功，共收藏" + favorite + "条" : "收藏成功", Toast.LENGTH_SHORT).show();
    }
}
