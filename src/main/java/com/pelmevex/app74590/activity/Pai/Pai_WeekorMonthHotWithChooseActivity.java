package com.pelmevex.app74590.activity.Pai;

import android.os.Bundle;

import com.pelmevex.app74590.R;
import com.pelmevex.app74590.fragment.Pai_WeekorMonthHotWithChooseFragment;
import com.qianfanyun.base.base.BaseActivity;

/** The hot bar's page (今日热门's header): the week's or month's hot items, with the choice (Pai_WeekorMonthHotWithChooseFragment). */
public class Pai_WeekorMonthHotWithChooseActivity extends BaseActivity {

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pai_host);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_pai_host, Pai_WeekorMonthHotWithChooseFragment.newInstance(2, 0)).commitNow();
        }
    }
}
