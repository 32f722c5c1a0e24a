/*
 * Maps a topics response through public fields: ret and text, and data as a list of topics, each
 * with an id, name, cover and join count.
 */
package com.pelmevex.app74590.entity.pai;

import java.util.List;

/** A page of the feed's topics, newest first (pai/topics). */
public class PaiNewTopicEntity {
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
        public int id;
        public String name;
        public String cover;
        public int join_num;
    }
}
