package com.pelmevex.app74590.entity.pai;

import java.util.List;

/** A page of the feed's active users, most items first (pai/active-users). */
public class Pai24hActiveEntity {
    public int ret;
    public String text;
    public List<DataEntity> data;

    public int getRet() {
        return ret;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {
        public int uid;
        public String username;
        public String avatar;
        /** Their items in the period. */
        public int num;
    }
}
