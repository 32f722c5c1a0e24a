/*
 * Backs a fragment pager whose page count and titles come from the tab list while each page's
 * fragment comes from the fragment list at the same index, so the two lists must stay aligned and
 * the fragment list must hold at least one entry per tab.
 */
package com.pelmevex.app74590.activity.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.qianfanyun.base.entity.my.CompanyActivityEntity;

import java.util.List;

public class CompanyActivityPagerAdapter extends FragmentPagerAdapter {
    public List<? extends Fragment> fragments;
    public List<CompanyActivityEntity.ExtItemEntity.TabsBean> tabs;

    public CompanyActivityPagerAdapter(FragmentManager manager, List<CompanyActivityEntity.ExtItemEntity.TabsBean> tabs, List<? extends Fragment> fragments) {
        super(manager);
        this.tabs = tabs;
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        // The count follows tabs alone, so a page at position i always reads fragments at index i
        // as well.
        return tabs.size();

    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).getText();
    }
}
