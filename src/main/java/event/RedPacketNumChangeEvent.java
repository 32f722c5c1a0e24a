/*
 * A mutable pair naming which target's red packet changed: the target type from SendPacketEntity
 * and its numeric id, both set through setters. An unset type stays null and an unset id stays 0.
 */
package event;

import com.pelmevex.app74590.entity.packet.SendPacketEntity;

/** A red packet on a target (type, id) was taken. */
public class RedPacketNumChangeEvent {
    private SendPacketEntity.RedPacketTargetType targetType;
    private int targetId;

    public SendPacketEntity.RedPacketTargetType getTargetType() {
        return targetType;
    }

    public void setTargetType(SendPacketEntity.RedPacketTargetType targetType) {
        this.targetType = targetType;
    }

    public int getTargetId() {
        return targetId;
    }

    public void setTargetId(int targetId) {
        this.targetId = targetId;
    }

}
