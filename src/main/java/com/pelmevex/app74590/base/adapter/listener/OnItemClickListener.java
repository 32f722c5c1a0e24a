package com.pelmevex.app74590.base.adapter.listener;

import android.view.View;

/** A row of a legacy list adapter was tapped. */
public interface OnItemClickListener {
    void onItemClick(View itemView, int position);
}
