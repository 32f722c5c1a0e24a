package com.pelmevex.app74590.entity.infoflowmodule;

import com.qianfanyun.base.entity.infoflowmodule.ContentPayVideoInfo;

import java.io.Serializable;
import java.util.List;

/** A recommended-videos module of an info flow: the videos shown in a two-column grid. */
public class InfoFlowRecomendVideoEntity implements Serializable {
    private List<ContentPayVideoInfo> items;

    public List<ContentPayVideoInfo> getItems() {
        return items;
    }

    public void setItems(List<ContentPayVideoInfo> items) {
        this.items = items;
    }
}
