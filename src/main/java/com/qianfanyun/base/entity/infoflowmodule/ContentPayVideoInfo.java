/*
 * A serializable record of one video: an id, text fields, counts, a like flag, a tag type, a
 * time-out string, an attached Attach and a playback position. The nested Attach is Serializable
 * too, which a non-null attach needs for the whole object to serialize. Every setter stores its
 * argument unchanged.
 */
package com.qianfanyun.base.entity.infoflowmodule;

import java.io.Serializable;

/**
 * One paid-content video as the server lists it (also imported as
 * com.pelmevex.app74590.entity.infoflowmodule.ContentPayVideoInfo). Counts are strings; tag_type 1
 * marks a paid video; attach holds the cover and, when the user may watch it, the play url.
 */
public class ContentPayVideoInfo implements Serializable {
    private int id;
    private String title;
    private String description;
    private String url;
    /**
     * view_num, reply_num and like_num are strings, so arithmetic such as bumping like_num after a
     * like needs parsing and handling of null or non-digit text.
     */
    private String view_num;
    private String reply_num;
    private String like_num;
    private boolean is_like;
    private int tag_type;
    /**
     * A String; nothing here parses it or compares it with a clock.
     */
    private String time_out;
    /**
     * Null until set, so reading getAttach().getPlay_url() needs a null check on attach first.
     */
    private Attach attach;
    /**
     * A long with no unit fixed here; it starts at 0 and is the only field not in the server's
     * snake_case naming.
     */
    private long currentProgress;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getView_num() {
        return view_num;
    }

    public void setView_num(String view_num) {
        this.view_num = view_num;
    }

    public String getReply_num() {
        return reply_num;
    }

    public void setReply_num(String reply_num) {
        this.reply_num = reply_num;
    }

    public String getLike_num() {
        return like_num;
    }

    public void setLike_num(String like_num) {
        this.like_num = like_num;
    }

    public boolean getIs_like() {
        return is_like;
    }

    public void setIs_like(boolean is_like) {
        this.is_like = is_like;
    }

    public int getTag_type() {
        return tag_type;
    }

    public void setTag_type(int tag_type) {
        this.tag_type = tag_type;
    }

    public String getTime_out() {
        return time_out;
    }

    public void setTime_out(String time_out) {
        this.time_out = time_out;
    }

    public Attach getAttach() {
        return attach;
    }

    public void setAttach(Attach attach) {
        this.attach = attach;
    }

    public long getCurrentProgress() {
        return currentProgress;
    }

    public void setCurrentProgress(long currentProgress) {
        this.currentProgress = currentProgress;
    }

    /** The video's files: the cover (origin_url) and the play url (empty while the video is locked). */
    public static class Attach implements Serializable {
        /**
         * Both strings are stored as given; nothing here checks that play_url is non-empty before
         * a caller plays it.
         */
        private String origin_url;
        private String play_url;

        public String getOrigin_url() {
            return origin_url;
        }

        public void setOrigin_url(String origin_url) {
            this.origin_url = origin_url;
        }

        public String getPlay_url() {
            return play_url;
        }

        public void setPlay_url(String play_url) {
            this.play_url = play_url;
        }
    }
}
