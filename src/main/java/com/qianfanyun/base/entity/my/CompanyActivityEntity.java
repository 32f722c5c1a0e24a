/*
 * The home page reply is wrapped in a data holder. DataEntity carries the module lists and the
 * basic relation fields, and its ext points to ExtItemEntity. ExtItemEntity repeats the follow and
 * blacklist flags and adds the viewed user, a share card, tabs and privacy settings. No method
 * computes anything. The lists and the privacy object start as empty instances, while data, ext,
 * user and share start null, so code handling a reply with only the basic fields must check ext
 * before reading through it.
 */
package com.qianfanyun.base.entity.my;

import com.qianfanyun.base.entity.PrivacyEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * A user's home page as the server sends it (user/home): the header modules (top, head), what the page
 * shows and how the viewer stands to the user (ext). For a private profile (ret 10006) only the basic
 * fields of DataEntity are filled.
 */
public class CompanyActivityEntity {
    /**
     * Null until set, so callers check it before reaching any page field.
     */
    private DataEntity data;

    public DataEntity getData() { return data; }
    public void setData(DataEntity data) { this.data = data; }

    public static class DataEntity {
        /**
         * top and head start as empty lists, so an unfilled reply yields no modules rather than
         * null. A setter can still store null here.
         */
        private List<ModuleItemEntity> top = new ArrayList<>();
        private List<ModuleItemEntity> head = new ArrayList<>();
        /**
         * Stays null when a reply fills only the basic fields below, so reading ext.getTabs()
         * without a check would throw in that case.
         */
        private ExtItemEntity ext;
        /**
         * These five basic fields stay readable even without ext. is_follow, is_be_followed and
         * in_blacklist also exist in ExtItemEntity; the two copies are separate fields that
         * nothing here keeps in step.
         */
        private int user_id;
        private String username;
        private int is_follow;
        private int is_be_followed;
        private int in_blacklist;

        public List<ModuleItemEntity> getTop() { return top; }
        public void setTop(List<ModuleItemEntity> top) { this.top = top; }
        public List<ModuleItemEntity> getHead() { return head; }
        public void setHead(List<ModuleItemEntity> head) { this.head = head; }
        public ExtItemEntity getExt() { return ext; }
        public void setExt(ExtItemEntity ext) { this.ext = ext; }
        public int getUser_id() { return user_id; }
        public void setUser_id(int user_id) { this.user_id = user_id; }
        public String getUsername() { return username; }
        public void setUsername(String username) { this.username = username; }
        public int getIs_follow() { return is_follow; }
        public void setIs_follow(int is_follow) { this.is_follow = is_follow; }
        public int getIs_be_followed() { return is_be_followed; }
        public void setIs_be_followed(int is_be_followed) { this.is_be_followed = is_be_followed; }
        public int getIn_blacklist() { return in_blacklist; }
        public void setIn_blacklist(int in_blacklist) { this.in_blacklist = in_blacklist; }
    }

    /**
     * Declared beside DataEntity, not inside it, and reached only through DataEntity's ext field.
     */
    public static class ExtItemEntity {
        private UserInfo user;
        private int is_user;
        private int is_logoff;
        private int is_follow;
        private int is_be_followed;
        private int in_blacklist;
        /**
         * in_her_blacklist is a separate flag from in_blacklist; each is set and read on its own.
         */
        private int in_her_blacklist;
        private int is_service_account;
        private int is_join_meet;
        private String remark_name;
        /**
         * Null until set, unlike tabs and home_page_privacy, so the share card needs a null check.
         */
        private ShareBean share;
        /**
         * Starts empty, so a page without tabs gives an empty list. getTabs returns this same
         * list.
         */
        private List<TabsBean> tabs = new ArrayList<>();
        /**
         * Starts as a new PrivacyEntity rather than null, so getHome_page_privacy returns an
         * object even when nothing was set. What those default values mean is decided inside
         * PrivacyEntity.
         */
        private PrivacyEntity home_page_privacy = new PrivacyEntity();

        public UserInfo getUser() { return user; }
        public void setUser(UserInfo user) { this.user = user; }
        public int getIs_user() { return is_user; }
        public void setIs_user(int is_user) { this.is_user = is_user; }
        public int getIs_logoff() { return is_logoff; }
        public void setIs_logoff(int is_logoff) { this.is_logoff = is_logoff; }
        public int getIs_follow() { return is_follow; }
        public void setIs_follow(int is_follow) { this.is_follow = is_follow; }
        public int getIs_be_followed() { return is_be_followed; }
        public void setIs_be_followed(int is_be_followed) { this.is_be_followed = is_be_followed; }
        public int getIn_blacklist() { return in_blacklist; }
        public void setIn_blacklist(int in_blacklist) { this.in_blacklist = in_blacklist; }
        public int getIn_her_blacklist() { return in_her_blacklist; }
        public void setIn_her_blacklist(int in_her_blacklist) { this.in_her_blacklist = in_her_blacklist; }
        public int getIs_service_account() { return is_service_account; }
        public void setIs_service_account(int is_service_account) { this.is_service_account = is_service_account; }
        public int getIs_join_meet() { return is_join_meet; }
        public void setIs_join_meet(int is_join_meet) { this.is_join_meet = is_join_meet; }
        public String getRemark_name() { return remark_name; }
        public void setRemark_name(String remark_name) { this.remark_name = remark_name; }
        public ShareBean getShare() { return share; }
        public void setShare(ShareBean share) { this.share = share; }
        public List<TabsBean> getTabs() { return tabs; }
        public void setTabs(List<TabsBean> tabs) { this.tabs = tabs; }
        public PrivacyEntity getHome_page_privacy() { return home_page_privacy; }
        public void setHome_page_privacy(PrivacyEntity home_page_privacy) { this.home_page_privacy = home_page_privacy; }

        /**
         * The viewed user's id, name, avatar and hx_id, stored as set. user_id is an int and
         * starts at 0.
         */
        public static class UserInfo {
            private int user_id;
            private String username;
            private String avatar;
            private String hx_id;

            public int getUser_id() { return user_id; }
            public void setUser_id(int user_id) { this.user_id = user_id; }
            public String getUsername() { return username; }
            public void setUsername(String username) { this.username = username; }
            public String getAvatar() { return avatar; }
            public void setAvatar(String avatar) { this.avatar = avatar; }
            public String getHx_id() { return hx_id; }
            public void setHx_id(String hx_id) { this.hx_id = hx_id; }
        }

        /**
         * The share card's title, content, url, pic and direct. All are strings stored without
         * checks and null until set.
         */
        public static class ShareBean {
            private String title;
            private String content;
            private String url;
            private String pic;
            private String direct;

            public String getTitle() { return title; }
            public void setTitle(String title) { this.title = title; }
            public String getContent() { return content; }
            public void setContent(String content) { this.content = content; }
            public String getUrl() { return url; }
            public void setUrl(String url) { this.url = url; }
            public String getPic() { return pic; }
            public void setPic(String pic) { this.pic = pic; }
            public String getDirect() { return direct; }
            public void setDirect(String direct) { this.direct = direct; }
        }

        /** A tab of the page: 1, 4, 5 lists of posts, 2 the album, 3 the data, 6 a web page. */
        public static class TabsBean {
            /**
             * type chooses among the tab kinds listed above; a value outside that list has no
             * meaning given in this class. text and url are stored as set, whatever the type.
             */
            private int type;
            private String text;
            private String url;

            public int getType() { return type; }
            public void setType(int type) { this.type = type; }
            public String getText() { return text; }
            public void setText(String text) { this.text = text; }
            public String getUrl() { return url; }
            public void setUrl(String url) { this.url = url; }
        }
    }
}
