package com.pelmevex.app74590.fragment.video;

import android.os.Bundle;

import com.pelmevex.app74590.base.PlainHomeFragment;

/**
 * HomeContentPayVideoListOutFragment in its plainest working form (a tab that shows its title and arguments); its area fills it in.
 */
public class HomeContentPayVideoListOutFragment extends PlainHomeFragment {
}
