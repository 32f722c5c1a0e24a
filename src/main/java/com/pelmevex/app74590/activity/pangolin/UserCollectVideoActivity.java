/*
 * Shows the user's collected videos under a toolbar whose back area finishes the activity. The
 * factory's collect-video fragment for fragmentTag goes into layout2. The activity overrides no
 * teardown, so it passes the tag to the factory only once, in init.
 */
package com.pelmevex.app74590.activity.pangolin;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app74590.R;
import com.qianfanyun.base.base.BaseActivity;

import video.VideoWidgetFactory;

public class UserCollectVideoActivity extends BaseActivity {

    @BindView(R.id.tool_bar_collect_video)
    Toolbar toolbar;

    @BindView(R.id.finish_collect_video)
    RelativeLayout rl_finish;

    @BindView(R.id.title_collect_video)
    TextView titleTv;

    /**
     * Passed only to getCollectVideoFragment; the fragment transaction uses its own tag,
     * favouriteVide.
     */
    public String fragmentTag = "UserCollectVideoActivity";

    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_usercollectvideo);
        ButterKnife.bind(this);
        setSlideBack();
        // Zero content insets let the toolbar's custom content reach both edges.
        // setSupportActionBar must run before getSupportActionBar can return this toolbar's action
        // bar.
        toolbar.setContentInsetsAbsolute(0, 0);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        Fragment fragment = VideoWidgetFactory.getInstance().getCollectVideoFragment(fragmentTag);
        // Added only when no fragment tagged "favouriteVide" is there yet (a recreated screen
        // keeps its restored one).
        if (getSupportFragmentManager().findFragmentByTag("favouriteVide") == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.layout2, fragment, "favouriteVide").commitAllowingStateLoss();
        }
        // The back area simply finishes the activity.
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


}
