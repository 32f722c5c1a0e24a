package com.qianfanyun.base.entity;

/**
 * One button of a page's bottom bar, as the page's script describes it. An icon named "input..."
 * makes an input pill ("input-pencil" with a pen); other buttons show icon_url and msg.
 */
public class EveryButtonData {
    public String icon;
    public String icon_url;
    public String msg;
    public String badge;
    /** 0: the button works signed out; anything else needs a signed-in user. */
    public int login;
    /** Name of the page's function to call back on a tap. */
    public String callBack;

    public boolean isInput() {
        return icon != null && icon.startsWith("input");
    }

    public boolean isNeedPen() {
        return icon != null && icon.endsWith("pencil");
    }

    /** No bundled icon: -1, so the button loads icon_url. */
    public int getIconResource() {
        return -1;
    }
}
