package com.pelmevex.app74590.fragment.circle;

import android.os.Bundle;

import com.pelmevex.app74590.base.PlainHomeFragment;

/**
 * ZhiBuListFragment stays plain (a tab that shows its title and arguments): HomeModuleFragmentFactory gives it only
 * isInMaintab; ZhiBuEntity exists but no API or caller fills it.
 */
public class ZhiBuListFragment extends PlainHomeFragment {

    public static ZhiBuListFragment newInstance(boolean isInMaintab) {
        Bundle args = new Bundle();
        args.putBoolean("isInMaintab", isInMaintab);
        return withArgs(new ZhiBuListFragment(), args);
    }
}
