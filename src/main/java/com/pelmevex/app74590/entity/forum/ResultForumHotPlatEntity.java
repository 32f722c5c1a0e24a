/*
 * Maps the hot-board reply: status ret and text, then a data object holding the list of hot boards
 * and one separate board entry. Every level is Serializable, and Java serialization needs every
 * nested type to stay Serializable for the whole tree to be written.
 */
package com.pelmevex.app74590.entity.forum;

import java.io.Serializable;
import java.util.List;

/**
 * The hot boards of the forum home, and the "all boards" entry shown among them.
 */
public class ResultForumHotPlatEntity implements Serializable {
    private int ret;
    private String text;
    /**
     * Null until setData runs, so a reply with no data leaves getData() null.
     */
    private ForumAllPlatEntity data;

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

    public ForumAllPlatEntity getData() {
        return data;
    }

    public void setData(ForumAllPlatEntity data) {
        this.data = data;
    }

    public static class ForumAllPlatEntity implements Serializable {
        /**
         * The hot boards, in the order the list was given. allforum is held apart from this list,
         * not inside it.
         */
        private List<ForumHotPlatEntity> forums;
        private ForumHotPlatEntity allforum;

        public List<ForumHotPlatEntity> getForums() {
            return forums;
        }

        public void setForums(List<ForumHotPlatEntity> forums) {
            this.forums = forums;
        }

        public ForumHotPlatEntity getAllforum() {
            return allforum;
        }

        public void setAllforum(ForumHotPlatEntity allforum) {
            this.allforum = allforum;
        }

        /**
         * One board entry, with the same shape for list items and for allforum: fid, name, logo
         * and a direct string, each stored as given.
         */
        public static class ForumHotPlatEntity implements Serializable {
            private int fid;
            private String name;
            private String logo;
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

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public String getDirect() {
                return direct;
            }

            public void setDirect(String direct) {
                this.direct = direct;
            }
        }
    }
}
