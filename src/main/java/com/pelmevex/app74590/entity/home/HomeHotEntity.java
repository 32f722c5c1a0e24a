/*
 * Maps the hot-threads reply: status ret and text, then a list of threads, each with tid, title,
 * author, a replies count and a direct string. Every type is Serializable.
 */
package com.pelmevex.app74590.entity.home;

import java.io.Serializable;
import java.util.List;

/**
 * The hot threads of the legacy home: one page of threads with the most replies.
 */
public class HomeHotEntity implements Serializable {
    private int ret;
    private String text;
    /**
     * Null until setData runs. Nothing here sorts the list, so entries keep the order they were
     * set in.
     */
    private List<DataEntity> data;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    /**
     * Static nested, so entries are built without an outer HomeHotEntity.
     */
    public static class DataEntity implements Serializable {
        private int tid;
        private String title;
        private String author;
        /**
         * replies is an int that starts at 0 when unset and is stored as given, with no check
         * against negative values.
         */
        private int replies;
        private String direct;

        public int getTid() {
            return tid;
        }

        public void setTid(int tid) {
            this.tid = tid;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public int getReplies() {
            return replies;
        }

        public void setReplies(int replies) {
            this.replies = replies;
        }

        public String getDirect() {
            return direct;
        }

        public void setDirect(String direct) {
            this.direct = direct;
        }
    }
}
