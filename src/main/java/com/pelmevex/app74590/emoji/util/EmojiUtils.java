/*
 * Edits an EditText's text for emoji input. insert swaps the current selection for the emoji's
 * string and places the cursor right after it. backspace removes the character before the cursor,
 * or the whole bracketed span when that span is a key of DisplayRules.getMapAll().
 */
package com.pelmevex.app74590.emoji.util;

import android.text.Editable;
import android.widget.EditText;

import com.qianfan.DisplayRules;
import com.qianfanyun.base.entity.emoji.Emojicon;

/** Puts an emoji's name ([微笑]) in a field at the cursor, and deletes back over one (a whole emoji name at once). */
public class EmojiUtils {
    public static void insert(EditText editText, Emojicon emoji) {
        if (editText == null || emoji == null) {
            return;
        }
        Editable text = editText.getText();
        // Clamping turns a -1 selection into 0 and keeps end at or after start. For example,
        // selection 5..5 inserts at 5 and moves the cursor to 5 plus the string's length.
        int start = Math.max(0, editText.getSelectionStart());
        int end = Math.max(start, editText.getSelectionEnd());
        text.replace(start, end, emoji.getEmojiStr());
        editText.setSelection(start + emoji.getEmojiStr().length());
    }

    public static void backspace(EditText editText) {
        if (editText == null) {
            return;
        }
        Editable text = editText.getText();
        // Only the selection start is used, so a selected range is not removed, only what lies
        // just before it.
        int end = editText.getSelectionStart();
        if (end <= 0) {
            return;
        }
        int start = end - 1;
        if (text.charAt(start) == ']') {
            // Searches back from the ']' for the nearest '['. In "hi[smile]" with the cursor at 9,
            // open is 2, and "[smile]" is deleted whole if it is a DisplayRules key; otherwise
            // only the ']' is deleted.
            int open = text.toString().lastIndexOf('[', start);
            if (open >= 0 && DisplayRules.getMapAll().containsKey(text.subSequence(open, end).toString())) {
                start = open;
            }
        }
        text.delete(start, end);
    }
}
