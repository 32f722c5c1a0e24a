/*
 * A plain data holder with getters and setters over three fields and no checks; nickname starts
 * null and userId 0 until set.
 */
package com.pelmevex.app74590.wedgit;

/** A user mentioned in a text: shown as prefix + nickname. */
public class MentionEntity {
    private String prefix = "@";
    private String nickname;
    private int userId;

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
