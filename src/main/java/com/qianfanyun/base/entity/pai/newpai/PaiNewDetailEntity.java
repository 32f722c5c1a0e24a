/*
 * Holds one page of the short-video pager as plain fields: the item's type and target, its text,
 * counts and like state, reward and reply settings, a link, its author, attachments, tags, place,
 * a GdtAdEntity and two view flags. Two fields have non-zero defaults, type 127 and like_enable 1,
 * so an item built without them counts as a video that can be liked. likeEnable is the only method
 * that derives a value. Serializing the object succeeds only when the objects it holds are
 * Serializable too.
 */
package com.qianfanyun.base.entity.pai.newpai;

import com.qianfanyun.base.entity.common.CommonAttachEntity;
import com.qianfanyun.base.entity.common.CommonUserEntity;
import com.qianfanyun.base.entity.gdt.GdtAdEntity;
import com.qianfanyun.base.entity.pai.TopicEntity;

import java.io.Serializable;
import java.util.List;

/**
 * The detail of a pai post, held by CustomPostEntity: one page of the short-video pager (type 127 a video,
 * 501 an ad; target_type 1 a thread, 2 a feed item).
 */
public class PaiNewDetailEntity implements Serializable {
    /**
     * Defaults to 127, so a detail that never has setType called is taken as a video page, not an
     * ad page (501).
     */
    private int type = 127;
    /**
     * target_id and target_type together name the item the page shows; both are 0 until set, and 0
     * is neither listed target type.
     */
    private int target_id;
    private int target_type;
    private int status;
    private String content;
    private int reply_num;
    private int like_num;
    /**
     * An int flag, not a boolean; 0 until set.
     */
    private int is_liked;
    /**
     * Defaults to 1, so likeEnable is true until the server sends another value; for example, 0 or
     * 2 both make likeEnable false, because only exactly 1 passes.
     */
    private int like_enable = 1;
    private int reward_mode;
    private String reward_str;
    /**
     * reward_list, attaches and tags start null, so readers must check them before iterating.
     */
    private List<CommonUserEntity> reward_list;
    private int reply_anonymous_type;
    private String reply_url;
    private int forum_id;
    private int from;
    private int has_package;
    private String ip_location;
    /**
     * link_icon, link_text and link_url are three separate strings; nothing here checks that they
     * are set together.
     */
    private String link_icon;
    private String link_text;
    private String link_url;
    private CommonUserEntity author;
    private List<CommonAttachEntity> attaches;
    private List<TopicEntity.DataEntity> tags;
    /**
     * location and gdtAdEntity are null until set.
     */
    private LocationEntity location;
    private GdtAdEntity gdtAdEntity;
    /**
     * expand and fullVideo are plain booleans, false until set; no method here reads them.
     */
    private boolean expand;
    private boolean fullVideo;

    /**
     * Each getter and setter below passes its field through unchanged with no range check, so a
     * setter can put any int into type or target_type.
     */
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public int getTarget_id() { return target_id; }
    public void setTarget_id(int target_id) { this.target_id = target_id; }
    public int getTarget_type() { return target_type; }
    public void setTarget_type(int target_type) { this.target_type = target_type; }
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public int getReply_num() { return reply_num; }
    public void setReply_num(int reply_num) { this.reply_num = reply_num; }
    public int getLike_num() { return like_num; }
    public void setLike_num(int like_num) { this.like_num = like_num; }
    public int getIs_liked() { return is_liked; }
    public void setIs_liked(int is_liked) { this.is_liked = is_liked; }
    public int getLike_enable() { return like_enable; }
    public void setLike_enable(int like_enable) { this.like_enable = like_enable; }
    /** Whether the item can be liked and replied to (like_enable 1). */
    public boolean likeEnable() { return like_enable == 1; }
    public int getReward_mode() { return reward_mode; }
    public void setReward_mode(int reward_mode) { this.reward_mode = reward_mode; }
    public String getReward_str() { return reward_str; }
    public void setReward_str(String reward_str) { this.reward_str = reward_str; }
    public List<CommonUserEntity> getReward_list() { return reward_list; }
    public void setReward_list(List<CommonUserEntity> reward_list) { this.reward_list = reward_list; }
    public int getReply_anonymous_type() { return reply_anonymous_type; }
    public void setReply_anonymous_type(int reply_anonymous_type) { this.reply_anonymous_type = reply_anonymous_type; }
    public String getReply_url() { return reply_url; }
    public void setReply_url(String reply_url) { this.reply_url = reply_url; }
    public int getForum_id() { return forum_id; }
    public void setForum_id(int forum_id) { this.forum_id = forum_id; }
    public int getFrom() { return from; }
    public void setFrom(int from) { this.from = from; }
    public int getHas_package() { return has_package; }
    public void setHas_package(int has_package) { this.has_package = has_package; }
    public String getIp_location() { return ip_location; }
    public void setIp_location(String ip_location) { this.ip_location = ip_location; }
    public String getLink_icon() { return link_icon; }
    public void setLink_icon(String link_icon) { this.link_icon = link_icon; }
    public String getLink_text() { return link_text; }
    public void setLink_text(String link_text) { this.link_text = link_text; }
    public String getLink_url() { return link_url; }
    public void setLink_url(String link_url) { this.link_url = link_url; }
    public CommonUserEntity getAuthor() { return author; }
    public void setAuthor(CommonUserEntity author) { this.author = author; }
    public List<CommonAttachEntity> getAttaches() { return attaches; }
    public void setAttaches(List<CommonAttachEntity> attaches) { this.attaches = attaches; }
    public List<TopicEntity.DataEntity> getTags() { return tags; }
    public void setTags(List<TopicEntity.DataEntity> tags) { this.tags = tags; }
    public LocationEntity getLocation() { return location; }
    public void setLocation(LocationEntity location) { this.location = location; }
    public GdtAdEntity getGdtAdEntity() { return gdtAdEntity; }
    public void setGdtAdEntity(GdtAdEntity gdtAdEntity) { this.gdtAdEntity = gdtAdEntity; }
    public boolean isExpand() { return expand; }
    public void setExpand(boolean expand) { this.expand = expand; }
    public boolean isFullVideo() { return fullVideo; }
    public void setFullVideo(boolean fullVideo) { this.fullVideo = fullVideo; }

    /** Where the item was posted: its name and coordinates. */
    public static class LocationEntity implements Serializable {
        /**
         * Serializable like its holder, because writing out a PaiNewDetailEntity writes its
         * location with it; string holds the place name.
         */
        private String string;
        /**
         * lat and lng are 0.0 until set, so a LocationEntity sent without coordinates reads as
         * 0.0, 0.0 rather than as absent.
         */
        private double lat;
        private double lng;

        public String getString() { return string; }
        public void setString(String string) { this.string = string; }
        public double getLat() { return lat; }
        public void setLat(double lat) { this.lat = lat; }
        public double getLng() { return lng; }
        public void setLng(double lng) { this.lng = lng; }
    }
}
