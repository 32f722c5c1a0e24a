/*
 * Maps the dynamics reply: status ret and text, then a data object with the list of posts and two
 * ids, last_side_id and last_post_id, carried beside it. Every level is Serializable, so each
 * nested type must stay so for the whole tree to serialize.
 */
package com.pelmevex.app74590.entity.home;

import java.io.Serializable;
import java.util.List;

/**
 * The dynamics of the legacy home: one page of newest posts, with the cursor of the next page.
 */
public class HomeDynamicEntity implements Serializable {
    private int ret;
    private String text;
    /**
     * Null until setData runs, so a reply without data leaves both the list and the two ids
     * unreachable.
     */
    private DataEntity data;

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

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity implements Serializable {
        private List<ListEntity> list;
        /**
         * Both ids are ints that start at 0, so an absent value cannot be told apart from a real
         * 0.
         */
        private int last_side_id;
        private int last_post_id;

        public List<ListEntity> getList() {
            return list;
        }

        public void setList(List<ListEntity> list) {
            this.list = list;
        }

        public int getLast_side_id() {
            return last_side_id;
        }

        public void setLast_side_id(int last_side_id) {
            this.last_side_id = last_side_id;
        }

        public int getLast_post_id() {
            return last_post_id;
        }

        public void setLast_post_id(int last_post_id) {
            this.last_post_id = last_post_id;
        }

        /**
         * One post in the list. It is static nested, so it is built without a DataEntity instance.
         */
        public static class ListEntity implements Serializable {
            /**
             * type and sort are Strings, not numbers, so any comparison against them must use
             * string equality.
             */
            private String type;
            private String sort;
            /**
             * tid is an int, while title, author and direct are strings, each stored as given.
             */
            private int tid;
            private String title;
            private String author;
            private String direct;

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getSort() {
                return sort;
            }

            public void setSort(String sort) {
                this.sort = sort;
            }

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

            public String getDirect() {
                return direct;
            }

            public void setDirect(String direct) {
                this.direct = direct;
            }
        }
    }
}
