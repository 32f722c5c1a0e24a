/*
 * Holds one comment and, through items, its replies as further PaiReplyEntity objects of the same
 * shape, so a comment tree nests as deep as the data goes. Fields pass through getters and setters
 * unchanged.
 */
package com.qianfanyun.base.entity.pai.newpai;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One comment: its author, text, attached images, reply count (a string) and the first replies to
 * it (items).
 */
public class PaiReplyEntity implements Serializable {
    private int id;
    private int user_id;
    private String nickname;
    private String content;
    /**
     * Defaults to the string "0", so a comment sent without a count still reads as zero rather
     * than null.
     */
    private String reply_num = "0";
    /**
     * Null until set, unlike items, so readers must check it before iterating.
     */
    private List<String> attaches;
    /**
     * Starts empty, so a comment with no replies gives an empty list unless setItems is given
     * null.
     */
    private List<PaiReplyEntity> items = new ArrayList<>();

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getReply_num() {
        return reply_num;
    }

    public void setReply_num(String reply_num) {
        this.reply_num = reply_num;
    }

    public List<String> getAttaches() {
        return attaches;
    }

    public void setAttaches(List<String> attaches) {
        this.attaches = attaches;
    }

    public List<PaiReplyEntity> getItems() {
        return items;
    }

    public void setItems(List<PaiReplyEntity> items) {
        this.items = items;
    }
}
