/*
 * Maps one page of rewards: the class extends BaseEntity, typed with a list of
 * MyRewardBalanceData, and each record points to a nested UserEntity for the person who gave the
 * reward. What a reward was given for is told by sourcetype together with sourceid and sourcelink.
 * Every field is private and is reached through plain getters and setters.
 */
package com.pelmevex.app74590.entity.my;

import com.qianfanyun.base.entity.BaseEntity;

import java.util.List;

/**
 * One page of the rewards the user was given (wallet/reward-list): who gave it, for what (sourcetype 1
 * a thread, 2 a feed post, 3 a web page) and how much.
 */
public class MyRewardBalanceEntity extends BaseEntity<List<MyRewardBalanceEntity.MyRewardBalanceData>> {

    /**
     * One reward record. amount and date stay as the strings received, so callers format or parse
     * them.
     */
    public static class MyRewardBalanceData {
        private UserEntity user;
        private String date;
        private String desc;
        private String amount;
        /**
         * sourcetype decides what sourceid and sourcelink refer to, using the codes listed on the
         * class; because it is an int, an absent value reads as 0, which is none of those codes.
         */
        private int sourcetype;
        private int sourceid;
        private String sourcelink;

        public UserEntity getUser() {
            return user;
        }

        public void setUser(UserEntity user) {
            this.user = user;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public int getSourcetype() {
            return sourcetype;
        }

        public void setSourcetype(int sourcetype) {
            this.sourcetype = sourcetype;
        }

        public int getSourceid() {
            return sourceid;
        }

        public void setSourceid(int sourceid) {
            this.sourceid = sourceid;
        }

        public String getSourcelink() {
            return sourcelink;
        }

        public void setSourcelink(String sourcelink) {
            this.sourcelink = sourcelink;
        }
    }

    /**
     * The giver as the reward list shows them. is_vip is an int flag rather than a boolean.
     */
    public static class UserEntity {
        private String avatar;
        private String username;
        private int is_vip;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public int getIs_vip() {
            return is_vip;
        }

        public void setIs_vip(int is_vip) {
            this.is_vip = is_vip;
        }
    }
}
