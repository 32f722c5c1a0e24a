package com.pelmevex.app74590.fragment.packet;

import com.pelmevex.app74590.base.PlainHomeFragment;

/**
 * The activity red packets tab (活动红包) of RedPacketListActivity, plain: its caller only names the tab,
 * and nothing in the program lists activity packets.
 */
public class RedPacketActivitiesFragment extends PlainHomeFragment {

    public static RedPacketActivitiesFragment newInstance() {
        return new RedPacketActivitiesFragment();
    }
}
