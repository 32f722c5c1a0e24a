package com.pelmevex.app74590.event.forum;

/** The page asks to close the screen; backToMain 1 opens the main screen first. */
public class CloseEvent {
    private String tag;
    private int backToMain;

    public CloseEvent(String tag, int backToMain) {
        this.tag = tag;
        this.backToMain = backToMain;
    }

    public String getTag() {
        return tag;
    }

    public int getBackToMain() {
        return backToMain;
    }
}
