package com.pelmevex.app74590.fragment.adapter;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.pelmevex.app74590.fragment.forum.ForumLatestReplyFragment;

import java.util.List;

/**
 * The sort tabs of the forum home, one board list per order. pos tells which order comes first
 * (1 "hits", 2 "postdate", 3 "lastpost"); the other two follow as the forum home lists them.
 */
public class ForumPagerAdapter extends FragmentStatePagerAdapter {

    private final List<String> titles;
    private final String[] orders;
    private final SparseArray<ForumLatestReplyFragment> pages = new SparseArray<>();

    public ForumPagerAdapter(FragmentManager fm, List<String> titles, int pos) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.titles = titles;
        switch (pos) {
            case 2:
                orders = new String[]{"postdate", "hits", "lastpost"};
                break;
            case 3:
                orders = new String[]{"lastpost", "hits", "postdate"};
                break;
            default:
                orders = new String[]{"hits", "postdate", "lastpost"};
                break;
        }
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        ForumLatestReplyFragment fragment = new ForumLatestReplyFragment();
        Bundle args = new Bundle();
        args.putString("SELECT_ORDER", orders[position]);
        fragment.setArguments(args);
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

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Object page = super.instantiateItem(container, position);
        pages.put(position, (ForumLatestReplyFragment) page);
        return page;
    }

    /** Whether the list of the page at position can scroll up (it is not at its top). */
    public boolean canScrollVertically(int position) {
        ForumLatestReplyFragment page = pages.get(position);
        return page != null && page.canScrollUp();
    }
}
