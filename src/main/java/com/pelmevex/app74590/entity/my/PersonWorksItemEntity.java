/*
 * Holds the cells of a profile's counters strip as a list of NumsEntity; each cell is a bundle of
 * strings plus an int badge flag, read through getters and setters.
 */
package com.pelmevex.app74590.entity.my;

import java.util.List;

/** A profile's counters strip: one cell per kind of work (title, count, icon, badge, the link it opens). */
public class PersonWorksItemEntity {
    /**
     * nums has no initial value, so it is null until it is set.
     */
    private List<NumsEntity> nums;

    public List<NumsEntity> getNums() { return nums; }
    public void setNums(List<NumsEntity> nums) { this.nums = nums; }

    public static class NumsEntity {
        private String title;
        private String sub_title;
        private String num;
        private String icon;
        /**
         * mark_show is an int flag for the badge, and it reads 0 when the field is absent.
         */
        private int mark_show;
        private String direct;

        public String getTitle() { return title; }
        public void setTitle(String title) { this.title = title; }
        public String getSub_title() { return sub_title; }
        public void setSub_title(String sub_title) { this.sub_title = sub_title; }
        public String getNum() { return num; }
        public void setNum(String num) { this.num = num; }
        public String getIcon() { return icon; }
        public void setIcon(String icon) { this.icon = icon; }
        public int getMark_show() { return mark_show; }
        public void setMark_show(int mark_show) { this.mark_show = mark_show; }
        public String getDirect() { return direct; }
        public void setDirect(String direct) { this.direct = direct; }
    }
}
