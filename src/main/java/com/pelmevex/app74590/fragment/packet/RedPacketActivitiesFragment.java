package com.pelmevex.app74590.fragment.packet;

import android.widget.TextView;

import com.pelmevex.app74590.R;
import com.qianfanyun.base.BaseFragment;

/**
 * The activity red packets tab in its plainest working form: it shows its name; its area fills it in.
 */
public class RedPacketActivitiesFragment extends BaseFragment {

    public static RedPacketActivitiesFragment newInstance() {
        return new RedPacketActivitiesFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_plain_home;
    }

    @Override
    protected void init() {
        ((TextView) rootView.findViewById(R.id.tv_plain_title)).setText(getClass().getSimpleName());
    }
}
