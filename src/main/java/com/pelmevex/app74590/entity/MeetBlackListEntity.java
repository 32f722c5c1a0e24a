/*
 * Wraps the list of blacklisted users for one page; the list is null until set.
 */
package com.pelmevex.app74590.entity;

import java.util.List;

/** A page of the dating blacklist. */
public class MeetBlackListEntity {
    private List<DatingBlackListEntity> list;

    public List<DatingBlackListEntity> getList() {
        return list;
    }

    public void setList(List<DatingBlackListEntity> list) {
        this.list = list;
    }
}
