package com.pelmevex.app74590.fragment.person;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.pelmevex.app74590.R;
import com.qianfanyun.base.wedgit.myscrolllayout.ScrollableHelper;

/**
 * A tab of a user's home page listing the user's posts (type 1 all, 4 and 5 the page's other lists):
 * the user's dynamics (user/dynamic) through DynamicFragment.
 */
public class BlendFragment extends Fragment implements ScrollableHelper.Scrollable {
    private DynamicFragment dynamics;
    private boolean loaded;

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
        FrameLayout view = new FrameLayout(inflater.getContext());
        view.setId(R.id.fl_person_blend);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        dynamics = new DynamicFragment();
        loaded = false;
        Bundle args = new Bundle();
        args.putString("uid", String.valueOf(requireArguments().getInt("uid")));
        dynamics.setArguments(args);
        getChildFragmentManager().beginTransaction().replace(R.id.fl_person_blend, dynamics).commitNow();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The list is set up once the child has its views (its onActivityCreated); then the first page is asked for.
        if (!loaded) {
            loaded = true;
            dynamics.loadData();
        }
    }

    @Override
    public View getScrollableView() {
        return dynamics == null || dynamics.getView() == null ? null : dynamics.getView().findViewById(R.id.lv_dynamics);
    }
}
