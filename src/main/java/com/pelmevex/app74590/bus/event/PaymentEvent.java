package com.pelmevex.app74590.bus.event;

import com.qianfanyun.base.entity.event.my.PayResultEvent;

/** The result of paying an order (PayActivity), heard as a PayResultEvent too: code 9000 when it was paid. */
public class PaymentEvent extends PayResultEvent {

    public PaymentEvent(int code, int orderId) {
        setResultCode(code);
        setOrderId(orderId);
    }

    public int getCode() {
        return getResultCode();
    }
}
