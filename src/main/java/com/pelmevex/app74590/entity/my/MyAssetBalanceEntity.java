/*
 * Maps one page of asset records: the class extends BaseEntity, typed with a list of
 * MyAssetBalanceData, so each change of the balance arrives as one entry of that list, read and
 * written through plain getters and setters.
 */
package com.pelmevex.app74590.entity.my;

import com.qianfanyun.base.entity.BaseEntity;

import java.util.List;

/** One page of an asset's records (wallet/asset-list): each change of the balance, newest first. */
public class MyAssetBalanceEntity extends BaseEntity<List<MyAssetBalanceEntity.MyAssetBalanceData>> {

    /**
     * One record. amount, date and balance are kept as the strings received, so any arithmetic or
     * date parsing is left to the caller.
     */
    public static class MyAssetBalanceData {
        /**
         * id is a primitive int, so a record without one reads as 0.
         */
        private int id;
        private String title;
        private String amount;
        private String date;
        private String balance;
        private String tips;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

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

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getTips() {
            return tips;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }
    }
}
