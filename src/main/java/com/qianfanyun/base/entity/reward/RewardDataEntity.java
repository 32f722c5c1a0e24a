/*
 * Holds a reward's target as public fields that callers may read directly or fill through the
 * setters. Every field keeps its Java default (0, null or false) until it is set, and Serializable
 * lets the whole object be written with Java serialization.
 */
package com.qianfanyun.base.entity.reward;

import java.io.Serializable;

/** What a reward goes to: the receiver, the thread or item, its kind and link. */
public class RewardDataEntity implements Serializable {
    public int toUid;
    public int targetType;
    public String targetLink;
    public int targetTid;
    public int targetSource;
    /**
     * Defaults to false. Nothing in this class ties it to targetLink, so setting one leaves the
     * other unchanged.
     */
    public boolean needUrl;

    public void setToUid(int toUid) { this.toUid = toUid; }
    public void setTargetType(int targetType) { this.targetType = targetType; }
    public void setTargetLink(String targetLink) { this.targetLink = targetLink; }
    public void setTargetTid(int targetTid) { this.targetTid = targetTid; }
    public void setTargetSource(int targetSource) { this.targetSource = targetSource; }
    public void setNeedUrl(boolean needUrl) { this.needUrl = needUrl; }
}
