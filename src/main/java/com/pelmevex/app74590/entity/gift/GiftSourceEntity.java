package com.pelmevex.app74590.entity.gift;

/** What a gift is given to: type, target id, the user it goes to and the board (fid) it is given in. */
public class GiftSourceEntity {
    private int type;
    private int targetId;
    private int toUid;
    private int fid;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getTargetId() {
        return targetId;
    }

    public void setTargetId(int targetId) {
        this.targetId = targetId;
    }

    public int getToUid() {
        return toUid;
    }

    public void setToUid(int toUid) {
        this.toUid = toUid;
    }

    public int getFid() {
        return fid;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }
}
