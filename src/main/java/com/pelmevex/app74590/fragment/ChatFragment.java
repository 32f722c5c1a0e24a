package com.pelmevex.app74590.fragment;

import android.os.Bundle;

import com.pelmevex.app74590.base.PlainHomeFragment;

/**
 * ChatFragment in its plainest working form (a tab that shows its title and arguments); its area fills it in.
 */
public class ChatFragment extends PlainHomeFragment {

    public static ChatFragment newInstance(int type, String title) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("title", title);
        return withArgs(new ChatFragment(), args);
    }
}
