/*
 * Fixed once built: the constructor takes all five strings in one order and there are no setters,
 * so every value stays the same for the object's life. Arguments are stored as given, nulls
 * included.
 */
package com.qianfanyun.base.entity.event.webview.oldwebview;

/**
 * Result of a third-party sign-in done in a web page, handed to the login screen.
 */
public class Webview_ThirdWebLoginEvent {
    private String fromType;
    private String thirdLoginPlatType;
    private String thirdLoginOpenId;
    private String thirdLoginUnionId;
    private String username;

    /**
     * Argument order matters: the open id comes before the union id, and both are strings, so
     * swapping them at a call site still compiles.
     */
    public Webview_ThirdWebLoginEvent(String fromType, String thirdLoginPlatType, String thirdLoginOpenId,
                                      String thirdLoginUnionId, String username) {
        this.fromType = fromType;
        this.thirdLoginPlatType = thirdLoginPlatType;
        this.thirdLoginOpenId = thirdLoginOpenId;
        this.thirdLoginUnionId = thirdLoginUnionId;
        this.username = username;
    }

    public String getFromType() { return fromType; }
    public String getThirdLoginPlatType() { return thirdLoginPlatType; }
    public String getThirdLoginOpenId() { return thirdLoginOpenId; }
    public String getThirdLoginUnionId() { return thirdLoginUnionId; }
    public String getUsername() { return username; }
}
