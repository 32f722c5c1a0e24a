/*
 * Holds the header of a home page as plain fields: a nested User with its profile and flags, and
 * the fan and follow counts beside it. Getters and setters pass values through unchanged, with no
 * checks or defaults.
 */
package com.qianfanyun.base.entity.my;

/** The header module of a user's home page: the user and the counts shown under the name. */
public class PersonHeadItemEntity {
    private User user;
    /**
     * Both counts are held as strings, so they are shown as received and are null until set.
     */
    private String fans;
    private String follows;

    public User getUser() { return user; }
    public void setUser(User user) { this.user = user; }
    public String getFans() { return fans; }
    public void setFans(String fans) { this.fans = fans; }
    public String getFollows() { return follows; }
    public void setFollows(String follows) { this.follows = follows; }

    public static class User {
        private int uid;
        private String username;
        private String avatar;
        private String signature;
        private int gender;
        /**
         * is_vip and is_followed are ints rather than booleans, so readers compare them against
         * values; like uid and gender, they are 0 until set.
         */
        private int is_vip;
        private int is_followed;

        public int getUid() { return uid; }
        public void setUid(int uid) { this.uid = uid; }
        public String getUsername() { return username; }
        public void setUsername(String username) { this.username = username; }
        public String getAvatar() { return avatar; }
        public void setAvatar(String avatar) { this.avatar = avatar; }
        public String getSignature() { return signature; }
        public void setSignature(String signature) { this.signature = signature; }
        public int getGender() { return gender; }
        public void setGender(int gender) { this.gender = gender; }
        public int getIs_vip() { return is_vip; }
        public void setIs_vip(int is_vip) { this.is_vip = is_vip; }
        public int getIs_followed() { return is_followed; }
        public void setIs_followed(int is_followed) { this.is_followed = is_followed; }
    }
}
