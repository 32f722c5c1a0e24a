package com.qianfanyun.base.entity.my;

import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;

import java.util.ArrayList;
import java.util.List;

/** A page of a user's works (user/articles): the modules of the page, the user, the cursor of the next page. */
public class PayListEntity {

    public static class DataEntity {
        private int cursor;
        private UserEntity ext;
        private List<ModuleItemEntity> feed = new ArrayList<>();

        public int getCursor() { return cursor; }
        public void setCursor(int cursor) { this.cursor = cursor; }
        public UserEntity getExt() { return ext; }
        public void setExt(UserEntity ext) { this.ext = ext; }
        public List<ModuleItemEntity> getFeed() { return feed; }
        public void setFeed(List<ModuleItemEntity> feed) { this.feed = feed; }

        /** Whether the page has any works (else there are no more). */
        public boolean hasModuleData() {
            return feed != null && !feed.isEmpty();
        }

        public static class UserEntity {
            private String icon;
            private String username;

            public String getIcon() { return icon; }
            public void setIcon(String icon) { this.icon = icon; }
            public String getUsername() { return username; }
            public void setUsername(String username) { this.username = username; }
        }
    }
}
