package com.qianfanyun.base.entity.chat;

import com.pelmevex.app74590.entity.packet.SendPacketEntity;

/**
 * A red packet as a chat row opens it (RedPacketUtil.openRedPacket): the packet (pid, its status:
 * 2 claimed, 3 all claimed, 4 expired, else not yet opened; its message and failure text), where it
 * was sent (a chat or a group, eid: the chat's name), the chat message it came in, and its sender.
 */
public class ChatRedPacketEntity {
    private int pid;
    private int status;
    private String msg;
    private String failureMsg;
    private SendPacketEntity.RedPacketTargetType targetType;
    private String eid;
    private String emMessageId;
    private int uid;
    private String userName;
    private String userAvatar;

    public int getPid() { return pid; }
    public void setPid(int pid) { this.pid = pid; }
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public String getFailureMsg() { return failureMsg; }
    public void setFailureMsg(String failureMsg) { this.failureMsg = failureMsg; }
    public SendPacketEntity.RedPacketTargetType getTargetType() { return targetType; }
    public void setTargetType(SendPacketEntity.RedPacketTargetType targetType) { this.targetType = targetType; }
    public String getEid() { return eid; }
    public void setEid(String eid) { this.eid = eid; }
    public String getEmMessageId() { return emMessageId; }
    public void setEmMessageId(String emMessageId) { this.emMessageId = emMessageId; }
    public int getUid() { return uid; }
    public void setUid(int uid) { this.uid = uid; }
    public String getUserName() { return userName; }
    public void setUserName(String userName) { this.userName = userName; }
    public String getUserAvatar() { return userAvatar; }
    public void setUserAvatar(String userAvatar) { this.userAvatar = userAvatar; }
}
