package com.pelmevex.app74590.entity.live;

/** A gift sent in a live room: its sender, the hint shown ("送出 玫瑰"), the count and the gift's picture. */
public class LiveGiftEntity {
    public Integer id;
    public Integer room_id;
    public userBean send_user;
    public String send_hint;
    public Long num;
    public String cover;
}
