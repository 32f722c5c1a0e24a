package com.pelmevex.app74590.event;

import com.pelmevex.app74590.entity.pai.Pai24hActiveEntity;

/** A row of the active users' list changed (needUpdate): the row at position now holds data. */
public class PaiUpdateEvent extends DynamicFilterEvent {
    private final boolean needUpdate;
    private final int position;
    private final Pai24hActiveEntity.DataEntity data;

    public PaiUpdateEvent(boolean needUpdate, int position, Pai24hActiveEntity.DataEntity data) {
        this.needUpdate = needUpdate;
        this.position = position;
        this.data = data;
    }

    public boolean isNeedUpdate() {
        return needUpdate;
    }

    public int getPosition() {
        return position;
    }

    public Pai24hActiveEntity.DataEntity getData() {
        return data;
    }
}
