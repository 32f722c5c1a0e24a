package com.pelmevex.app74590.activity.Pai;

import android.os.Bundle;

import com.pelmevex.app74590.R;
import com.pelmevex.app74590.fragment.pai.NewDetailVideoFragment;
import com.qianfanyun.base.base.BaseActivity;

/**
 * The short-video pages (a smallvideos link): holds NewDetailVideoFragment, which reads the extras
 * (first_target_id, first_target_type, mode) that the link put.
 */
public class VideoDetailActivity extends BaseActivity {

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_video_detail);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_video_detail, new NewDetailVideoFragment())
                    .commitNow();
        }
    }
}
