package com.pelmevex.app74590.activity.Pai;

import android.content.Intent;
import android.os.Bundle;

import com.pelmevex.app74590.R;
import com.pelmevex.app74590.entity.gift.GiftSourceEntity;
import com.pelmevex.app74590.fragment.pai.NewDetailVideoFragment;
import com.pelmevex.app74590.wedgit.dialog.gift.GiftDialog;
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

    /** The gift list's 去支持 (request 564, its extras handed back): the gift dialog for the item's author. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 564 && resultCode == RESULT_OK && data != null) {
            GiftSourceEntity source = new GiftSourceEntity();
            source.setType(data.getIntExtra("from_type", 2));
            source.setToUid(data.getIntExtra("author_id", 0));
            source.setTargetId(data.getIntExtra("target_id", 0));
            new GiftDialog().show(getSupportFragmentManager(), source);
        }
    }
}
