package com.pelmevex.app74590.fragment.circle;

import android.os.Bundle;

import com.pelmevex.app74590.base.PlainHomeFragment;

/**
 * ZhiBuListFragment in its plainest working form (a tab that shows its title and arguments); its area fills it in.
 */
public class ZhiBuListFragment extends PlainHomeFragment {

    public static ZhiBuListFragment newInstance(boolean isInMaintab) {
        Bundle args = new Bundle();
        args.putBoolean("isInMaintab", isInMaintab);
        return withArgs(new ZhiBuListFragment(), args);
    }
}
