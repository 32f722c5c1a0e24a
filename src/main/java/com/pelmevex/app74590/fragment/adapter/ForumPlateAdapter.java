/*
 * Pages the hot boards in a ViewPager, PAGE_SIZE boards per page shown as a grid with four
 * columns, each cell titled with the board's name. A tap on a cell opens its direct link. setData
 * replaces the board list. Because getItemPosition always returns POSITION_NONE, the pager
 * rebuilds every page with the new slices after a change.
 */
package com.pelmevex.app74590.fragment.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.pelmevex.app74590.databinding.ItemPlateDetailBinding;
import com.pelmevex.app74590.databinding.ItemPlateGridviewBinding;
import com.pelmevex.app74590.entity.forum.ResultForumHotPlatEntity.ForumAllPlatEntity.ForumHotPlatEntity;
import com.pelmevex.app74590.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The hot boards of the forum home, PAGE_SIZE to a page in a grid; a tap opens the board.
 */
public class ForumPlateAdapter extends PagerAdapter {

    /**
     * With four columns, a full page of 8 boards fills two rows.
     */
    public static final int PAGE_SIZE = 8;
    private final Activity activity;
    private final List<ForumHotPlatEntity> boards = new ArrayList<>();

    public ForumPlateAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setData(List<ForumHotPlatEntity> data) {
        boards.clear();
        boards.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Rounds up: 17 boards give (17 + 7) / 8 = 3 pages, and 0 boards give 0 pages.
        return (boards.size() + PAGE_SIZE - 1) / PAGE_SIZE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Marks every page as changed so that notifyDataSetChanged in setData destroys and
        // recreates the pages over the new list.
        return POSITION_NONE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The slice is a view into boards: with 17 boards, page 2 covers indices 16 up to 17,
        // which is one board.
        final List<ForumHotPlatEntity> page = boards.subList(position * PAGE_SIZE, Math.min(boards.size(), (position + 1) * PAGE_SIZE));
        ItemPlateGridviewBinding grid = ItemPlateGridviewBinding.inflate(LayoutInflater.from(activity), container, false);
        grid.getRoot().setNumColumns(4);
        grid.getRoot().setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return page.size();
            }

            @Override
            public Object getItem(int i) {
                return page.get(i);
            }

            @Override
            public long getItemId(int i) {
                return i;
            }

            @Override
            public View getView(int i, View convertView, ViewGroup parent) {
                // Each call inflates a new cell and ignores convertView.
                ItemPlateDetailBinding item = ItemPlateDetailBinding.inflate(LayoutInflater.from(activity), parent, false);
                item.title.setText(page.get(i).getName());
                return item.getRoot();
            }
        });
        grid.getRoot().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                AppUtils.openUrl(activity, page.get(i).getDirect(), false);
            }
        });
        // The grid view is added to the container and then returned as the page key, which
        // isViewFromObject matches by identity.
        container.addView(grid.getRoot());
        return grid.getRoot();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The key is the page's view itself, so removing it from the container is the whole
        // cleanup.
        container.removeView((View) object);
    }
}
