package com.pelmevex.app74590.entity.gift;

import com.qianfanyun.base.entity.BaseEntity;

/** The answer of gift/send: is_pay 1 when the gift was given, else the order that is to be paid. */
public class GiftSendApiEntity extends BaseEntity<GiftSendApiEntity.DataEntity> {

    public static class DataEntity {
        private int is_pay;
        private int order_id;

        public int getIs_pay() {
            return is_pay;
        }

        public void setIs_pay(int is_pay) {
            this.is_pay = is_pay;
        }

        public int getOrder_id() {
            return order_id;
        }

        public void setOrder_id(int order_id) {
            this.order_id = order_id;
        }
    }
}
