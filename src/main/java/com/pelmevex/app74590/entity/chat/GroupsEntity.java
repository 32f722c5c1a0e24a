/*
 * Models one answer listing chat groups: a result code, a message text, and data wrapping the
 * group list. Each GroupsData entry carries a numeric gid and a separate string im_group_id, along
 * with name, description, cover and member count. is_max marks a full group. Object fields stay
 * null, and numbers zero, until set.
 */
package com.pelmevex.app74590.entity.chat;

import java.util.List;

/** A page of chat groups that the user may join. */
public class GroupsEntity {
    /**
     * ret and text sit at the top level beside data, so the result code can be checked before
     * reading the list.
     */
    private int ret;
    private String text;
    private GroupsList data;

    public int getRet() { return ret; }
    public void setRet(int ret) { this.ret = ret; }
    public String getText() { return text; }
    public void setText(String text) { this.text = text; }
    public GroupsList getData() { return data; }
    public void setData(GroupsList data) { this.data = data; }

    public static class GroupsList {
        private List<GroupsData> list;

        public List<GroupsData> getList() { return list; }
        public void setList(List<GroupsData> list) { this.list = list; }

        /** One group: is_max 1 when it has no room left. */
        public static class GroupsData {
            /**
             * gid and im_group_id are two separate identifiers, one an int and one a string;
             * nothing here links them.
             */
            private int gid;
            private String name;
            private String desc;
            private String cover;
            private String im_group_id;
            /**
             * An int flag rather than a boolean, with 1 meaning the group is full. members holds
             * the current member count.
             */
            private int is_max;
            private int members;

            public int getGid() { return gid; }
            public void setGid(int gid) { this.gid = gid; }
            public String getName() { return name; }
            public void setName(String name) { this.name = name; }
            public String getDesc() { return desc; }
            public void setDesc(String desc) { this.desc = desc; }
            public String getCover() { return cover; }
            public void setCover(String cover) { this.cover = cover; }
            public String getIm_group_id() { return im_group_id; }
            public void setIm_group_id(String im_group_id) { this.im_group_id = im_group_id; }
            public int getIs_max() { return is_max; }
            public void setIs_max(int is_max) { this.is_max = is_max; }
            public int getMembers() { return members; }
            public void setMembers(int members) { this.members = members; }
        }
    }
}
