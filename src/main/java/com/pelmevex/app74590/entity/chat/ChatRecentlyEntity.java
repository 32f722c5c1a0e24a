/*
 * Serializable record of a chat contact holding an id, name, avatar, an integer chat type, a
 * letter and an integer selection flag. String getters substitute an empty string for null, so
 * callers can use the results without null checks. The int fields read 0 when never set.
 */
package com.pelmevex.app74590.entity.chat;

import java.io.Serializable;

/**
 * <b>Package:</b> com.pelmevex.app74590.entity.chat <br>
 */

public class ChatRecentlyEntity implements Serializable{

    private String uid;
    private String userAvatar;
    private String userName;
    private int chatType;
    private String letter;

    /**
     * 是否选中
     */
    private int isChoose;

    /**
     * This constructor takes the name before the avatar and leaves chatType at 0 and letter null.
     * getLetter then returns an empty string until setLetter is called.
     */
    public ChatRecentlyEntity(String uid, String userName, String userAvatar) {
        this.uid = uid;
        this.userName = userName;
        this.userAvatar = userAvatar;
    }

    public ChatRecentlyEntity(String uid, String userName, String userAvatar, int chatType) {
        this.uid = uid;
        this.userName = userName;
        this.userAvatar = userAvatar;
        this.chatType = chatType;
    }

    public String getUid() {
        return uid !=null?uid:"";
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUserAvatar() {
        return userAvatar !=null?userAvatar:"";
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public String getUserName() {
        return userName !=null?userName:"";
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getChatType() {
        return chatType;
    }

    public void setChatType(int chatType) {
        this.chatType = chatType;
    }

    public String getLetter() {
        return letter !=null?letter:"";
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public int getIsChoose() {
        return isChoose;
    }

    public void setIsChoose(int isChoose) {
        this.isChoose = isChoose;
    }
}
