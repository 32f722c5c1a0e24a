package com.pelmevex.app74590.entity.pai;

/** The answer to a reply (pai/reply): the new reply's id and the item's reply count. */
public class SimpleReplyEntity {
    public int ret;
    public String text;
    public DataEntity data;

    public int getRet() {
        return ret;
    }

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        public int id;
        public int reply_num;

        public int getId() {
            return id;
        }
    }
}
