package com.pelmevex.app74590.newforum.activity;

import android.content.Context;
import android.content.Intent;

import com.pelmevex.app74590.base.PlainScreenActivity;
import com.qianfanyun.base.entity.common.CommonAttachEntity;

import java.util.List;

/**
 * ImagePreviewAndPingTuActivity in its plainest working form: it opens and shows its title and extras (previews a post's pictures and lays them out); the caller's
 * callback is kept for what it would hand back.
 */
public class ImagePreviewAndPingTuActivity extends PlainScreenActivity {
    public interface PingTuDataCallBack {
        void getData(List<CommonAttachEntity> pingtuImage, String pingtuAttachType);
    }

    public static PingTuDataCallBack callback;

    public static void navToActivity(Context context, List<CommonAttachEntity> images, int position, String attachType, PingTuDataCallBack pingTuCallback) {
        callback = pingTuCallback;
        Intent intent = new Intent(context, ImagePreviewAndPingTuActivity.class);
        intent.putExtra("count", images.size());
        intent.putExtra("position", position);
        intent.putExtra("attach_type", attachType);
        context.startActivity(intent);
    }
}
