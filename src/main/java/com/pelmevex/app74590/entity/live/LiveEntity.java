package com.pelmevex.app74590.entity.live;

/**
 * A live room: its streamer, the push address (the streamer's), the room's state (status 1 live, 2 ended),
 * its counts, and the summary of a finished live (gift_num, live_num: the streamer's lives so far).
 */
public class LiveEntity {
    public Integer id;
    public String title;
    public String cover;
    public Integer status;
    public String push_stream;
    public String play_url;
    public String ws_url;
    public userBean user;
    public String watch_num;
    public String hot;
    public String gift_num;
    public Integer live_num;
    public Long start_time;
    public Integer live_type;

    public String getPush_stream() {
        return push_stream;
    }
}
