/*
 * Maps the activities reply: status ret and text, then a list of entries, each holding an id plus
 * title, place, time and direct strings. Every type is Serializable.
 */
package com.pelmevex.app74590.entity.home;

import java.io.Serializable;
import java.util.List;

/**
 * The activities of the legacy home: one page of events (title, place, time, link).
 */
public class HomeActivitysEntity implements Serializable {
    private int ret;
    private String text;
    /**
     * Null until setData runs; the list keeps the order it was set in.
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

    public static class DataEntity implements Serializable {
        private int id;
        private String title;
        private String place;
        /**
         * time is a String kept exactly as given, so nothing here parses, compares or sorts
         * entries by it.
         */
        private String time;
        /**
         * direct is stored as given; nothing here checks it.
         */
        private String direct;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPlace() {
            return place;
        }

        public void setPlace(String place) {
            this.place = place;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getDirect() {
            return direct;
        }

        public void setDirect(String direct) {
            this.direct = direct;
        }
    }
}
