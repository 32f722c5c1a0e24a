/*
 * Response wrapper with a ret code, a text message and a DataEntity whose only field is a link
 * string. Both classes are Serializable.
 */
package com.pelmevex.app74590.entity;

import java.io.Serializable;

public class CloudDataEntity implements Serializable {
    private DataEntity data;
    private int ret;
    private String text;

    public DataEntity getData() {
        return data;
    }

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Static nested class, so it can be created without an outer CloudDataEntity. Its link stays
     * null until set.
     */
    public static class DataEntity implements Serializable {
        private String link;

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }
    }
}
