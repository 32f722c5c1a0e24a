package com.pelmevex.app74590.activity.Chat.adapter;

/** The chat adapter's callback to its screen (ChatActivityAdapter.adapterCallback); nothing calls it yet. */
public interface AdapterCallback {
}
