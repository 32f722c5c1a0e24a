package com.pelmevex.app74590.event.publish;

import android.widget.EditText;
import android.widget.GridView;

import com.pelmevex.app74590.entity.forum.ForumQiNiuKeyEntity;

import java.util.List;

/**
 * What the reply composer's parts tell it, by type: "type_emoji" (a cell of an emoji page tapped),
 * "type_hide_emoji", "type_focus" (a block's field got or lost focus), "qiniu_image_key" (a picture was
 * uploaded) and "comment_image_fail" (an upload failed).
 */
public class EmojiSelectEvent {
    private final String type;
    private int position;
    private GridView gridView;
    private List<?> emojiList;
    private EditText editText;
    private boolean focused;
    private ForumQiNiuKeyEntity qiNiuKey;

    public EmojiSelectEvent(String type) {
        this.type = type;
    }

    /** A cell of an emoji page (its grid and the page's cells, the last one deleting). */
    public static EmojiSelectEvent emoji(GridView gridView, List<?> emojiList, int position) {
        EmojiSelectEvent event = new EmojiSelectEvent("type_emoji");
        event.gridView = gridView;
        event.emojiList = emojiList;
        event.position = position;
        return event;
    }

    public static EmojiSelectEvent focus(EditText editText, int position, boolean focused) {
        EmojiSelectEvent event = new EmojiSelectEvent("type_focus");
        event.editText = editText;
        event.position = position;
        event.focused = focused;
        return event;
    }

    public static EmojiSelectEvent uploaded(ForumQiNiuKeyEntity key) {
        EmojiSelectEvent event = new EmojiSelectEvent("qiniu_image_key");
        event.qiNiuKey = key;
        return event;
    }

    public String getType() {
        return type;
    }

    public int getPosition() {
        return position;
    }

    public GridView getGridView() {
        return gridView;
    }

    public List<?> getEmojiList() {
        return emojiList;
    }

    public EditText getEditText() {
        return editText;
    }

    public boolean isFocused() {
        return focused;
    }

    public ForumQiNiuKeyEntity getQiNiuKey() {
        return qiNiuKey;
    }
}
