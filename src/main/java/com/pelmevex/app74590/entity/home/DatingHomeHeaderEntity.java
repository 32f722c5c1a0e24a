/*
 * Holds one dating user for the lists as plain properties. age, height, job and education start as
 * empty strings rather than null, while user_id, username and avatar start as null.
 */
package com.pelmevex.app74590.entity.home;

/** A dating user as the dating lists show them: who they are, their details, VIP, hot tag, online. */
public class DatingHomeHeaderEntity {
    private String user_id;
    private String username;
    private String avatar;
    /**
     * These four start as "", so a missing value shows as blank text. A setter call with null
     * still replaces it with null.
     */
    private String age = "";
    private String height = "";
    private String job = "";
    private int is_vip;
    private int is_online;
    private int hot_tag;
    private int gender;
    private String education = "";

    public String getUser_id() { return user_id; }
    public void setUser_id(String user_id) { this.user_id = user_id; }
    public String getUsername() { return username; }
    public void setUsername(String username) { this.username = username; }
    public String getAvatar() { return avatar; }
    public void setAvatar(String avatar) { this.avatar = avatar; }
    public String getAge() { return age; }
    public void setAge(String age) { this.age = age; }
    public String getHeight() { return height; }
    public void setHeight(String height) { this.height = height; }
    public String getJob() { return job; }
    public void setJob(String job) { this.job = job; }
    /**
     * Under JavaBeans naming these are not getters (the getter would be getIs_vip), so to bean
     * tools the is_vip and is_online properties read as write-only.
     */
    public int is_vip() { return is_vip; }
    public void setIs_vip(int is_vip) { this.is_vip = is_vip; }
    public int is_online() { return is_online; }
    public void setIs_online(int is_online) { this.is_online = is_online; }
    /** 1: a man. */
    public int getGender() { return gender; }
    public void setGender(int gender) { this.gender = gender; }
    public String getEducation() { return education; }
    public void setEducation(String education) { this.education = education; }
    /** 1 or 2: the user's hot tag (popular, new). */
    public int getHot_tag() { return hot_tag; }
    public void setHot_tag(int hot_tag) { this.hot_tag = hot_tag; }
}
