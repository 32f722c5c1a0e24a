/*
 * Holds one meet record: its int id and the other user's profile in the nested UserData. The
 * profile keeps the user id, age and height as strings, and the flags and gender as ints. Every
 * member is a plain getter or setter, and data stays null until set.
 */
package com.pelmevex.app74590.entity;

/** A meet record of the signed-in user's lists: its id and the other user. */
public class MeetRecordListUserEntity {
    private int id;
    private UserData data;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public UserData getData() {
        return data;
    }

    public void setData(UserData data) {
        this.data = data;
    }

    public static class UserData {
        /**
         * user_id is a String here, while the outer record id is an int.
         */
        private String user_id;
        private String username;
        private String avatar;
        /**
         * The VIP and online flags are ints, not booleans. The getters is_vip() and is_online()
         * return the raw number, so any check against them is a numeric comparison.
         */
        private int is_vip;
        private int is_online;
        private String last_login;
        private int gender;
        /**
         * Age, height and education are strings, so they can hold any text and nothing here parses
         * them as numbers.
         */
        private String age;
        private String height;
        private String education;

        public String getUser_id() { return user_id; }
        public void setUser_id(String user_id) { this.user_id = user_id; }
        public String getUsername() { return username; }
        public void setUsername(String username) { this.username = username; }
        public String getAvatar() { return avatar; }
        public void setAvatar(String avatar) { this.avatar = avatar; }
        public int is_vip() { return is_vip; }
        public void setIs_vip(int is_vip) { this.is_vip = is_vip; }
        public int is_online() { return is_online; }
        public void setIs_online(int is_online) { this.is_online = is_online; }
        public String getLast_login() { return last_login; }
        public void setLast_login(String last_login) { this.last_login = last_login; }
        public int getGender() { return gender; }
        public void setGender(int gender) { this.gender = gender; }
        public String getAge() { return age; }
        public void setAge(String age) { this.age = age; }
        public String getHeight() { return height; }
        public void setHeight(String height) { this.height = height; }
        public String getEducation() { return education; }
        public void setEducation(String education) { this.education = education; }
    }
}
