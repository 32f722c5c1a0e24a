package com.pelmevex.app74590.activity.Pai;

import com.pelmevex.app74590.base.StandInActivity;

/**
 * Stand-in of the video player (a player, not in this build): it shows the file that its caller (a chat's video
 * row) gave, its cover and its size.
 */
public class VideoPlayActivity extends StandInActivity {

    @Override
    protected String title() {
        return "视频";
    }

    @Override
    protected String given() {
        return "视频：" + getIntent().getStringExtra("video_path") + "\n封面：" + getIntent().getStringExtra("cover_url")
                + "\n尺寸：" + getIntent().getIntExtra("width", 0) + "x" + getIntent().getIntExtra("height", 0);
    }
}
