package com.qianfanyun.base.entity.event.chat;

/** Posted when the chat list should reload (after the IM login). */
public class RefreshChatEvent {
}
