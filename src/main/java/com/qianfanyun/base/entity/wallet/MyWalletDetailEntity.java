/*
 * Groups the wallet page's data in the nested MyWalletDetailData, a holder with a getter and
 * setter per field and no logic. The outer class declares nothing but that type. Amounts such as
 * balance, gold, encourage_coin and tbk_today_profit are kept as Strings, so they are shown
 * exactly as received, and any sum or comparison needs the caller to parse them first. The int
 * fields are stored as given, and no value is checked or converted here.
 */
package com.qianfanyun.base.entity.wallet;

/**
 * The wallet page: the user's balances (cash, gold, reward coins) and the page's entries and tips.
 */
public class MyWalletDetailEntity {

    /**
     * Static, so it is created without an enclosing MyWalletDetailEntity instance.
     */
    public static class MyWalletDetailData {
        /**
         * The reward-coin text and amount. The amount stays a String, so a value such as "12.50"
         * keeps its two decimals and is never parsed in this class.
         */
        private String encourage_desc;
        private String encourage_coin;
        /**
         * tips is the message text and tips_type an int beside it. No value of tips_type is
         * interpreted here, and it reads 0 until set.
         */
        private String tips;
        private int tips_type;
        /**
         * Names and links for the gold store, the store and the reward-coin transfer page. All are
         * null until set, and none is checked to be a well-formed address.
         */
        private String gold_store_name;
        private String gold_url;
        private String store_url;
        private String encourage_transfer_url;
        private String gold_name;
        /**
         * The cash and gold amounts as text, so "0.00" and "0" stay distinct strings. Compare them
         * only after parsing.
         */
        private String balance;
        private String gold;
        /**
         * buy_gold, cash, charge and show_store_entry are ints with default 0. Their meanings are
         * not fixed in this class, which only stores and returns them.
         */
        private int buy_gold;
        private int cash;
        private int charge;
        private int show_store_entry;
        private String record;
        /**
         * open_tbk is an int with default 0. The tbk_ Strings after it are stored independently,
         * so nothing here stops them from holding values while open_tbk is 0.
         */
        private int open_tbk;
        private String tbk_name;
        private String tbk_today_profit;
        private String tbk_url;

        public String getEncourage_desc() {
            return encourage_desc;
        }

        public void setEncourage_desc(String encourage_desc) {
            this.encourage_desc = encourage_desc;
        }

        public String getEncourage_coin() {
            return encourage_coin;
        }

        public void setEncourage_coin(String encourage_coin) {
            this.encourage_coin = encourage_coin;
        }

        public String getTips() {
            return tips;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }

        public int getTips_type() {
            return tips_type;
        }

        public void setTips_type(int tips_type) {
            this.tips_type = tips_type;
        }

        public String getGold_store_name() {
            return gold_store_name;
        }

        public void setGold_store_name(String gold_store_name) {
            this.gold_store_name = gold_store_name;
        }

        public String getGold_url() {
            return gold_url;
        }

        public void setGold_url(String gold_url) {
            this.gold_url = gold_url;
        }

        public String getStore_url() {
            return store_url;
        }

        public void setStore_url(String store_url) {
            this.store_url = store_url;
        }

        public String getEncourage_transfer_url() {
            return encourage_transfer_url;
        }

        public void setEncourage_transfer_url(String encourage_transfer_url) {
            this.encourage_transfer_url = encourage_transfer_url;
        }

        public String getGold_name() {
            return gold_name;
        }

        public void setGold_name(String gold_name) {
            this.gold_name = gold_name;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getGold() {
            return gold;
        }

        public void setGold(String gold) {
            this.gold = gold;
        }

        public int getBuy_gold() {
            return buy_gold;
        }

        public void setBuy_gold(int buy_gold) {
            this.buy_gold = buy_gold;
        }

        public int getCash() {
            return cash;
        }

        public void setCash(int cash) {
            this.cash = cash;
        }

        public int getCharge() {
            return charge;
        }

        public void setCharge(int charge) {
            this.charge = charge;
        }

        public int getShow_store_entry() {
            return show_store_entry;
        }

        public void setShow_store_entry(int show_store_entry) {
            this.show_store_entry = show_store_entry;
        }

        public String getRecord() {
            return record;
        }

        public void setRecord(String record) {
            this.record = record;
        }

        public int getOpen_tbk() {
            return open_tbk;
        }

        public void setOpen_tbk(int open_tbk) {
            this.open_tbk = open_tbk;
        }

        public String getTbk_name() {
            return tbk_name;
        }

        public void setTbk_name(String tbk_name) {
            this.tbk_name = tbk_name;
        }

        /**
         * Text like the other amounts. A caller adding it to a number must parse it first and
         * handle null when it was never set.
         */
        public String getTbk_today_profit() {
            return tbk_today_profit;
        }

        public void setTbk_today_profit(String tbk_today_profit) {
            this.tbk_today_profit = tbk_today_profit;
        }

        public String getTbk_url() {
            return tbk_url;
        }

        /**
         * Stores the reference as given, with no trimming or validation. A null argument clears
         * the link.
         */
        public void setTbk_url(String tbk_url) {
            this.tbk_url = tbk_url;
        }
    }
}
