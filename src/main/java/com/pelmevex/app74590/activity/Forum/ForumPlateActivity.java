package com.pelmevex.app74590.activity.Forum;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.pelmevex.app74590.R;
import com.pelmevex.app74590.fragment.forum.ForumPlateFragment;
import com.pelmevex.app74590.wedgit.AlphaMaskLayout;
import com.pelmevex.app74590.wedgit.DoubleTapRelativeLayout;
import com.pelmevex.app74590.wedgit.NoHScrollFixedViewPager;
import com.pelmevex.app74590.wedgit.PagerSlidingTabStrip;
import com.pelmevex.app74590.wedgit.QFSwipeRefreshLayout;
import com.qianfanyun.base.base.BaseActivity;

import ru.noties.scrollable.ScrollableLayout;

/**
 * The board screen: one forum board, shown by ForumPlateFragment. The board comes from the intent
 * (extras fid and FNAME, or a link's fid, typeid and sortid), which the fragment reads.
 */
public class ForumPlateActivity extends BaseActivity {

    // The views of the board as the screen's Butter Knife binding names them; the board's views now
    // live in ForumPlateFragment's layout.
    TextView tv_forum_name;
    Toolbar toolbar;
    RelativeLayout rl_finish;
    ImageView imv_filter;
    ImageView imv_collect;
    DoubleTapRelativeLayout rl_toolbar;
    FloatingActionButton iv_publish;
    AlphaMaskLayout aml_layout;
    ImageView iv_forward;
    RecyclerView rv_content;
    PagerSlidingTabStrip tabLayout;
    NoHScrollFixedViewPager viewpager;
    ScrollableLayout scrollable_layout;
    QFSwipeRefreshLayout srf_refresh;
    LinearLayout icon_share;

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_forum_plate);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_forum_plate, ForumPlateFragment.newInstance(getIntent().getStringExtra(ForumPlateFragment.FID_KEY), false, ""))
                    .commitNow();
        }
    }
}
