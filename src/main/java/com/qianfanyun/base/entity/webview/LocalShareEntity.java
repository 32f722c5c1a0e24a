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

    public LocalShareEntity(String tid, String link, int from, int isCollect, boolean fromSourceByAllPlat, int childPlatIndex, InfoFlowForumExtEntity headForumInfo) {
        this.tid = tid;
        this.link = link;
        this.from = from;
        this.isCollect = isCollect;
        this.fromSourceByAllPlat = fromSourceByAllPlat;
        this.childPlatIndex = childPlatIndex;
        this.headForumInfo = headForumInfo;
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
}
