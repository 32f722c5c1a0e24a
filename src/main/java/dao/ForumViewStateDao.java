package dao;

import com.wangjing.dbhelper.model.ForumViewStateEntity;

import db.AccountDbManager;

/** Where the viewer left each thread (its scroll position), kept in the account store. */
public class ForumViewStateDao {
    public static ForumViewStateEntity getViewState(int tid) {
        return AccountDbManager.getInstance().getViewState(tid);
    }

    public static void insertViewState(int tid, int scrollY, int type) {
        ForumViewStateEntity entity = new ForumViewStateEntity();
        entity.setTid(tid);
        entity.setScrollY(scrollY);
        entity.setType(type);
        AccountDbManager.getInstance().update(entity);
    }
}
