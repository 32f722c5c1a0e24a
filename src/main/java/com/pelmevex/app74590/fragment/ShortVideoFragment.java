package com.pelmevex.app74590.fragment;

import android.os.Bundle;

import com.pelmevex.app74590.base.PlainHomeFragment;

/**
 * ShortVideoFragment in its plainest working form (a tab that shows its title and arguments); its area fills it in.
 */
public class ShortVideoFragment extends PlainHomeFragment {

    public static ShortVideoFragment newInstance(int from) {
        Bundle args = new Bundle();
        args.putInt("from", from);
        return withArgs(new ShortVideoFragment(), args);
    }
}
