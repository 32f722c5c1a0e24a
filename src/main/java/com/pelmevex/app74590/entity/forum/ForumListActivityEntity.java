/*
 * Holds a forum's threads as data.list, each thread with an int tid and a subject. Every level and
 * field stays null, or zero for tid, until set.
 */
package com.pelmevex.app74590.entity.forum;

import java.util.List;

/** A forum's thread list. */
public class ForumListActivityEntity {
    private DataEntity data;

    public DataEntity getData() { return data; }
    public void setData(DataEntity data) { this.data = data; }

    public static class DataEntity {
        private List<ThreadEntity> list;

        public List<ThreadEntity> getList() { return list; }
        public void setList(List<ThreadEntity> list) { this.list = list; }

        /**
         * Carries only the id and the subject of each thread.
         */
        public static class ThreadEntity {
            private int tid;
            private String subject;

            public int getTid() { return tid; }
            public void setTid(int tid) { this.tid = tid; }
            public String getSubject() { return subject; }
            public void setSubject(String subject) { this.subject = subject; }
        }
    }
}
