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
    private boolean orderDesc;
    private boolean viewMaster;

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
     * A thread's own side: its red packet's state, the page shown of its pages, its title, whether the
     * viewer collected it, its author, and whether replies show newest first (orderDesc) or the author's
     * only (viewMaster).
     */
    public LocalShareEntity(String tid, String link, int from, int redPacketStatus, int currentPage, int lastPage, String tTitle, int isCollect,
                            int authorId, boolean orderDesc, boolean viewMaster, InfoFlowForumExtEntity headForumInfo) {
        this(tid, link, from, isCollect, false, 0, headForumInfo);
        this.redPacketStatus = redPacketStatus;
        this.currentPage = currentPage;
        this.lastPage = lastPage;
        this.tTitle = tTitle;
        this.authorId = authorId;
        this.orderDesc = orderDesc;
        this.viewMaster = viewMaster;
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
}
