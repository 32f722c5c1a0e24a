package com.qianfanyun.base.entity.event;

import id.UserSession;

/**
 * Posted on the app's bus when a user has signed in; carries the user's id.
 */
public class LoginEvent {
    private final int uid = UserSession.getInstance().getUid();

    public int getUid() {
        return uid;
    }
}
