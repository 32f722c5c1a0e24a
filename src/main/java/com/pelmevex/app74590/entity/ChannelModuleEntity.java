/*
 * Models one page of channel content, split into three item lists (top, head and feed), alongside
 * an int cursor, a string cursors and an ExtBean of channel-level settings. Callers read the lists
 * to fill the page and call hasModuleData to learn whether any list has items at all. ExtBean
 * gathers tab, floating button, title and share settings. Unlike the outer class, ExtBean is
 * Serializable.
 */
package com.pelmevex.app74590.entity;

import com.qianfanyun.base.entity.FloatBtnEntity;
import com.qianfanyun.base.entity.forum.ForumPlateShareEntity;
import com.qianfanyun.base.entity.home.HomeColumnsEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.wangjing.dbhelper.model.ColumnEditEntity;

import java.io.Serializable;
import java.util.List;

public class ChannelModuleEntity {

    private int cursor;
    private String cursors;
    private ExtBean ext;
    private List<ModuleItemEntity> top;
    private List<ModuleItemEntity> head;
    private List<ModuleItemEntity> feed;


    public int getCursor() {
        return cursor;
    }

    public String getCursors() {
        return cursors;
    }

    public ExtBean getExt() {
        return ext;
    }

    public List<ModuleItemEntity> getFeed() {
        return feed;
    }

    public List<ModuleItemEntity> getHead() {
        return head;
    }

    public List<ModuleItemEntity> getTop() {
        return top;
    }

    /**
     * Returns true as soon as top has items, and otherwise checks head and then feed. A null list
     * and an empty list count the same. For example, top null, head empty and feed with 3 items
     * gives true, while all three null or empty gives false.
     */
    public boolean hasModuleData() {
        if (top == null || top.size() == 0) {
            if (head == null || head.size() == 0) { // 置顶内容
                return feed != null && feed.size() != 0; // 信息流内容
            }
        }
        return true;
    }

    public void setCursor(int cursor) {
        this.cursor = cursor;
    }

    public void setCursors(String cursors) {
        this.cursors = cursors;
    }

    public void setExt(ExtBean ext) {
        this.ext = ext;
    }

    public void setFeed(List<ModuleItemEntity> feed) {
        this.feed = feed;
    }

    public void setHead(List<ModuleItemEntity> head) {
        this.head = head;
    }

    public void setTop(List<ModuleItemEntity> top) {
        this.top = top;
    }

    /**
     * Implements Serializable, so with Java serialization every field value it holds must be
     * serializable too, or writing it fails.
     */
    public static class ExtBean implements Serializable {

        private HomeColumnsEntity channel_tabs;
        private FloatBtnEntity float_btn;
        /**
         * Starts at 1 rather than 0, so an instance whose value is never set reports 1.
         */
        private int content_type = 1;
        /**
         * tabs is a list of ColumnEditEntity and is kept apart from channel_tabs, which is a
         * single HomeColumnsEntity.
         */
        private List<ColumnEditEntity> tabs;
        private String title;
        private String share_title;
        private String share_url;
        private ForumPlateShareEntity share;
        /**
         * share and share_model share a type but have separate accessors, and neither falls back
         * to the other.
         */
        private ForumPlateShareEntity share_model;

        public HomeColumnsEntity getChannel_tabs() {
            return channel_tabs;
        }

        public int getContent_type() {
            return content_type;
        }

        public FloatBtnEntity getFloat_btn() {
            return float_btn;
        }

        public ForumPlateShareEntity getShare() {
            return share;
        }

        public ForumPlateShareEntity getShare_model() {
            return share_model;
        }

        public String getShare_title() {
            return share_title;
        }

        public String getShare_url() {
            return share_url;
        }

        public int getTab_align() {
            return tab_align;
        }

        public int getTab_align_style() {
            return tab_align_style;
        }

        public int getTab_position() {
            return tab_position;
        }

        public List<ColumnEditEntity> getTabs() {
            return tabs;
        }

        public String getTitle() {
            return title;
        }

        /**
         * These tab layout fields are declared after the getters that read them, which Java
         * allows. They read 0 until set.
         */
        private int tab_align;
        private int tab_align_style;
        private int tab_position;


        public void setChannel_tabs(HomeColumnsEntity channel_tabs) {
            this.channel_tabs = channel_tabs;
        }

        public void setContent_type(int content_type) {
            this.content_type = content_type;
        }

        public void setFloat_btn(FloatBtnEntity float_btn) {
            this.float_btn = float_btn;
        }

        public void setShare(ForumPlateShareEntity share) {
            this.share = share;
        }

        public void setShare_model(ForumPlateShareEntity share_model) {
            this.share_model = share_model;
        }

        public void setShare_title(String share_title) {
            this.share_title = share_title;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }

        public void setTab_align(int tab_align) {
            this.tab_align = tab_align;
        }

        public void setTab_align_style(int tab_align_style) {
            this.tab_align_style = tab_align_style;
        }

        public void setTab_position(int tab_position) {
            this.tab_position = tab_position;
        }

        public void setTabs(List<ColumnEditEntity> tabs) {
            this.tabs = tabs;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

}
