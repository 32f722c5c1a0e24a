package com.pelmevex.app74590.entity.gift;

/** The gift that was given, as shown. */
public class GiftDisplayEntity {
    private String giftName;
    private String giftCount;

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getGiftCount() {
        return giftCount;
    }

    public void setGiftCount(String giftCount) {
        this.giftCount = giftCount;
    }

}
