package com.pelmevex.app74590.fragment.pai;

import android.os.Bundle;

import com.pelmevex.app74590.base.PlainHomeFragment;

/**
 * PaiFriendFragment in its plainest working form (a tab that shows its title and arguments); its area fills it in.
 */
public class PaiFriendFragment extends PlainHomeFragment {
}
