/*
 * Splits the type-0 emoji list from DisplayRules into pages of PAGE_SIZE and shows each page as a
 * fragment holding a 7-column grid whose last cell is a delete cell. A page fragment rebuilds its
 * cells from the page index stored in its arguments, so a fragment the pager recreates finds the
 * same emoji again. A tap posts an EmojiSelectEvent on the app bus with the grid, that page's cell
 * list and the tapped position.
 */
package com.pelmevex.app74590.activity.Forum.adapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.pelmevex.app74590.MyApplication;
import com.pelmevex.app74590.event.publish.EmojiSelectEvent;
import com.qianfan.DisplayRules;
import com.qianfanyun.base.entity.emoji.Emojicon;

import java.util.ArrayList;
import java.util.List;

/**
 * The reply composer's emoji panel: the app's emoji in pages of PAGE_SIZE cells, the last cell of each
 * page deleting back. A tapped cell goes to the composer as an EmojiSelectEvent ("type_emoji").
 */
public class EmojiPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * 20 emoji plus the delete cell make 21 cells, three full rows of the 7-column grid.
     */
    static final int PAGE_SIZE = 20;

    public EmojiPagerAdapter(FragmentManager fm) {
        // Only the page on screen is resumed; the others are kept created but paused.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public int getCount() {
        // Ceiling division with a floor of one: 45 emoji give (45 + 19) / 20 = 3 pages, and an
        // empty list still gives one page holding only the delete cell.
        return Math.max(1, (DisplayRules.getAllByType(0).size() + PAGE_SIZE - 1) / PAGE_SIZE);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        EmojiPageFragment fragment = new EmojiPageFragment();
        Bundle args = new Bundle();
        args.putInt("page", position);
        fragment.setArguments(args);
        return fragment;
    }

    /** One page: its emoji, then the delete cell (null). */
    static List<Emojicon> cells(int page) {
        List<Emojicon> all = DisplayRules.getAllByType(0);
        // Both bounds are clamped to the size: page 2 of 45 takes subList(40, 45), and a page past
        // the end yields an empty list instead of throwing.
        List<Emojicon> cells = new ArrayList<>(all.subList(Math.min(all.size(), page * PAGE_SIZE), Math.min(all.size(), (page + 1) * PAGE_SIZE)));
        // null marks the delete cell, which getView shows as ⌫.
        cells.add(null);
        return cells;
    }

    public static class EmojiPageFragment extends Fragment {
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // Missing arguments fall back to page 0.
            final List<Emojicon> cells = cells(getArguments() == null ? 0 : getArguments().getInt("page"));
            final GridView grid = new GridView(getContext());
            grid.setNumColumns(7);
            grid.setAdapter(new ArrayAdapter<Emojicon>(getContext(), android.R.layout.simple_list_item_1, cells) {
                @NonNull
                @Override
                public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                    // getView builds its own TextView, so the layout id given to ArrayAdapter is
                    // not used for these cells; a recycled view is reused only when it is a
                    // TextView.
                    TextView cell = convertView instanceof TextView ? (TextView) convertView : new TextView(getContext());
                    Emojicon emoji = getItem(position);
                    cell.setText(emoji == null ? "⌫" : emoji.getEmojiStr());
                    return cell;
                }
            });
            // position indexes cells, so the last position of every page is the null delete cell.
            grid.setOnItemClickListener((parent, view, position, id) ->
                    MyApplication.getBus().post(EmojiSelectEvent.emoji(grid, cells, position)));
            return grid;
        }
    }
}
