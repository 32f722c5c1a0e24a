package com.pelmevex.app74590.entity.chat;

import java.io.Serializable;

/** A contact picked to be named (@) in a post: the user's id and nickname. */
public class ContactsDetailEntity implements Serializable {
    private int user_id;
    private String nickname;

    public int getUser_id() { return user_id; }
    public void setUser_id(int user_id) { this.user_id = user_id; }
    public String getNickname() { return nickname; }
    public void setNickname(String nickname) { this.nickname = nickname; }
}
