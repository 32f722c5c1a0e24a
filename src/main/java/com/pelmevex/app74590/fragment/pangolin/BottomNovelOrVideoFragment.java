package com.pelmevex.app74590.fragment.pangolin;

import android.os.Bundle;

import com.pelmevex.app74590.base.PlainHomeFragment;

/**
 * BottomNovelOrVideoFragment in its plainest working form (a tab that shows its title and arguments); its area fills it in.
 */
public class BottomNovelOrVideoFragment extends PlainHomeFragment {

    public static BottomNovelOrVideoFragment newInstance(Bundle args) {
        return withArgs(new BottomNovelOrVideoFragment(), args);
    }
}
