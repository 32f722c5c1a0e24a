/*
 * Maps a page of a user's dynamics: the class extends BaseEntity, typed with a list of
 * UserDynamicEntity, and each entry carries its id, its source code, its text and its date split
 * into three strings.
 */
package com.pelmevex.app74590.entity.my;

import com.qianfanyun.base.entity.BaseEntity;

import java.util.List;

/** A page of a user's dynamics (user/dynamic): their threads (source 0) and feed items (source 1), newest first. */
public class ResultUserDynamicEntity extends BaseEntity<List<ResultUserDynamicEntity.UserDynamicEntity>> {

    public static class UserDynamicEntity {
        /**
         * tid is a long; read together with source, it tells which kind of item the id belongs to.
         */
        private long tid;
        private int source;
        private String content;
        /**
         * The date comes as three separate strings with no combined field, so a caller joins or
         * formats them itself.
         */
        private String date_year;
        private String date_month;
        private String date_day;

        public long getTid() {
            return tid;
        }

        public void setTid(long tid) {
            this.tid = tid;
        }

        public int getSource() {
            return source;
        }

        public void setSource(int source) {
            this.source = source;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getDate_year() {
            return date_year;
        }

        public void setDate_year(String date_year) {
            this.date_year = date_year;
        }

        public String getDate_month() {
            return date_month;
        }

        public void setDate_month(String date_month) {
            this.date_month = date_month;
        }

        public String getDate_day() {
            return date_day;
        }

        public void setDate_day(String date_day) {
            this.date_day = date_day;
        }
    }
}
