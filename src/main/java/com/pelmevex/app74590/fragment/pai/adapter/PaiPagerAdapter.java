package com.pelmevex.app74590.fragment.pai.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pelmevex.app74590.fragment.pai.PaiCustomFragment_Friend;
import com.pelmevex.app74590.fragment.pai.PaiLastedDynamicFragment;

import java.util.List;

/** The feed home's two tabs: 0 the newest items (PaiLastedDynamicFragment), 1 the friends' items (PaiCustomFragment_Friend). */
public class PaiPagerAdapter extends FragmentPagerAdapter {
    private final List<String> titles;
    private PaiLastedDynamicFragment lasted = new PaiLastedDynamicFragment();
    private PaiCustomFragment_Friend friend = new PaiCustomFragment_Friend();

    public PaiPagerAdapter(FragmentManager fm, List<String> titles) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.titles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return position == 0 ? lasted : friend;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        if (position == 0) {
            lasted = (PaiLastedDynamicFragment) fragment;
        } else {
            friend = (PaiCustomFragment_Friend) fragment;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    /** Whether the tab's list can still scroll up (else the header may come down). */
    public boolean canChildScrollUp(int position) {
        if (position == 0) {
            return lasted.canScrollUp();
        }
        View list = friend.getView() == null ? null : friend.getContentView();
        return list != null && list.canScrollVertically(-1);
    }

    /** The main tab tapped again: the tab's list back to its top and loaded again. */
    public void onMainTabReselected(int position) {
        if (position == 0) {
            lasted.scrollToTopAndRefresh();
        } else {
            friend.refreshOnReselect();
        }
    }

    /** The title tapped twice: the tab's list back to its top. */
    public void onTabReselected(int position) {
        if (position == 0) {
            lasted.scrollToTop();
        } else {
            friend.refreshOnReselect();
        }
    }
}
