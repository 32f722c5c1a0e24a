package com.wangjing.dbhelper.model;

/** Where the viewer left a thread: its scroll position. */
public class ForumViewStateEntity {
    private int tid;
    private int scrollY;
    private int type;

    public int getTid() {
        return tid;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    public int getScrollY() {
        return scrollY;
    }

    public void setScrollY(int scrollY) {
        this.scrollY = scrollY;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }


    /** Stores this state in the account store. */
    public void save() {
        db.AccountDbManager.getInstance().update(this);
    }
}
