/*
 * Carries three int flags that describe the signed-in user's relation to another user, each read
 * and set through its own getter and setter.
 */
package com.pelmevex.app74590.entity.my;

/** The relation between the signed-in user and another: follows, is followed, blacklisted. */
public class ResultUserCheckRelationEntity {
    /**
     * Each flag is a primitive int, so an absent field reads as 0.
     */
    private int is_follow;
    private int is_be_followed;
    private int in_blacklist;

    public int getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }

    public int getIs_be_followed() {
        return is_be_followed;
    }

    public void setIs_be_followed(int is_be_followed) {
        this.is_be_followed = is_be_followed;
    }

    public int getIn_blacklist() {
        return in_blacklist;
    }

    public void setIn_blacklist(int in_blacklist) {
        this.in_blacklist = in_blacklist;
    }
}
