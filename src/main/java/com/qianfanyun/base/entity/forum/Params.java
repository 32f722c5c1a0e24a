/*
 * A mutable holder of the thread page's side data, filled field by field and read through matching
 * getters; no setter checks or converts its argument. Most flags are ints rather than booleans, so
 * readers compare numbers, and an unset flag reads 0. Counts such as replies and pingnum are ints,
 * while share_help_num is a string. The three object fields (retweet, wxMiniProgram,
 * task_reply_info) stay null until set. package_open is a public field with no accessors, unlike
 * the other members.
 */
package com.qianfanyun.base.entity.forum;

import com.pelmevex.app74590.entity.WxParams;
import com.qianfanyun.base.entity.pai.PaiPublishZhuanFaEntity;

/** What the thread page shows beside its HTML: the thread, its author, the viewer's like and collect, counts, sharing and the reward tasks. */
public class Params {
    /**
     * Thread and board ids as ints; both read 0 until set, which a caller cannot tell apart from a
     * real 0.
     */
    private int tid;
    private int fid;
    /**
     * Separate from shareTitle; setting one leaves the other untouched, so the shown title and the
     * shared title can differ.
     */
    private String threadTitle;
    /**
     * author and touid are independent ints; nothing here keeps them equal or links either to
     * is_anonymous.
     */
    private int author;
    private int touid;
    private int is_anonymous;
    private int is_delete;
    private int ifcheck;
    private int isping;
    private int pingnum;
    private int isfavor;
    /**
     * replies and totalReplies are two separate counts with no rule tying them together;
     * totalpages is also stored as given rather than derived from either.
     */
    private int replies;
    private int totalReplies;
    private int totalpages;
    /**
     * allow_like, allow_reply and is_can_del are int flags, not booleans; code reading them
     * compares numbers, and an unset value reads 0.
     */
    private int allow_like;
    private int allow_reply;
    private int is_can_del;
    /**
     * package_id, package_status and the public package_open field are three unlinked values;
     * updating one never changes the others.
     */
    private int package_id;
    private int package_status;
    private String direct;
    /**
     * Unlike the allow_ ints beside it, this is a String, so a null or empty check, not a numeric
     * compare, decides whether it holds anything.
     */
    private String allow_edit_url;
    /**
     * The four share strings and share_poster_url are set independently; any may be null while the
     * others are filled.
     */
    private String shareTitle;
    private String sharecontent;
    private String shareimg;
    private String sharelink;
    private String share_poster_url;
    /**
     * A count kept as a String, unlike replies or pingnum; arithmetic on it needs parsing, and
     * null or non-digit text must be handled first.
     */
    private String share_help_num;
    private int is_hot_pings;
    /**
     * is_hide_poster and is_hide_poster_content are two separate int flags; either can be set
     * without the other.
     */
    private int is_hide_poster;
    private int is_hide_poster_content;
    /**
     * Stored apart from float_frame_icon and float_frame_direct; nothing clears those two strings
     * when this flag is 0, so they may hold values while the flag is off.
     */
    private int show_float_frame;
    private String float_frame_icon;
    private String float_frame_direct;
    /**
     * The three object fields start null and their setters store the reference as given, so
     * callers null-check before reading through them.
     */
    private PaiPublishZhuanFaEntity retweet;
    private WxParams wxMiniProgram;
    /**
     * TaskReplyInfoEntity is also what ThumbsUpEntity.task_info holds, so a like answer's value
     * can be passed straight to setTask_reply_info.
     */
    private TaskReplyInfoEntity task_reply_info;

    public int getTid() {
        return tid;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    public int getFid() {
        return fid;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }

    public String getThreadTitle() {
        return threadTitle;
    }

    public void setThreadTitle(String threadTitle) {
        this.threadTitle = threadTitle;
    }

    public int getAuthor() {
        return author;
    }

    public void setAuthor(int author) {
        this.author = author;
    }

    public int getTouid() {
        return touid;
    }

    public void setTouid(int touid) {
        this.touid = touid;
    }

    public int getIs_anonymous() {
        return is_anonymous;
    }

    public void setIs_anonymous(int is_anonymous) {
        this.is_anonymous = is_anonymous;
    }

    public int getIs_delete() {
        return is_delete;
    }

    public void setIs_delete(int is_delete) {
        this.is_delete = is_delete;
    }

    public int getIfcheck() {
        return ifcheck;
    }

    public void setIfcheck(int ifcheck) {
        this.ifcheck = ifcheck;
    }

    public int getIsping() {
        return isping;
    }

    public void setIsping(int isping) {
        this.isping = isping;
    }

    public int getPingnum() {
        return pingnum;
    }

    public void setPingnum(int pingnum) {
        this.pingnum = pingnum;
    }

    public int getIsfavor() {
        return isfavor;
    }

    public void setIsfavor(int isfavor) {
        this.isfavor = isfavor;
    }

    public int getReplies() {
        return replies;
    }

    public void setReplies(int replies) {
        this.replies = replies;
    }

    public int getTotalReplies() {
        return totalReplies;
    }

    public void setTotalReplies(int totalReplies) {
        this.totalReplies = totalReplies;
    }

    public int getTotalpages() {
        return totalpages;
    }

    public void setTotalpages(int totalpages) {
        this.totalpages = totalpages;
    }

    public int getAllow_like() {
        return allow_like;
    }

    public void setAllow_like(int allow_like) {
        this.allow_like = allow_like;
    }

    public int getAllow_reply() {
        return allow_reply;
    }

    public void setAllow_reply(int allow_reply) {
        this.allow_reply = allow_reply;
    }

    public int getIs_can_del() {
        return is_can_del;
    }

    public void setIs_can_del(int is_can_del) {
        this.is_can_del = is_can_del;
    }

    public int getPackage_id() {
        return package_id;
    }

    public void setPackage_id(int package_id) {
        this.package_id = package_id;
    }

    public int getPackage_status() {
        return package_status;
    }

    public void setPackage_status(int package_status) {
        this.package_status = package_status;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public String getAllow_edit_url() {
        return allow_edit_url;
    }

    public void setAllow_edit_url(String allow_edit_url) {
        this.allow_edit_url = allow_edit_url;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getSharecontent() {
        return sharecontent;
    }

    public void setSharecontent(String sharecontent) {
        this.sharecontent = sharecontent;
    }

    public String getShareimg() {
        return shareimg;
    }

    public void setShareimg(String shareimg) {
        this.shareimg = shareimg;
    }

    public String getSharelink() {
        return sharelink;
    }

    public void setSharelink(String sharelink) {
        this.sharelink = sharelink;
    }

    public String getShare_poster_url() {
        return share_poster_url;
    }

    public void setShare_poster_url(String share_poster_url) {
        this.share_poster_url = share_poster_url;
    }

    public String getShare_help_num() {
        return share_help_num;
    }

    public void setShare_help_num(String share_help_num) {
        this.share_help_num = share_help_num;
    }

    public int getIs_hot_pings() {
        return is_hot_pings;
    }

    public void setIs_hot_pings(int is_hot_pings) {
        this.is_hot_pings = is_hot_pings;
    }

    public int getIs_hide_poster() {
        return is_hide_poster;
    }

    public void setIs_hide_poster(int is_hide_poster) {
        this.is_hide_poster = is_hide_poster;
    }

    public int getIs_hide_poster_content() {
        return is_hide_poster_content;
    }

    public void setIs_hide_poster_content(int is_hide_poster_content) {
        this.is_hide_poster_content = is_hide_poster_content;
    }

    public int getShow_float_frame() {
        return show_float_frame;
    }

    public void setShow_float_frame(int show_float_frame) {
        this.show_float_frame = show_float_frame;
    }

    public String getFloat_frame_icon() {
        return float_frame_icon;
    }

    public void setFloat_frame_icon(String float_frame_icon) {
        this.float_frame_icon = float_frame_icon;
    }

    public String getFloat_frame_direct() {
        return float_frame_direct;
    }

    public void setFloat_frame_direct(String float_frame_direct) {
        this.float_frame_direct = float_frame_direct;
    }

    public PaiPublishZhuanFaEntity getRetweet() {
        return retweet;
    }

    public void setRetweet(PaiPublishZhuanFaEntity retweet) {
        this.retweet = retweet;
    }

    public WxParams getWxMiniProgram() {
        return wxMiniProgram;
    }

    public void setWxMiniProgram(WxParams wxMiniProgram) {
        this.wxMiniProgram = wxMiniProgram;
    }

    public TaskReplyInfoEntity getTask_reply_info() {
        return task_reply_info;
    }

    public void setTask_reply_info(TaskReplyInfoEntity task_reply_info) {
        this.task_reply_info = task_reply_info;
    }

    /** 1 when the thread's red packet is open. */
    public int package_open;

}
