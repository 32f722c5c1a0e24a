/*
 * Names the target of a received red packet with a SendPacketEntity.RedPacketTargetType and an int
 * id, both set through setters. type is null and id is 0 until they are set.
 */
package com.qianfanyun.base.entity.event.pai;

import com.pelmevex.app74590.entity.packet.SendPacketEntity;

/** A red packet on a target (type, id) was received. */
public class RedPacketReceiveEvent {
    private SendPacketEntity.RedPacketTargetType type;
    private int id;

    public SendPacketEntity.RedPacketTargetType getType() {
        return type;
    }

    public void setType(SendPacketEntity.RedPacketTargetType type) {
        this.type = type;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

}
