package com.pelmevex.app74590.fragment.circle;

import android.os.Bundle;

import com.pelmevex.app74590.base.PlainHomeFragment;

/**
 * DangZhiBuFragment stays plain (a tab that shows its title and arguments): HomeModuleFragmentFactory gives it only
 * isInMaintab, and no API of the first commit names its data.
 */
public class DangZhiBuFragment extends PlainHomeFragment {

    public static DangZhiBuFragment newInstance(boolean isInMaintab) {
        Bundle args = new Bundle();
        args.putBoolean("isInMaintab", isInMaintab);
        return withArgs(new DangZhiBuFragment(), args);
    }
}
