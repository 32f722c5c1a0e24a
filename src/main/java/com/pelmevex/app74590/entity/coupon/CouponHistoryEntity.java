package com.pelmevex.app74590.entity.coupon;

/**
 * A coupon in the history lists: its name, its amount off and when it expires (seconds).
 */
public class CouponHistoryEntity {
    private int id;
    private String name;
    private String amount;
    private long expire_time;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public long getExpire_time() {
        return expire_time;
    }

    public void setExpire_time(long expire_time) {
        this.expire_time = expire_time;
    }
}
