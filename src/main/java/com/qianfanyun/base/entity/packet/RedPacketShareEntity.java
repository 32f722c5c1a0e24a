/*
 * Holds one page of red packet records: DataBean wraps the list, and each ListBean gives a title,
 * an amount and a time.
 */
package com.qianfanyun.base.entity.packet;

import java.util.List;

/**
 * One page of the user's shared red packets of one list type (1 received, 2 sent).
 */
public class RedPacketShareEntity {

    public static class DataBean {
        /**
         * Not initialised, so getList returns null until set; readers must check it before
         * iterating.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }
    }

    public static class ListBean {
        private String title;
        /**
         * amount and time are strings, shown as received rather than parsed.
         */
        private String amount;
        private String time;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
