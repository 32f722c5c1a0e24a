/*
 * Holds one read-history row as plain fields. save() hands the whole object to the account store,
 * so every field should be set before it is called.
 */
package com.wangjing.dbhelper.model;

/** One item of the read history. */
public class ViewHistoryItemEntity {
    private int uid;
    /**
     * side_id, type and the two counters are ints, so any left unset are saved as 0.
     */
    private int side_id;
    private String content;
    private int num_replay;
    private int num_like;
    private int type;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getSide_id() {
        return side_id;
    }

    public void setSide_id(int side_id) {
        this.side_id = side_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getNum_replay() {
        return num_replay;
    }

    public void setNum_replay(int num_replay) {
        this.num_replay = num_replay;
    }

    public int getNum_like() {
        return num_like;
    }

    public void setNum_like(int num_like) {
        this.num_like = num_like;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }


    /** Adds this entry to the read history. */
    public void save() {
        // The store is looked up on every call; this object keeps no reference to it.
        db.AccountDbManager.getInstance().saveViewHistory(this);
    }
}
