package event;

import com.pelmevex.app74590.entity.packet.SendPacketEntity;

/** A red packet was paid and sent to a target (type, id). */
public class RedPacketSentEvent {
    private final SendPacketEntity.RedPacketTargetType targetType;
    private final int targetId;

    public RedPacketSentEvent(SendPacketEntity.RedPacketTargetType targetType, int targetId) {
        this.targetType = targetType;
        this.targetId = targetId;
    }

    public SendPacketEntity.RedPacketTargetType getTargetType() {
        return targetType;
    }

    public int getTargetId() {
        return targetId;
    }
}
