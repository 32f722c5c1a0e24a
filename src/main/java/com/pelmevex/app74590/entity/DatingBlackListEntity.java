/*
 * Holds one blacklisted user's numeric id, name and avatar, exposed through plain getters and
 * setters whose snake_case names match the fields.
 */
package com.pelmevex.app74590.entity;

/** A user on the dating blacklist. */
public class DatingBlackListEntity {
    private int user_id;
    private String username;
    private String avatar;

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
