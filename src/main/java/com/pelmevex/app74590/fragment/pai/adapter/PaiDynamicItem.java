package com.pelmevex.app74590.fragment.pai.adapter;

import com.pelmevex.app74590.entity.infoflowmodule.InfoFlowPaiEntity;

/** A row of the newest feed: type 1 an item with a video, 0 the others. */
public class PaiDynamicItem {
    private int type;
    private InfoFlowPaiEntity entity;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public InfoFlowPaiEntity getEntity() {
        return entity;
    }

    public void setEntity(InfoFlowPaiEntity entity) {
        this.entity = entity;
    }
}
