package com.pelmevex.app74590.entity.live;

import java.util.List;

/** A user as the live rooms and the video pages show one: the sender of a bullet or a gift, a viewer. */
public class userBean {
    public Integer uid;
    public Integer user_id;
    public String avatar;
    public String username;
    public Tags tags;
    public String level;
    public Integer gender;
    public Integer is_follow;
    public Integer is_vip;
    public String sign;
    public String gift_num;

    public userBean() {
    }

    public userBean(Integer uid, Integer user_id, String avatar, String username, Tags tags, String level,
                    Integer gender, Integer is_follow, Integer is_vip, String sign, String gift_num) {
        this.uid = uid;
        this.user_id = user_id;
        this.avatar = avatar;
        this.username = username;
        this.tags = tags;
        this.level = level;
        this.gender = gender;
        this.is_follow = is_follow;
        this.is_vip = is_vip;
        this.sign = sign;
        this.gift_num = gift_num;
    }

    /** The user's tags: the user groups (the first is the level, e.g. "LV3"). */
    public static class Tags {
        public List<Group> groups;
    }

    public static class Group {
        public String text;
    }
}
