package com.pelmevex.app74590.base;

import android.os.Bundle;
import android.widget.TextView;

import com.pelmevex.app74590.R;
import com.qianfanyun.base.base.fragment.BaseHomeFragment;
import com.qianfanyun.skinlibrary.bean.config.Module;

/**
 * A main-screen tab in its plainest working form: it shows its title (the module's tab name, else
 * the fragment's name) and the arguments it was given. The tabs that stay plain (the README's
 * "Placeholders that stay") extend it.
 */
public abstract class PlainHomeFragment extends BaseHomeFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_plain_home;
    }

    @Override
    public void initModule(Module module) {
        TextView title = rootView.findViewById(R.id.tv_plain_title);
        title.setText(PlainScreenActivity.plainTitle(requireContext(), getClass()));
        if (module != null) {
            setPageTitle(title, module.getTab_name());
        }
        StringBuilder args = new StringBuilder();
        Bundle bundle = getArguments();
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                args.append(key).append(" = ").append(bundle.get(key)).append('\n');
            }
        }
        ((TextView) rootView.findViewById(R.id.tv_plain_extras)).setText(args);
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

    @Override
    public void refreshPage() {
    }

    protected static <T extends PlainHomeFragment> T withArgs(T fragment, Bundle args) {
        fragment.setArguments(args);
        return fragment;
    }
}
