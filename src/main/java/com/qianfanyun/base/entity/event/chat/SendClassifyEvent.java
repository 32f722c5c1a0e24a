package com.qianfanyun.base.entity.event.chat;

/** Posted on the app's bus when the user taps a classify row's send button in a chat. */
public class SendClassifyEvent {
}
