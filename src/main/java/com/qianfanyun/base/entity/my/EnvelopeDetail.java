/*
 * The detail page is held in three groups of plain fields. The first is cover and brand. The
 * second is a story with title, description, type and picture items. The third is an award given
 * as name parts, a sub name, a description and an empty-notice text, with an AwardCoupon for a
 * coupon award. Every type here implements Serializable, including MyImage and AwardCoupon, so the
 * whole object can pass through Java serialization. Accessors store and return values as they are;
 * story_items and award_coupon start null.
 */
package com.qianfanyun.base.entity.my;

import java.io.Serializable;
import java.util.List;

/**
 * A reward red packet as its detail page shows it: the cover and brand, the story pictures, and the
 * award (an amount, or a coupon). status 7: expired.
 */
public class EnvelopeDetail implements Serializable {
    private String cover;
    /**
     * custom_cover is stored apart from cover, and the class ties no logic between them.
     */
    private int custom_cover;
    /**
     * Values other than the one named above are stored without checks.
     */
    private int status;
    private String link;
    private String foot;
    /**
     * Named in camel case, unlike the other fields, and its accessors follow that spelling.
     */
    private String packetName;
    private String brand_name;
    private String brand_logo;
    private String brand_desc;
    private String story_title;
    private String story_desc;
    private int story_type;
    /**
     * Null until set. Each item is a MyImage whose url is a public field.
     */
    private List<MyImage> story_items;
    /**
     * award_name, award_name_unit and award_name_middle are kept apart and never joined here, so
     * any combined award text is built by the caller.
     */
    private String award_name;
    private String award_name_unit;
    private String award_name_middle;
    private String award_sub_name;
    private String award_desc;
    private String award_empty_notice;
    /**
     * Null until set, so a caller must check it before reading the coupon's fields.
     */
    private AwardCoupon award_coupon;

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getCustom_cover() {
        return custom_cover;
    }

    public void setCustom_cover(int custom_cover) {
        this.custom_cover = custom_cover;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getFoot() {
        return foot;
    }

    public void setFoot(String foot) {
        this.foot = foot;
    }

    public String getPacketName() {
        return packetName;
    }

    public void setPacketName(String packetName) {
        this.packetName = packetName;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public String getBrand_logo() {
        return brand_logo;
    }

    public void setBrand_logo(String brand_logo) {
        this.brand_logo = brand_logo;
    }

    public String getBrand_desc() {
        return brand_desc;
    }

    public void setBrand_desc(String brand_desc) {
        this.brand_desc = brand_desc;
    }

    public String getStory_title() {
        return story_title;
    }

    public void setStory_title(String story_title) {
        this.story_title = story_title;
    }

    public String getStory_desc() {
        return story_desc;
    }

    public void setStory_desc(String story_desc) {
        this.story_desc = story_desc;
    }

    public int getStory_type() {
        return story_type;
    }

    public void setStory_type(int story_type) {
        this.story_type = story_type;
    }

    public List<MyImage> getStory_items() {
        return story_items;
    }

    public void setStory_items(List<MyImage> story_items) {
        this.story_items = story_items;
    }

    public String getAward_name() {
        return award_name;
    }

    public void setAward_name(String award_name) {
        this.award_name = award_name;
    }

    public String getAward_name_unit() {
        return award_name_unit;
    }

    public void setAward_name_unit(String award_name_unit) {
        this.award_name_unit = award_name_unit;
    }

    public String getAward_name_middle() {
        return award_name_middle;
    }

    public void setAward_name_middle(String award_name_middle) {
        this.award_name_middle = award_name_middle;
    }

    public String getAward_sub_name() {
        return award_sub_name;
    }

    public void setAward_sub_name(String award_sub_name) {
        this.award_sub_name = award_sub_name;
    }

    public String getAward_desc() {
        return award_desc;
    }

    public void setAward_desc(String award_desc) {
        this.award_desc = award_desc;
    }

    public String getAward_empty_notice() {
        return award_empty_notice;
    }

    public void setAward_empty_notice(String award_empty_notice) {
        this.award_empty_notice = award_empty_notice;
    }

    public AwardCoupon getAward_coupon() {
        return award_coupon;
    }

    public void setAward_coupon(AwardCoupon award_coupon) {
        this.award_coupon = award_coupon;
    }

    /**
     * The coupon award: type, name, cash and remark texts, expiry text, store icon and
     * user_coupon_id. cash is a String, so any arithmetic on it needs parsing first.
     */
    public static class AwardCoupon implements Serializable {
        private int type;
        private String name;
        private String cash;
        private String remark;
        private String expire_text;
        private String store_icon;
        /**
         * An int that reads 0 until set.
         */
        private int user_coupon_id;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCash() {
            return cash;
        }

        public void setCash(String cash) {
            this.cash = cash;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getExpire_text() {
            return expire_text;
        }

        public void setExpire_text(String expire_text) {
            this.expire_text = expire_text;
        }

        public String getStore_icon() {
            return store_icon;
        }

        public void setStore_icon(String store_icon) {
            this.store_icon = store_icon;
        }

        public int getUser_coupon_id() {
            return user_coupon_id;
        }

        public void setUser_coupon_id(int user_coupon_id) {
            this.user_coupon_id = user_coupon_id;
        }
    }

    /**
     * Has no getter or setter. Callers read and write url directly, and it stays null until set.
     */
    public static class MyImage implements Serializable {
        public String url;
    }
}
