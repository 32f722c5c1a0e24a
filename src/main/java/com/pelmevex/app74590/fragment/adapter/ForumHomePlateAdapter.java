package com.pelmevex.app74590.fragment.adapter;

import android.content.Context;
import android.os.Handler;

import com.pelmevex.app74590.R;
import com.pelmevex.app74590.entity.forum.ResultForumPlateEntity;

/**
 * The boards of the legacy forum home; a tap opens the board.
 */
public class ForumHomePlateAdapter extends FooterListAdapter<ResultForumPlateEntity.ForumPlateEntity> {

    public ForumHomePlateAdapter(Context context, Handler handler) {
        super(context, null, handler);
    }

    /** Shows the loading footer before a reload from the top. */
    public void prepareRefresh() {
        setFooterState(1);
    }

    @Override
    protected String getTitle(ResultForumPlateEntity.ForumPlateEntity item) {
        return item.getName();
    }

    @Override
    protected String getInfo(ResultForumPlateEntity.ForumPlateEntity item) {
        return context.getString(R.string.forum_plate_info, item.getThreads(), item.getFavors());
    }

    @Override
    protected String getLink(ResultForumPlateEntity.ForumPlateEntity item) {
        return item.getDirect();
    }
}
