/*
 * Rows of event items for the shared footer list: the event's title, then its time and place, and
 * a tap opens the event's direct link.
 */
package com.pelmevex.app74590.fragment.adapter;

import android.content.Context;
import android.os.Handler;

import com.pelmevex.app74590.entity.home.HomeActivitysEntity;

import java.util.List;

/**
 * The activities (events) of the legacy home.
 */
public class ActivityListAdapter extends FooterListAdapter<HomeActivitysEntity.DataEntity> {

    public ActivityListAdapter(Context context, List<HomeActivitysEntity.DataEntity> data, Handler handler) {
        super(context, data, handler);
    }

    @Override
    protected String getTitle(HomeActivitysEntity.DataEntity item) {
        return item.getTitle();
    }

    @Override
    protected String getInfo(HomeActivitysEntity.DataEntity item) {
        // Java string concatenation turns a null time or place into the text "null" in the line.
        return item.getTime() + " · " + item.getPlace();
    }

    @Override
    protected String getLink(HomeActivitysEntity.DataEntity item) {
        return item.getDirect();
    }
}
