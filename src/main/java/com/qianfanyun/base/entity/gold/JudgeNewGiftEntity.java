/*
 * Wraps a data object holding an int is_new and three strings, read through plain accessors. gold
 * is kept as a String, so any sum needs parsing, and data is null until set.
 */
package com.qianfanyun.base.entity.gold;

/** Whether a new-user gift is due. */
public class JudgeNewGiftEntity {
    private DataEntity data;

    public DataEntity getData() { return data; }
    public void setData(DataEntity data) { this.data = data; }

    public static class DataEntity {
        /**
         * An int, not a boolean; it reads 0 when never set.
         */
        private int is_new;
        private String gold;
        private String gift_back_str;
        private String mall_url;

        public int getIs_new() { return is_new; }
        public void setIs_new(int is_new) { this.is_new = is_new; }
        public String getGold() { return gold; }
        public void setGold(String gold) { this.gold = gold; }
        public String getGift_back_str() { return gift_back_str; }
        public void setGift_back_str(String gift_back_str) { this.gift_back_str = gift_back_str; }
        public String getMall_url() { return mall_url; }
        public void setMall_url(String mall_url) { this.mall_url = mall_url; }
    }
}
