package com.pelmevex.app74590.entity.live;

/** A bullet (barrage message) sent in a live room; play_time: ms since the live started. */
public class LiveBulletEntity {
    public Integer id;
    public Integer room_id;
    public String content;
    public Long play_time;
    public userBean user;
}
