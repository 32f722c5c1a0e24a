package com.qianfanyun.base.entity.event.chat;

/** Posted when the IM unread count changed. */
public class UpdateUnreadLabelEvent {
}
