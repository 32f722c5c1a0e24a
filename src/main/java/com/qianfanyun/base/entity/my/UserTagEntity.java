/*
 * Holds a user's badges as a list of text and background colour pairs.
 */
package com.qianfanyun.base.entity.my;

import java.util.ArrayList;
import java.util.List;

/** A user's badges (authentications), each a text on a coloured ground. */
public class UserTagEntity {
    /**
     * Starts as an empty list, so getGroups is non-null unless setGroups is given null.
     */
    private List<GroupsBean> groups = new ArrayList<>();

    public List<GroupsBean> getGroups() { return groups; }
    public void setGroups(List<GroupsBean> groups) { this.groups = groups; }

    public static class GroupsBean {
        private String text;
        /**
         * A colour held as a string, not a resource id.
         */
        private String bgcolor;

        public String getText() { return text; }
        public void setText(String text) { this.text = text; }
        public String getBgcolor() { return bgcolor; }
        public void setBgcolor(String bgcolor) { this.bgcolor = bgcolor; }
    }
}
