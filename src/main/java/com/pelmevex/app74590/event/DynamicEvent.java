package com.pelmevex.app74590.event;

import com.pelmevex.app74590.entity.pai.PaiRecommendEntity;

/** The feed home tells its newest tab: type 1 the first page came (with it), type 2 a reload started. */
public class DynamicEvent {
    private int type;
    private PaiRecommendEntity entity;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public PaiRecommendEntity getEntity() {
        return entity;
    }

    public void setData(PaiRecommendEntity entity) {
        this.entity = entity;
    }
}
