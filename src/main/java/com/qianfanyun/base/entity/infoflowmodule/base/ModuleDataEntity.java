/*
 * The outer class has no fields; the nested DataEntity holds the reply. DataEntity sorts
 * ModuleItemEntity modules into three lists (top, head, feed), each module naming its adapter by
 * type. Next to the lists sit a cursors string and an ExtEntity of page-wide extras: tab ids and
 * tabs, forum and share data, hot replies and a content tab's target. hasModuleData is the only
 * method with logic; every other member stores or returns a field unchanged. Each list, and ext,
 * is null until set.
 */
package com.qianfanyun.base.entity.infoflowmodule.base;

import com.qianfanyun.base.entity.forum.ForumPlateShareEntity;
import com.pelmevex.app74590.entity.infoflowmodule.InfoFlowForumExtEntity;

import java.io.Serializable;
import java.util.List;

/**
 * The reply of a module page (home feed, forum board): head modules, feed modules, a paging cursor
 * and the page's extra data.
 */
public class ModuleDataEntity implements Serializable {

    /**
     * Implements Serializable, so Java serialization walks every ModuleItemEntity and the object
     * each one holds as data. That Object must itself be serializable at runtime, or writing the
     * whole reply fails.
     */
    public static class DataEntity implements Serializable {
        private List<ModuleItemEntity> top;
        private List<ModuleItemEntity> head;
        private List<ModuleItemEntity> feed;
        private ExtEntity ext;
        /**
         * Kept as an opaque string; the class never parses or changes it, it only returns what was
         * set.
         */
        private String cursors;

        public List<ModuleItemEntity> getTop() {
            return top;
        }

        public void setTop(List<ModuleItemEntity> top) {
            this.top = top;
        }

        public List<ModuleItemEntity> getHead() {
            return head;
        }

        public void setHead(List<ModuleItemEntity> head) {
            this.head = head;
        }

        public List<ModuleItemEntity> getFeed() {
            return feed;
        }

        public void setFeed(List<ModuleItemEntity> feed) {
            this.feed = feed;
        }

        public ExtEntity getExt() {
            return ext;
        }

        public void setExt(ExtEntity ext) {
            this.ext = ext;
        }

        public String getCursors() {
            return cursors;
        }

        public void setCursors(String cursors) {
            this.cursors = cursors;
        }

        /** True when the reply holds any feed module, that is when a next page may follow. */
        public boolean hasModuleData() {
            // Checks for null before calling size, so a feed that was never set reads as no data
            // instead of throwing. Null feed gives false, an empty list gives false, and a list
            // with one module gives true. top and head are not looked at.
            return feed != null && feed.size() > 0;
        }

        /**
         * Page-wide extras. Object fields start null and int fields start 0 until set, so tabs,
         * forum, share and hot_reply each need a null check before use.
         */
        public static class ExtEntity implements Serializable {
            /**
             * tab_id and tabid are two separate fields with their own accessors. Setting one
             * leaves the other at whatever value it had.
             */
            private int tab_id;
            private int tabid;
            private List<Tabs> tabs;
            private InfoFlowForumExtEntity forum;
            private ForumPlateShareEntity share;
            /**
             * Hot replies use the same ModuleItemEntity type as the page lists, so each one
             * carries its own type and data like any other module.
             */
            private List<ModuleItemEntity> hot_reply;
            /** A content tab's content: target_id 1 novel, 2 video, 3 news, else a web page; content_type its kind. */
            private int target_id;
            private int content_type;
            /**
             * link and title sit next to target_id and content_type and are stored as set,
             * whatever the target is.
             */
            private String link;
            private String title;

            public int getTarget_id() {
                return target_id;
            }

            public void setTarget_id(int target_id) {
                this.target_id = target_id;
            }

            public int getContent_type() {
                return content_type;
            }

            public void setContent_type(int content_type) {
                this.content_type = content_type;
            }

            public String getLink() {
                return link;
            }

            public void setLink(String link) {
                this.link = link;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public List<ModuleItemEntity> getHot_reply() {
                return hot_reply;
            }

            public void setHot_reply(List<ModuleItemEntity> hot_reply) {
                this.hot_reply = hot_reply;
            }

            public int getTab_id() {
                return tab_id;
            }

            public void setTab_id(int tab_id) {
                this.tab_id = tab_id;
            }

            public int getTabid() {
                return tabid;
            }

            public void setTabid(int tabid) {
                this.tabid = tabid;
            }

            public List<Tabs> getTabs() {
                return tabs;
            }

            public void setTabs(List<Tabs> tabs) {
                this.tabs = tabs;
            }

            public InfoFlowForumExtEntity getForum() {
                return forum;
            }

            public void setForum(InfoFlowForumExtEntity forum) {
                this.forum = forum;
            }

            public ForumPlateShareEntity getShare() {
                return share;
            }

            public void setShare(ForumPlateShareEntity share) {
                this.share = share;
            }

            /**
             * A tab pairs an int id with a display name. Both start unset (0 and null), and
             * nothing here checks the id against ExtEntity's tab_id or tabid.
             */
            public static class Tabs implements Serializable {
                private int tab_id;
                private String tab_name;

                public int getTab_id() {
                    return tab_id;
                }

                public void setTab_id(int tab_id) {
                    this.tab_id = tab_id;
                }

                public String getTab_name() {
                    return tab_name;
                }

                public void setTab_name(String tab_name) {
                    this.tab_name = tab_name;
                }
            }
        }
    }
}
