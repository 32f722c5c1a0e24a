/*
 * Hosts one PaiSubscribeFragment in the single fragment container of activity_pai_host, and adds
 * it only when that container is still empty.
 */
package com.pelmevex.app74590.activity.Pai;

import android.os.Bundle;

import com.pelmevex.app74590.R;
import com.pelmevex.app74590.fragment.pai.PaiSubscribeFragment;
import com.qianfanyun.base.base.BaseActivity;

/** The feed's talents (the feed home's talent entry): it holds PaiSubscribeFragment. */
public class PaiSubscribeActivity extends BaseActivity {

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pai_host);
        // After the activity is recreated, the fragment manager restores the fragment already in
        // fl_pai_host, so this check keeps a second copy from stacking on top of it.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_pai_host) == null) {
            // commitNow attaches the fragment before init returns, so a later lookup by id finds
            // it.
            getSupportFragmentManager().beginTransaction().add(R.id.fl_pai_host, new PaiSubscribeFragment()).commitNow();
        }
    }
}
