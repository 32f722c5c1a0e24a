package com.pelmevex.app74590.entity.gift;

/** A gift that can be given: its price in gold, or in cash (yuan) for a gift that is paid for. */
public class GiftDialogEntity {
    private int gid;
    private String name;
    private String cover;
    private int gold;
    private String cash;

    public int getGid() {
        return gid;
    }

    public void setGid(int gid) {
        this.gid = gid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getGold() {
        return gold;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public String getCash() {
        return cash;
    }

    public void setCash(String cash) {
        this.cash = cash;
    }
}
