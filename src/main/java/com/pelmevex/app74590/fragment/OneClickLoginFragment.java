package com.pelmevex.app74590.fragment;

import android.os.Bundle;

import com.pelmevex.app74590.R;
import com.qianfanyun.base.BaseFragment;

/**
 * One-click login through the phone carrier's service; the login screen shows it only where that
 * service is available (FollowApi.isOneClickLoginEnabled). Its view is the one-click title bar.
 */
public class OneClickLoginFragment extends BaseFragment {

    public static OneClickLoginFragment newInstance(Bundle bundle) {
        OneClickLoginFragment fragment = new OneClickLoginFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.title_onclicklogin;
    }
}
