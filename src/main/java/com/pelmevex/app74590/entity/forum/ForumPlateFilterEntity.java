package com.pelmevex.app74590.entity.forum;

import java.io.Serializable;

/**
 * One sort order offered on a forum board (e.g. newest reply, newest post).
 */
public class ForumPlateFilterEntity implements Serializable {
    private int sort_id;
    private String name;

    public int getSort_id() {
        return sort_id;
    }

    public void setSort_id(int sort_id) {
        this.sort_id = sort_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
