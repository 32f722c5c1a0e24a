package com.pelmevex.app74590.event.upload;

/** A post of the feed was published (sid: its id). */
public class PaiSuccessEvent {
    private int sid;

    public PaiSuccessEvent(int sid) {
        this.sid = sid;
    }

    public int getSid() {
        return sid;
    }
}
