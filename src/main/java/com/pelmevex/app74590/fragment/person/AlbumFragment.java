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
 * The album tab of a user's home page, with the privacy that the page came with (who may see, how
 * long back) and the follow relation: in its plainest form, the page of the tab for that user.
 */
public class AlbumFragment extends Fragment implements ScrollableHelper.Scrollable {
    private View scrollView;

    public static AlbumFragment newInstance(int uid, int whoPrivacy, int howLongPrivacy, int isFollow, int isBeFollowed) {
        AlbumFragment fragment = new AlbumFragment();
        Bundle args = new Bundle();
        args.putInt("uid", uid);
        args.putInt("who_privacy", whoPrivacy);
        args.putInt("how_long_privacy", howLongPrivacy);
        args.putInt("is_follow", isFollow);
        args.putInt("is_be_followed", isBeFollowed);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_person_tab, container, false);
        scrollView = view;
        ((TextView) view.findViewById(R.id.tv_person_tab)).setText(getString(R.string.person_tab_album, requireArguments().getInt("uid")));
        return view;
    }

    @Override
    public View getScrollableView() {
        return scrollView;
    }
}
