/*
 * Carries the outcome of a payment back to the page that asked for it. The constructor takes all
 * ten values at once and only getters follow, so an event cannot be changed through this class
 * after it is built.
 */
package com.pelmevex.app74590.event.pay;

/** The outcome of a payment that a page asked for (payStatus 1 paid, 2 failed). */
public class PaymentEvent {
    private String tag;
    private String callbackName;
    private int source;
    private int payStatus;
    private int payType;
    /**
     * gold is a float, so an amount is held in binary floating point and may not keep a decimal
     * value exactly.
     */
    private float gold;
    private int rewardId;
    private String desc;
    private String errorMessage;
    /**
     * payInfo may be passed as null, because the constructor stores it without checks.
     */
    private com.pelmevex.app74590.event.pay.PaymentEvent.PayInfo payInfo;

    /**
     * Stores the arguments in the order given with no checks, including a payStatus other than 1
     * or 2.
     */
    public PaymentEvent(String tag, String callbackName, int source, int payStatus, int payType, float gold, int rewardId, String desc, String errorMessage, com.pelmevex.app74590.event.pay.PaymentEvent.PayInfo payInfo) {
        this.tag = tag;
        this.callbackName = callbackName;
        this.source = source;
        this.payStatus = payStatus;
        this.payType = payType;
        this.gold = gold;
        this.rewardId = rewardId;
        this.desc = desc;
        this.errorMessage = errorMessage;
        this.payInfo = payInfo;
    }

    public String getTag() {
        return tag;
    }

    public String getCallbackName() {
        return callbackName;
    }

    public int getSource() {
        return source;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public int getPayType() {
        return payType;
    }

    public float getGold() {
        return gold;
    }

    public int getRewardId() {
        return rewardId;
    }

    public String getDesc() {
        return desc;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public com.pelmevex.app74590.event.pay.PaymentEvent.PayInfo getPayInfo() {
        return payInfo;
    }

    /** What was paid for. */
    public static class PayInfo {
        /**
         * content is final, so a PayInfo keeps the value it was built with.
         */
        private final String content;

        public PayInfo(String content) {
            this.content = content;
        }

        public String getContent() {
            return content;
        }
    }
}
