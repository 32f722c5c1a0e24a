/*
 * Turns a gift list into pager pages built in code. Each page is a vertical stack of horizontal
 * rows, and each cell is inflated from the gift item layout to show cover, name and price. Tapping
 * a cell sends the gift to the shared GiftSelector instance. Each page registers its own selection
 * listener there, and that listener marks the matching cell, so highlighting flows back through
 * the selector rather than being set by the adapter.
 */
package com.pelmevex.app74590.wedgit.dialog.gift;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelmevex.app74590.R;
import com.pelmevex.app74590.entity.gift.GiftDialogEntity;

import java.util.List;

/**
 * The gift dialog's pages: eight gifts a page, two rows of four. Tapping a gift selects it
 * (GiftSelector); the selected gift's cell is highlighted.
 */
public class GiftAdapter extends PagerAdapter {
    private static final int PAGE_SIZE = 8;
    private static final int COLUMNS = 4;
    private final Context context;
    private final List<GiftDialogEntity> gifts;

    public GiftAdapter(Context context, List<GiftDialogEntity> gifts) {
        this.context = context;
        this.gifts = gifts;
    }

    @Override
    public int getCount() {
        // Ceiling division: 17 gifts give (17 + 7) / 8 = 3 pages, 16 give 2, and an empty list
        // gives 0.
        return (gifts.size() + PAGE_SIZE - 1) / PAGE_SIZE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        LinearLayout page = new LinearLayout(context);
        page.setOrientation(LinearLayout.VERTICAL);
        LinearLayout row = null;
        // Holds only this page's filled cells; slots past the end of the list stay null, so the
        // listeners below skip them.
        final View[] cells = new View[PAGE_SIZE];
        final int first = position * PAGE_SIZE;
        for (int i = 0; i < PAGE_SIZE; i++) {
            // A new row starts at cells 0 and 4, so row is already set before the first addView.
            if (i % COLUMNS == 0) {
                row = new LinearLayout(context);
                page.addView(row);
            }
            View cell = LayoutInflater.from(context).inflate(R.layout.item_gift_dialog, row, false);
            // Zero width with weight 1 splits each row into four equal columns.
            row.addView(cell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            // Cells past the end of the list stay INVISIBLE rather than GONE, so a short last page
            // keeps four-column alignment: with 17 gifts, page 2 shows one gift and seven empty
            // slots.
            if (first + i >= gifts.size()) {
                cell.setVisibility(View.INVISIBLE);
                continue;
            }
            // Below, a null cover is parsed as an empty URI string. The price shows the cash plus
            // 元 when cash is non-empty (cash "6" shows "6元"), otherwise the gold amount (gold 100
            // shows "100").
            final GiftDialogEntity gift = gifts.get(first + i);
            ((SimpleDraweeView) cell.findViewById(R.id.sdv_gift_cover)).setImageURI(Uri.parse(gift.getCover() == null ? "" : gift.getCover()));
            ((TextView) cell.findViewById(R.id.tv_gift_name)).setText(gift.getName());
            ((TextView) cell.findViewById(R.id.tv_gift_price)).setText(gift.getCash() != null && !gift.getCash().isEmpty()
                    ? gift.getCash() + "元" : String.valueOf(gift.getGold()));
            // The tap only informs the selector; the highlight comes back through the listener
            // registered below, to every page that has one.
            cell.setOnClickListener(v -> GiftSelector.getInstance().selectGift(gift));
            cells[i] = cell;
        }
        // Keyed by position + 1, so recreating a page at the same position replaces that page's
        // earlier listener in the selector's SparseArray.
        GiftSelector.getInstance().setSelectListener(position + 1, new GiftSelector.GiftSelectListener() {
            @Override
            public void onGiftSelected(GiftDialogEntity gift) {
                for (int i = 0; i < PAGE_SIZE; i++) {
                    if (cells[i] != null) {
                        // Identity comparison: cells holding that same entity object are selected,
                        // and every other filled cell on the page is cleared.
                        cells[i].setSelected(gifts.get(first + i) == gift);
                    }
                }
            }

            @Override
            public void onSelectCleared() {
                for (View cell : cells) {
                    if (cell != null) {
                        cell.setSelected(false);
                    }
                }
            }
        });
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
