/*
 * Carries a reply from the composer to a page's callback as mutable fields with plain setters.
 * Nothing is validated, so any string left unset reads as null.
 */
package com.qianfanyun.base.entity.event.forum;

/** A reply sent by the composer for a page's own callback. */
public class CustomForumReplyEvent {
    private String tag;
    private String callbackName;
    private String callbackParams;
    /**
     * anonymous is an int flag stored as given. It reads 0 when never set, and this class gives no
     * meaning to any other value.
     */
    private int anonymous;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getCallbackName() {
        return callbackName;
    }

    public void setCallbackName(String callbackName) {
        this.callbackName = callbackName;
    }

    public String getCallbackParams() {
        return callbackParams;
    }

    public void setCallbackParams(String callbackParams) {
        this.callbackParams = callbackParams;
    }

    public int getAnonymous() {
        return anonymous;
    }

    public void setAnonymous(int anonymous) {
        this.anonymous = anonymous;
    }

}
