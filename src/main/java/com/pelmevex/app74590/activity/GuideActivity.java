package com.pelmevex.app74590.activity;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app74590.R;
import com.pelmevex.app74590.activity.guide.GuideAdapter;
import com.qianfanyun.base.base.BaseActivity;

/**
 * The guide shown on the first launch: GuideAdapter's two pages (the image page, then the video
 * page, whose surface opens MainTabActivity).
 */
public class GuideActivity extends BaseActivity {
    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_guide);
        ViewPager viewPager = findViewById(R.id.vp_guide);
        viewPager.setAdapter(new GuideAdapter(getSupportFragmentManager()));
    }
}
