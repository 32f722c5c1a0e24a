package com.qianfanyun.base.entity.gold;

/** Whether a new-user gift is due. */
public class JudgeNewGiftEntity {
    private DataEntity data;

    public DataEntity getData() { return data; }
    public void setData(DataEntity data) { this.data = data; }

    public static class DataEntity {
        private int is_new;
        private String gold;

        public int getIs_new() { return is_new; }
        public void setIs_new(int is_new) { this.is_new = is_new; }
        public String getGold() { return gold; }
        public void setGold(String gold) { this.gold = gold; }
    }
}
