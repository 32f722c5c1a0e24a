/*
 * Shows a forum board's threads as ViewPager tabs, one ForumPlateThreadFragment per tab, titled
 * with the tab's name. Each fragment gets the board id, type id, its tab id, sort id and position.
 * instantiateItem and destroyItem keep a position-to-fragment map of live pages. getPage and
 * scrollToTop use that map to reach a page that currently exists.
 */
package com.pelmevex.app74590.fragment.adapter;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.pelmevex.app74590.fragment.forum.ForumPlateThreadFragment;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;

import java.util.List;

/**
 * The thread tabs of a forum board: one thread list per tab, titled with the tab's name.
 */
public class ForumPlatePagerAdapter extends FragmentStatePagerAdapter {

    private final String fid;
    private final int typeId;
    private final int sortId;
    private final List<ModuleDataEntity.DataEntity.ExtEntity.Tabs> tabs;
    /**
     * Holds only the pages that currently exist: entries are added on instantiate and removed on
     * destroy.
     */
    private final SparseArray<ForumPlateThreadFragment> pages = new SparseArray<>();

    public ForumPlatePagerAdapter(FragmentManager fm, String fid, int typeId, List<ModuleDataEntity.DataEntity.ExtEntity.Tabs> tabs, int sortId) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fid = fid;
        this.typeId = typeId;
        this.tabs = tabs;
        this.sortId = sortId;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return ForumPlateThreadFragment.newInstance(fid, typeId, tabs.get(position).getTab_id(), sortId, position);
    }

    @Override
    public int getCount() {
        // A null tab list counts as no pages.
        return tabs == null ? 0 : tabs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).getTab_name();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The base class may return a restored fragment without calling getItem, so the page is
        // recorded here to cover both new and restored fragments.
        Object page = super.instantiateItem(container, position);
        pages.put(position, (ForumPlateThreadFragment) page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removing the entry makes getPage and scrollToTop skip destroyed pages.
        pages.remove(position);
        super.destroyItem(container, position, object);
    }

    public ForumPlateThreadFragment getPage(int position) {
        // Returns null when the page at that position does not exist.
        return pages.get(position);
    }

    public void scrollToTop(int position) {
        ForumPlateThreadFragment page = pages.get(position);
        // Does nothing for a page that does not exist yet or has been destroyed.
        if (page != null) {
            page.scrollToTop();
        }
    }
}
