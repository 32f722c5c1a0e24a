/*
 * Mirrors a nested response: one data object holding a list of forums, each with its own list of
 * sub-forums, all built only from getters and setters. Any level can be null, so a walk from data
 * to forums to subforum null-checks each step. Ids are strings at both levels, while isfavor is an
 * int.
 */
package com.qianfanyun.base.entity.forum;

import java.util.List;

/** All forums (config/all-forum): parent forums with their sub-forums. */
public class ResultAllForumEntity {
    private DataEntity data;

    public DataEntity getData() { return data; }
    public void setData(DataEntity data) { this.data = data; }

    public static class DataEntity {
        private List<ForumsEntity> forums;

        public List<ForumsEntity> getForums() { return forums; }
        public void setForums(List<ForumsEntity> forums) { this.forums = forums; }

        public static class ForumsEntity {
            /**
             * fid is a String here, so comparing it with an int id such as the one Params.getFid
             * returns needs a conversion first.
             */
            private String fid;
            private String name;
            private List<SubforumEntity> subforum;

            public String getFid() { return fid; }
            public void setFid(String fid) { this.fid = fid; }
            public String getName() { return name; }
            public void setName(String name) { this.name = name; }
            public List<SubforumEntity> getSubforum() { return subforum; }
            public void setSubforum(List<SubforumEntity> subforum) { this.subforum = subforum; }

            public static class SubforumEntity {
                private String fid;
                private String name;
                /**
                 * Only sub-forums carry isfavor; parent entries have no such field, and it reads 0
                 * when never set.
                 */
                private int isfavor;

                public String getFid() { return fid; }
                public void setFid(String fid) { this.fid = fid; }
                public String getName() { return name; }
                public void setName(String name) { this.name = name; }
                public int getIsfavor() { return isfavor; }
                public void setIsfavor(int isfavor) { this.isfavor = isfavor; }
            }
        }
    }
}
