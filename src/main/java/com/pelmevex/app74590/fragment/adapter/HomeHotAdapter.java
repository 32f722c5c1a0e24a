/*
 * Rows of hot threads for the shared footer list: each title, an info line built from the author
 * and reply count, and the thread's direct link on tap.
 */
package com.pelmevex.app74590.fragment.adapter;

import android.content.Context;
import android.os.Handler;

import com.pelmevex.app74590.R;
import com.pelmevex.app74590.entity.home.HomeHotEntity;

import java.util.List;

/**
 * The hot threads of the legacy home.
 */
public class HomeHotAdapter extends FooterListAdapter<HomeHotEntity.DataEntity> {

    public HomeHotAdapter(Context context, List<HomeHotEntity.DataEntity> data, Handler handler) {
        super(context, data, handler);
    }

    @Override
    protected String getTitle(HomeHotEntity.DataEntity item) {
        return item.getTitle();
    }

    @Override
    protected String getInfo(HomeHotEntity.DataEntity item) {
        // Fills the forum_hot_info format string with the author and reply count, in that order.
        return context.getString(R.string.forum_hot_info, item.getAuthor(), item.getReplies());
    }

    @Override
    protected String getLink(HomeHotEntity.DataEntity item) {
        return item.getDirect();
    }
}
