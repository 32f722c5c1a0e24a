package com.pelmevex.app74590.event;

/**
 * The filters of a user's dynamics list changed (changed): who may see them (who), how far back
 * (howLong), and the viewer's relation to the user (isFollow, isFan; 1 when so).
 */
public class DynamicFilterEvent {
    private boolean changed;
    private int who = -1;
    private int howLong = -1;
    private int isFollow = -1;
    private int isFan = -1;

    public DynamicFilterEvent() {
    }

    public DynamicFilterEvent(boolean changed, int who, int howLong, int isFollow, int isFan) {
        this.changed = changed;
        this.who = who;
        this.howLong = howLong;
        this.isFollow = isFollow;
        this.isFan = isFan;
    }

    public boolean isChanged() {
        return changed;
    }

    public int getWho() {
        return who;
    }

    public int getHowLong() {
        return howLong;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public int getIsFan() {
        return isFan;
    }
}
