package com.hyphenate.chat;

/** Stand-in for the Easemob (hyphenate) IM SDK's contact base class: a user name and a nick. */
public abstract class EMContact {
    protected String username;
    protected String nick;

    public String getUsername() {
        return username;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }
}
