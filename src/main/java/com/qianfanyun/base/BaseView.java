/*
 * Holds one row's view and keeps a lookup of its child views by id, so that repeated binds of the
 * same row don't search the view tree again; setVisible and setText return the holder, so calls
 * can be chained in one statement.
 */
package com.qianfanyun.base;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list row's holder that finds its views by id (each looked up once).
 */
public class BaseView extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();

    public BaseView(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int id) {
        // On a miss, findViewById searches the row and the result is stored under its id for the
        // next call.
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        // The cast is unchecked, so asking for the wrong view type fails only where the caller
        // uses the result, with a ClassCastException.
        return (T) view;
    }

    public BaseView setVisible(int id, boolean visible) {
        getView(id).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public BaseView setText(int id, CharSequence text) {
        ((TextView) getView(id)).setText(text);
        return this;
    }
}
