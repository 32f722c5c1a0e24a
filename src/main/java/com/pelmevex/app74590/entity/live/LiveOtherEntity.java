package com.pelmevex.app74590.entity.live;

/** Any other event of a live room (a viewer came in, the live ended): the room's state after it. */
public class LiveOtherEntity {
    public Integer room_id;
    public String action;
    public Integer status;
    public String watch_num;
    public String hot;
}
