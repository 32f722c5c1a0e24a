/*
 * Pairs a list of red-packet entities with the name of the page function that receives them. Both
 * are set only in the constructor, and the class has no setters.
 */
package com.pelmevex.app74590.event.reward;

/** The page asks for its red packets; callbackName hears them. */
public class RedPacketEvent {
    private String callbackName;
    private java.util.List<com.pelmevex.app74590.entity.RedPacketJsEntity> redPackets;

    public RedPacketEvent(String callbackName, java.util.List<com.pelmevex.app74590.entity.RedPacketJsEntity> redPackets) {
        this.callbackName = callbackName;
        this.redPackets = redPackets;
    }

    public String getCallbackName() {
        return callbackName;
    }

    public java.util.List<com.pelmevex.app74590.entity.RedPacketJsEntity> getRedPackets() {
        return redPackets;
    }
}
