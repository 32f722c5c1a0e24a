/*
 * Rows of the newest posts for the shared footer list: each post's title, its author as the second
 * line, and its direct link opened on tap.
 */
package com.pelmevex.app74590.fragment.adapter;

import android.content.Context;
import android.os.Handler;

import com.pelmevex.app74590.entity.home.HomeDynamicEntity;

/**
 * The dynamics (newest posts) of the legacy home.
 */
public class DynamicListAdapter2 extends FooterListAdapter<HomeDynamicEntity.DataEntity.ListEntity> {

    public DynamicListAdapter2(Context context, Handler handler) {
        // Starts empty; rows come later through addData.
        super(context, null, handler);
    }

    @Override
    protected String getTitle(HomeDynamicEntity.DataEntity.ListEntity item) {
        return item.getTitle();
    }

    @Override
    protected String getInfo(HomeDynamicEntity.DataEntity.ListEntity item) {
        return item.getAuthor();
    }

    @Override
    protected String getLink(HomeDynamicEntity.DataEntity.ListEntity item) {
        return item.getDirect();
    }
}
