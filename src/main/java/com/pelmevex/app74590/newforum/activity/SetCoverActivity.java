/*
 * Lets the user pick a cover style and hands the matching attachments to the caller. navToActivity
 * puts the candidate attachments and the callback in static fields, and only the title goes in the
 * Intent, so it must run before init reads them. init fills the style list; when a style is chosen
 * it builds the cover from the candidates, reports it with the style, and closes the screen.
 */
package com.pelmevex.app74590.newforum.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.pelmevex.app74590.R;
import com.pelmevex.app74590.newforum.widget.ChooseCoverStyleRecycleView;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.common.CommonAttachEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Sets the cover of a post: its style (none, one picture, three pictures, video) from the post's
 * attachments; the cover's attachments and style go to the callback.
 */
public class SetCoverActivity extends BaseActivity {
    public interface SetCoverCallback {
        void getData(List<CommonAttachEntity> attaches, int showType);
    }

    /**
     * Shared between navToActivity and init; each navToActivity call replaces it, so the screen
     * shows the attachments of the latest call.
     */
    static List<CommonAttachEntity> candidates = new ArrayList<>();
    static SetCoverCallback callback;

    public static void navToActivity(Context context, List<CommonAttachEntity> attaches, String title, SetCoverCallback coverCallback) {
        candidates = attaches;
        callback = coverCallback;
        Intent intent = new Intent(context, SetCoverActivity.class);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_set_cover);
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
        ChooseCoverStyleRecycleView styles = findViewById(R.id.choose_cover_style);
        styles.dealWithData(candidates, -1, style -> {
            List<CommonAttachEntity> cover = new ArrayList<>();
            for (CommonAttachEntity entity : candidates) {
                boolean video = entity.getType() == 2;
                // Attachments of type 2 count as video. For candidates [picture, video, picture,
                // picture, picture], style 2 keeps indices 0, 2 and 3, style 3 keeps the video
                // alone, and style 1 keeps index 0. Any other style, such as 0, yields an empty
                // list.
                if ((style == 1 && cover.isEmpty() && !video) || (style == 2 && cover.size() < 3 && !video)
                        || (style == 3 && cover.isEmpty() && video)) {
                    cover.add(entity);
                }
            }
            // If no callback was stored, nothing is reported but the screen still closes.
            if (callback != null) {
                callback.getData(cover, style);
            }
            finish();
        });
    }
}
