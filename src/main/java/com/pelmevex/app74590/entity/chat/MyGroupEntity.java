/*
 * Holds the user's groups as data.list, each item with a numeric gid, a name and a cover. Reaching
 * an item passes through two levels, data and then list, and either may be null.
 */
package com.pelmevex.app74590.entity.chat;

import java.util.List;

/** The user's chat groups. */
public class MyGroupEntity {
    private MyGroupList data;

    public MyGroupList getData() { return data; }
    public void setData(MyGroupList data) { this.data = data; }

    public static class MyGroupList {
        private List<MyGroupData> list;

        public List<MyGroupData> getList() { return list; }
        public void setList(List<MyGroupData> list) { this.list = list; }

        /**
         * Carries fewer fields than GroupsData: no description, IM id, member count or full flag.
         */
        public static class MyGroupData {
            private int gid;
            private String name;
            private String cover;

            public int getGid() { return gid; }
            public void setGid(int gid) { this.gid = gid; }
            public String getName() { return name; }
            public void setName(String name) { this.name = name; }
            public String getCover() { return cover; }
            public void setCover(String cover) { this.cover = cover; }
        }
    }
}
