package com.qianfanyun.base.entity.event.chat;

/** Posted when the chat history should reload (after the IM login). */
public class RefreshChatHistoryEvent {
}
