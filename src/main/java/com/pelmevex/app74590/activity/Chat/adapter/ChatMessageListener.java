package com.pelmevex.app74590.activity.Chat.adapter;

/** A listener of the chat adapter's messages (ChatActivityAdapter.chatMessageListener); nothing calls it yet. */
public interface ChatMessageListener {
}
