package com.pelmevex.app74590.bus.message;

import com.pelmevex.app74590.entity.gift.GiftSourceEntity;
import com.qianfanyun.base.entity.event.gift.GiftResultEvent;

/**
 * The gift dialog's result, delivered to the screens' onEvent(GiftResultEvent): the source id is the
 * event's tag, the source extra its JS callback name, the status its isSuccess.
 */
public class GiftSendMessage extends GiftResultEvent {
    private GiftSourceEntity giftSource;

    public void setSourceId(String sourceId) {
        setTag(sourceId);
    }

    public void setSourceExtra(String sourceExtra) {
        setJsCallbackName(sourceExtra);
    }

    public void setStatus(int status) {
        setIsSuccess(status);
    }

    public GiftSourceEntity getGiftSource() {
        return giftSource;
    }

    public void setGiftSource(GiftSourceEntity giftSource) {
        this.giftSource = giftSource;
    }
}
