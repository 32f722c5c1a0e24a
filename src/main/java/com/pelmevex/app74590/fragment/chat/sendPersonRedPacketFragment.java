package com.pelmevex.app74590.fragment.chat;

import android.os.Bundle;

/** The form of a red packet to one person in a chat: its amount alone. */
public class sendPersonRedPacketFragment extends sendGroupRedPacketFragment {
    public static sendPersonRedPacketFragment newInstance(Bundle bundle) {
        sendPersonRedPacketFragment fragment = new sendPersonRedPacketFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected boolean showCount() {
        return false;
    }
}
