/*
 * Lists a user's dynamics in a ListView-style adapter with one extra footer row after the last
 * item, whose text and tap action depend on footerState. The item list is the caller's own and is
 * not copied, and getData returns that same list. Callers add items to it and then call
 * setFooterState, which also redraws the list. A tap on the failed footer switches it back to
 * loading and asks the OnLoadMoreListener for more.
 */
package com.pelmevex.app74590.fragment.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelmevex.app74590.R;
import com.pelmevex.app74590.entity.my.ResultUserDynamicEntity;

import java.util.List;

/**
 * A user's dynamics, one row each (its date, where the day begins, and its text), then a footer row:
 * state 1 loading, 2 no more (with the hint text when there is one), 3 failed (tap to load again).
 */
public class DynamicAdapter extends BaseAdapter {

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private final Context context;
    private final List<ResultUserDynamicEntity.UserDynamicEntity> data;
    /**
     * Starts at 0, which matches no state, so the footer shows empty text until a state is set.
     */
    private int footerState;
    /**
     * Used only in state 2, where it replaces the default "no more" text when it is not empty.
     */
    private String hintText;
    private OnLoadMoreListener onLoadMoreListener;

    public DynamicAdapter(Context context, List<ResultUserDynamicEntity.UserDynamicEntity> data) {
        this.context = context;
        this.data = data;
    }

    public List<ResultUserDynamicEntity.UserDynamicEntity> getData() {
        return data;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    public void setFooterState(int footerState) {
        this.footerState = footerState;
        notifyDataSetChanged();
    }

    public void setHintText(String hintText) {
        // Does not redraw on its own; the new text shows on the next redraw, such as the one
        // triggered by setFooterState.
        this.hintText = hintText;
    }

    @Override
    public int getCount() {
        // Always one more than the items because of the footer: an empty list still has one row.
        return data.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        // The footer position has no data item, so it returns null.
        return position < data.size() ? data.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Two view types keep the footer and item rows from being recycled into each other, which
        // the TextView cast of a footer convertView relies on.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return position < data.size() ? 0 : 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (position == data.size()) {
            TextView footer = (TextView) (convertView != null ? convertView
                    : LayoutInflater.from(context).inflate(R.layout.item_dynamic_footer, parent, false));
            // Any state other than 1, 2 or 3 gives empty text.
            String text = footerState == 1 ? context.getString(R.string.dynamic_footer_loading)
                    : footerState == 2 ? (TextUtils.isEmpty(hintText) ? context.getString(R.string.dynamic_footer_nomore) : hintText)
                    : footerState == 3 ? context.getString(R.string.dynamic_footer_failed) : "";
            footer.setText(text);
            // The footer is tappable only in state 3 with a listener set; every other state clears
            // the click listener on the reused view.
            footer.setOnClickListener(footerState == 3 && onLoadMoreListener != null ? v -> {
                // Switching to loading first redraws the footer without a click listener, so a
                // second tap cannot request the same load twice.
                setFooterState(1);
                onLoadMoreListener.onLoadMore();
            } : null);
            return footer;
        }
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_dynamic, parent, false);
        ResultUserDynamicEntity.UserDynamicEntity entity = data.get(position);
        TextView date = view.findViewById(R.id.tv_date);
        // The date shows only when both day and month are non-empty: month "05" and day "12" give
        // "05-12", and a missing part gives a blank date.
        boolean dated = !TextUtils.isEmpty(entity.getDate_day()) && !TextUtils.isEmpty(entity.getDate_month());
        date.setText(dated ? entity.getDate_month() + "-" + entity.getDate_day() : "");
        ((TextView) view.findViewById(R.id.tv_content)).setText(entity.getContent());
        return view;
    }
}
