/*
 * Maps a board-list reply: status ret and text plus a list of boards. Each board has its fid,
 * name, desc, threads and favors counts and a direct string, and every type down to the nested
 * board is Serializable.
 */
package com.pelmevex.app74590.entity.forum;

import java.io.Serializable;
import java.util.List;

/**
 * One page of forum boards, in the order asked for.
 */
public class ResultForumPlateEntity implements Serializable {
    private int ret;
    private String text;
    /**
     * Kept in the order given to setData and null until then; nothing here filters or sorts it.
     */
    private List<ForumPlateEntity> data;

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

    public List<ForumPlateEntity> getData() {
        return data;
    }

    public void setData(List<ForumPlateEntity> data) {
        this.data = data;
    }

    /**
     * Static nested, so a board can be built without an outer instance.
     */
    public static class ForumPlateEntity implements Serializable {
        private int fid;
        private String name;
        private String desc;
        /**
         * threads and favors are ints, so each count starts at 0 when unset and tops out at
         * Integer.MAX_VALUE.
         */
        private int threads;
        private int favors;
        private String direct;

        public int getFid() {
            return fid;
        }

        public void setFid(int fid) {
            this.fid = fid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public int getThreads() {
            return threads;
        }

        public void setThreads(int threads) {
            this.threads = threads;
        }

        public int getFavors() {
            return favors;
        }

        public void setFavors(int favors) {
            this.favors = favors;
        }

        public String getDirect() {
            return direct;
        }

        public void setDirect(String direct) {
            this.direct = direct;
        }
    }
}
