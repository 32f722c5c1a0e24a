package com.qianfanyun.base.entity.webview;

import com.pelmevex.app74590.entity.infoflowmodule.InfoFlowForumExtEntity;

import java.io.Serializable;

/**
 * The app's own side of a share: the shared thing's id and link, where it is shared from, and the
 * in-app actions offered beside the share targets (e.g. collecting a board).
 */
public class LocalShareEntity implements Serializable {
    private String tid;
    private String link;
    private int from;
    private int isCollect;
    private boolean fromSourceByAllPlat;
    private int childPlatIndex;
    private InfoFlowForumExtEntity headForumInfo;
    private int redPacketStatus;
    private int currentPage;
    private int lastPage;
    private String tTitle;
    private int authorId;
    private String userName;
    private boolean orderDesc;
    private boolean viewMaster;

    /** What is shared from a page that is not a thread (a video): its link only. */
    public LocalShareEntity(String link, InfoFlowForumExtEntity headForumInfo) {
        this("", link, 0, 0, false, 0, headForumInfo);
    }

    public LocalShareEntity(String tid, String link, int from, int isCollect, boolean fromSourceByAllPlat, int childPlatIndex, InfoFlowForumExtEntity headForumInfo) {
        this.tid = tid;
        this.link = link;
        this.from = from;
        this.isCollect = isCollect;
        this.fromSourceByAllPlat = fromSourceByAllPlat;
        this.childPlatIndex = childPlatIndex;
        this.headForumInfo = headForumInfo;
    }

    /**
     * A thread's own side: the page's load state (1 once loaded; the sheet reads none), the page shown of
     * its pages, its title, whether the viewer collected it, its author, and whether replies show newest
     * first (orderDesc) or the author's only (viewMaster). Its red packet's state is set apart.
     */
    public LocalShareEntity(String tid, String link, int from, int loadState, int currentPage, int lastPage, String tTitle, int isCollect,
                            int authorId, boolean orderDesc, boolean viewMaster, InfoFlowForumExtEntity headForumInfo) {
        this(tid, link, from, isCollect, false, 0, headForumInfo);
        this.currentPage = currentPage;
        this.lastPage = lastPage;
        this.tTitle = tTitle;
        this.authorId = authorId;
        this.orderDesc = orderDesc;
        this.viewMaster = viewMaster;
    }

    /** A user's profile shared from it: the user, whether they are on one's blacklist, the remark and name. */
    public LocalShareEntity(String link, int from, String uid, boolean intoBlackList, String remarkName, String userName, InfoFlowForumExtEntity headForumInfo) {
        this(uid, link, from, 0, false, 0, headForumInfo);
        this.intoBlackList = intoBlackList;
        this.remarkName = remarkName;
        this.userName = userName;
        this.otherName = userName;
    }

    public String getUserName() {
        return userName;
    }

    public void setAuthorId(int authorId) {
        this.authorId = authorId;
    }

    public String getTid() {
        return tid;
    }

    public String getLink() {
        return link;
    }

    public int getFrom() {
        return from;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public boolean isFromSourceByAllPlat() {
        return fromSourceByAllPlat;
    }

    public int getChildPlatIndex() {
        return childPlatIndex;
    }

    public InfoFlowForumExtEntity getHeadForumInfo() {
        return headForumInfo;
    }

    public int getRedPacketStatus() {
        return redPacketStatus;
    }

    /** The thread's share red packet (its package_status): 1 one with shares left to take. */
    public void setRedPacketStatus(int redPacketStatus) {
        this.redPacketStatus = redPacketStatus;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getLastPage() {
        return lastPage;
    }

    public String gettTitle() {
        return tTitle;
    }

    public void settTitle(String tTitle) {
        this.tTitle = tTitle;
    }

    public int getAuthorId() {
        return authorId;
    }

    public boolean isOrderDesc() {
        return orderDesc;
    }

    public void setOrderDesc(boolean orderDesc) {
        this.orderDesc = orderDesc;
    }

    public boolean isViewMaster() {
        return viewMaster;
    }

    public void setViewMaster(boolean viewMaster) {
        this.viewMaster = viewMaster;
    }

    // The share sheet's other entries: the board (fid), the share word, the red packet's record (pid),
    // a user's remark name, the report's target, and the video to save.
    private int fid;
    private String shareWord;
    private int pid;
    private String remarkName;
    private String otherName;
    private int reportBelongId;
    private int reportType;
    private int reportUid;
    private int videoAllow = 1;
    private String videoUrl;
    private boolean intoBlackList;
    private String allowEditUrl;

    public int getFid() {
        return fid;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }

    public String getShareWord() {
        return shareWord;
    }

    public void setShareWord(String shareWord) {
        this.shareWord = shareWord;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public String getRemarkName() {
        return remarkName;
    }

    public void setRemarkName(String remarkName) {
        this.remarkName = remarkName;
    }

    public String getOtherName() {
        return otherName;
    }

    public void setOtherName(String otherName) {
        this.otherName = otherName;
    }

    public int getReportBelongId() {
        return reportBelongId;
    }

    public void setReportBelongId(int reportBelongId) {
        this.reportBelongId = reportBelongId;
    }

    public int getReportType() {
        return reportType;
    }

    public void setReportType(int reportType) {
        this.reportType = reportType;
    }

    public int getReportUid() {
        return reportUid;
    }

    public void setReportUid(int reportUid) {
        this.reportUid = reportUid;
    }

    public int getVideoAllow() {
        return videoAllow;
    }

    public void setVideoAllow(int videoAllow) {
        this.videoAllow = videoAllow;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public boolean isIntoBlackList() {
        return intoBlackList;
    }

    public void setIntoBlackList(boolean intoBlackList) {
        this.intoBlackList = intoBlackList;
    }

    public String getAllowEditUrl() {
        return allowEditUrl;
    }

    public void setAllowEditUrl(String allowEditUrl) {
        this.allowEditUrl = allowEditUrl;
    }
}
