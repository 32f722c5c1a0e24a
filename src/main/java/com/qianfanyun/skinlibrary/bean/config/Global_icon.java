package com.qianfanyun.skinlibrary.bean.config;

/** The site-wide buttons of the skin configuration (chat). */
public class Global_icon {
    private Chat chat;

    public Chat getChat() { return chat; }
    public void setChat(Chat chat) { this.chat = chat; }
}
