package com.pelmevex.app74590.fragment.person;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.pelmevex.app74590.R;
import com.qianfanyun.base.wedgit.myscrolllayout.ScrollableHelper;

/**
 * A tab of a user's home page listing the user's posts (type 1 all, 4 and 5 the page's other lists):
 * in its plainest form, the page of the tab for that user.
 */
public class BlendFragment extends Fragment implements ScrollableHelper.Scrollable {
    private View scrollView;

    public static BlendFragment newInstance(int uid, int type) {
        BlendFragment fragment = new BlendFragment();
        Bundle args = new Bundle();
        args.putInt("uid", uid);
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_person_tab, container, false);
        scrollView = view;
        ((TextView) view.findViewById(R.id.tv_person_tab)).setText(getString(R.string.person_tab_posts, requireArguments().getInt("uid")));
        return view;
    }

    @Override
    public View getScrollableView() {
        return scrollView;
    }
}
