/*
 * Pairs an emoji's text name with its drawable id. Both fields are final and set once in the
 * constructor, so an instance never changes after it is built.
 */
package com.qianfanyun.base.entity.emoji;

/** One emoji: its name ([微笑]) and drawable. */
public class Emojicon {
    private final String emojiStr;
    private final int resId;

    public Emojicon(String emojiStr, int resId) {
        this.emojiStr = emojiStr;
        this.resId = resId;
    }

    public String getEmojiStr() { return emojiStr; }
    public int getResId() { return resId; }
}
