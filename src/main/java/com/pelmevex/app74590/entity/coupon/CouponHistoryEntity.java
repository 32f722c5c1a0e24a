package com.pelmevex.app74590.entity.coupon;

/**
 * A coupon in the lists: its name, its amount off, when it expires (seconds) and its state (1 unused,
 * 2 used, 3 deleted, 4 expired).
 */
public class CouponHistoryEntity {
    private int id;
    private String name;
    private String amount;
    private long expire_time;
    private int status;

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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
