package com.pelmevex.app74590.fragment;

import android.os.Bundle;

import com.pelmevex.app74590.base.PlainHomeFragment;

/**
 * Pai_WeekorMonthHotWithChooseFragment in its plainest working form (a tab that shows its title and arguments); its area fills it in.
 */
public class Pai_WeekorMonthHotWithChooseFragment extends PlainHomeFragment {

    public static Pai_WeekorMonthHotWithChooseFragment newInstance(int type, int from) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putInt("from", from);
        return withArgs(new Pai_WeekorMonthHotWithChooseFragment(), args);
    }
}
