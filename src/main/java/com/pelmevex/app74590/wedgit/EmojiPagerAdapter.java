/*
 * Splits the app's emoji list (type 0 from EmojiProvider) into pages of 7 columns by 3 rows. Each
 * page is a GridLayout built when the pager asks for it and removed when it is destroyed. The grid
 * itself is the page's key object.
 */
package com.pelmevex.app74590.wedgit;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;

import com.qianfanyun.base.entity.emoji.Emojicon;
import com.qianfanyun.base.util.EmojiProvider;

import java.util.List;

/** The emoji panel: the app's emoji, 21 a page; a tap puts the emoji's text at the field's cursor. */
public class EmojiPagerAdapter extends PagerAdapter {
    static final int PAGE_SIZE = 21;
    private final EditText input;
    private final List<Emojicon> emojis;

    public EmojiPagerAdapter(FragmentManager fragmentManager, EditText input) {
        this.input = input;
        this.emojis = EmojiProvider.getAllByType(0);
    }

    @Override
    public int getCount() {
        // This rounds up. For example, 45 emojis give (45 + 20) / 21 = 3 pages, the last with 3
        // emojis, and an empty list gives 0 pages.
        return (emojis.size() + PAGE_SIZE - 1) / PAGE_SIZE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        GridLayout grid = new GridLayout(container.getContext());
        grid.setColumnCount(7);
        // Page p covers indices 21p up to 21(p + 1), stopping at the list's end.
        for (int i = position * PAGE_SIZE; i < Math.min(emojis.size(), (position + 1) * PAGE_SIZE); i++) {
            final Emojicon emoji = emojis.get(i);
            TextView cell = new TextView(container.getContext());
            cell.setGravity(Gravity.CENTER);
            cell.setText(emoji.getEmojiStr());
            if (emoji.getResId() != 0) {
                // An emoji with a drawable shows it above its text. A resId of 0 means text only.
                cell.setCompoundDrawablesWithIntrinsicBounds(0, emoji.getResId(), 0, 0);
            }
            // getSelectionStart is -1 when the field has no cursor, so the emoji then goes at the
            // start.
            cell.setOnClickListener(v -> input.getText().insert(Math.max(0, input.getSelectionStart()), emoji.getEmojiStr()));
            grid.addView(cell);
        }
        container.addView(grid);
        return grid;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
