/*
 * Holds one feed item in public fields, so code may read or write them directly as well as through
 * the few getters. The nested Video and Reply types hold its video and its replies.
 */
package com.pelmevex.app74590.entity.infoflowmodule;

import java.util.List;

/** An item of the feed ("pai"): its author, text, pictures or video, replies, or an ad's link. */
public class InfoFlowPaiEntity {
    public int id;
    public int user_id;
    public String nickname;
    public String avatar;
    public String content;
    public List<String> images;
    /**
     * video and images are separate fields; nothing here makes them exclusive or checks that
     * either is set.
     */
    public Video video;
    /**
     * is_ad and the to_type, to_id and to_url fields are stored as given, and nothing here ties
     * the to_ fields to is_ad.
     */
    public int is_ad;
    public int to_type;
    public int to_id;
    public String to_url;
    public int like_num;
    public int is_liked;
    public int reply_num;
    public List<Reply> replies;

    public int getId() {
        return id;
    }

    public int getIs_ad() {
        return is_ad;
    }

    public int getTo_type() {
        return to_type;
    }

    public int getTo_id() {
        return to_id;
    }

    public String getTo_url() {
        return to_url;
    }

    public Video getVideo() {
        return video;
    }

    public int getReply_num() {
        return reply_num;
    }

    /**
     * setReply_num changes only the count and does not add to or trim replies, so the two can
     * differ.
     */
    public void setReply_num(int reply_num) {
        this.reply_num = reply_num;
    }

    public List<Reply> getReplies() {
        return replies;
    }

    public static class Video {
        public String url;
        public String cover;

        public String getUrl() {
            return url;
        }
    }

    /** A reply under the item (to the item, or to another reply's author). */
    public static class Reply {
        public int id;
        public int user_id;
        public String nickname;
        /**
         * A reply_user_id of 0 is only the int default; nothing here gives it a meaning, and
         * reply_nickname is stored independently of it.
         */
        public int reply_user_id;
        public String reply_nickname;
        public String content;

        public int getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public int getReply_user_id() {
            return reply_user_id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setReply_user_id(int reply_user_id) {
            this.reply_user_id = reply_user_id;
        }

        public void setReply_nickname(String reply_nickname) {
            this.reply_nickname = reply_nickname;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
