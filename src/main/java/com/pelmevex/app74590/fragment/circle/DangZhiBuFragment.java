package com.pelmevex.app74590.fragment.circle;

import android.os.Bundle;

import com.pelmevex.app74590.base.PlainHomeFragment;

/**
 * DangZhiBuFragment in its plainest working form (a tab that shows its title and arguments); its area fills it in.
 */
public class DangZhiBuFragment extends PlainHomeFragment {

    public static DangZhiBuFragment newInstance(boolean isInMaintab) {
        Bundle args = new Bundle();
        args.putBoolean("isInMaintab", isInMaintab);
        return withArgs(new DangZhiBuFragment(), args);
    }
}
