/*
 * Holds one given gift for display: the giver's avatar and name, the gift's name and cover, and a
 * count, each a plain property with no checks.
 */
package com.pelmevex.app74590.entity.gift;

/** The gift that was given, as shown: who gave it, the gift and how many. */
public class GiftDisplayEntity {
    /**
     * avatar and giftCover are strings stored as given; nothing here loads or checks them.
     */
    private String avatar;
    private String userName;
    private String giftName;
    private String giftCover;
    /**
     * giftCount starts at 0 and accepts any int, so zero or negative counts are stored unchanged.
     */
    private int giftCount;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getGiftCover() {
        return giftCover;
    }

    public void setGiftCover(String giftCover) {
        this.giftCover = giftCover;
    }

    public int getGiftCount() {
        return giftCount;
    }

    public void setGiftCount(int giftCount) {
        this.giftCount = giftCount;
    }

}
