package com.pelmevex.app74590.fragment.channel;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.pelmevex.app74590.MyApplication;
import com.pelmevex.app74590.R;
import com.pelmevex.app74590.fragment.home.HomeInfoFlowFragment;
import com.qianfanyun.base.base.fragment.BaseHomeFragment;
import com.qianfanyun.base.entity.event.LoginEvent;
import com.qianfanyun.skinlibrary.bean.config.Module;

/**
 * A channel of the main screen (a tab of type channel, my, find, dynamic, quanzi or community): it
 * shows the channel's column, the info flow of the channel.
 */
public class ChannelFragment extends BaseHomeFragment {

    public static final String CHANNEL_ID_KEY = "channel_id";

    /** The channel named by the bundle: "cid" (a fixed channel) or "channel_id". */
    public static ChannelFragment newInstance(Bundle bundle, boolean fromActivity) {
        ChannelFragment fragment = new ChannelFragment();
        Bundle args = new Bundle(bundle);
        args.putBoolean("from_activity", fromActivity);
        fragment.setArguments(args);
        return fragment;
    }

    public static ChannelFragment newInstanceByChannelId(int channelId, boolean isInMaintab, String title, boolean fromActivity) {
        Bundle bundle = new Bundle();
        bundle.putInt(CHANNEL_ID_KEY, channelId);
        bundle.putBoolean("isInMaintab", isInMaintab);
        bundle.putString("top_tab_name", title);
        return newInstance(bundle, fromActivity);
    }

    /** Whether the channel holding this column keeps it from being pulled to refresh: it never does. */
    public static boolean isRefreshDisabled(Fragment column) {
        return false;
    }

    public boolean isChannelSelected() {
        return isVisible();
    }

    public int getChannelId() {
        Bundle args = getArguments();
        if (args == null) {
            return 0;
        }
        String cid = args.getString("cid");
        return TextUtils.isEmpty(cid) ? args.getInt(CHANNEL_ID_KEY) : Integer.parseInt(cid);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_channel;
    }

    @Override
    protected void init() {
        if (getChildFragmentManager().findFragmentById(R.id.fl_channel_content) == null) {
            getChildFragmentManager().beginTransaction()
                    .add(R.id.fl_channel_content, HomeInfoFlowFragment.newInstance(0, getChannelId(), true, null))
                    .commit();
        }
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    /** A sign-in reloads the channel (the 我的 channel lists the signed-in user's threads). */
    public void onEvent(LoginEvent event) {
        refreshPage();
    }

    @Override
    public void initModule(Module module) {
    }

    @Override
    public void loadLazyData() {
    }

    @Override
    public void onPageShown() {
    }

    @Override
    public void onPageHidden() {
    }

    /** The tab tapped again: the channel's info flow loads again from its first page. */
    @Override
    public void refreshPage() {
        Fragment flow = getChildFragmentManager().findFragmentById(R.id.fl_channel_content);
        if (flow instanceof HomeInfoFlowFragment) {
            ((HomeInfoFlowFragment) flow).refresh();
        }
    }
}
