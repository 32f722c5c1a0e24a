/*
 * Describes a red packet about to be sent: the kind of target it goes to, the target's numeric id,
 * the recipient's display name and avatar name, an optional message and an eid string. Both
 * constructors fix the target type and id. The four-argument one also sets the recipient name and
 * avatar, while the short one leaves them null. The message and eid are set only through their
 * setters.
 */
package com.pelmevex.app74590.entity.packet;

import java.io.Serializable;

public class SendPacketEntity implements Serializable {

    //1 ＝> 帖子, 2 ＝> 拍拍， 3 ＝> 聊天（私信&群聊），4 => 群聊
    public enum RedPacketTargetType {
        /**
         * getIndex exposes the number given here; for example,
         * RED_PACKET_TARGET_TYPE_CHAT.getIndex() returns 3. The enum ordinal counts from 0 and
         * differs from these numbers, so code needing them must call getIndex rather than
         * ordinal().
         */
        RED_PACKET_TARGET_TYPE_POST(1),
        RED_PACKET_TARGET_TYPE_PAI(2),
        RED_PACKET_TARGET_TYPE_CHAT(3),
        RED_PACKET_TARGET_TYPE_GROUP(4);

        private int index;

        RedPacketTargetType(int index) {
            this.index = index;
        }

        public int getIndex() {
            return index;
        }
    }

    //类型
    private RedPacketTargetType targetType;
    //目标id
    private int targetId;
    private String toHeadImageName;
    private String toUserName;
    /**
     * 红包留言
     */
    private String packetMsg;

    private String eid;

    public SendPacketEntity(RedPacketTargetType targetType, int targetId, String toUserName, String toHeadImageName) {
        this.targetType = targetType;
        this.targetId = targetId;
        this.toUserName = toUserName;
        this.toHeadImageName = toHeadImageName;
    }

    public SendPacketEntity(RedPacketTargetType targetType,int targetId){
        this.targetType = targetType;
        this.targetId = targetId;
    }

    public RedPacketTargetType getTargetType() {
        return targetType;
    }

    public void setTargetType(RedPacketTargetType targetType) {
        this.targetType = targetType;
    }

    public int getTargetId() {
        return targetId;
    }

    public void setTargetId(int targetId) {
        this.targetId = targetId;
    }

    public String getToHeadImageName() {
        return toHeadImageName;
    }

    public void setToHeadImageName(String toHeadImageName) {
        this.toHeadImageName = toHeadImageName;
    }

    public String getToUserName() {
        return toUserName;
    }

    public void setToUserName(String toUserName) {
        this.toUserName = toUserName;
    }

    public String getPacketMsg() {
        return packetMsg;
    }

    public void setPacketMsg(String packetMsg) {
        this.packetMsg = packetMsg;
    }

    public String getEid() {
        return eid;
    }

    public void setEid(String eid) {
        this.eid = eid;
    }

}
