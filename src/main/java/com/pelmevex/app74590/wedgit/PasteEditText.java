package com.pelmevex.app74590.wedgit;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * The reply field: text with mentions of users (@nickname, inserted at the cursor); tells the text
 * to send and the ids of the users still mentioned in it.
 */
public class PasteEditText extends AppCompatEditText {
    private final List<MentionEntity> mentions = new ArrayList<>();

    public PasteEditText(Context context) {
        super(context);
    }

    public PasteEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Inserts the mention ("@nickname ") at the cursor. */
    public void setObject(MentionEntity mention) {
        String text = mention.getPrefix() + mention.getNickname() + " ";
        int at = Math.max(0, getSelectionStart());
        getText().insert(at, text);
        mentions.add(mention);
    }

    /** The text to send, blanks at its ends dropped. */
    public String getAbbContent() {
        return getText() == null ? "" : getText().toString().trim();
    }

    /** The ids of the users mentioned whose "@nickname" is still in the text, comma-separated. */
    public String getAtUid() {
        StringBuilder uids = new StringBuilder();
        String text = getText() == null ? "" : getText().toString();
        for (MentionEntity mention : mentions) {
            if (text.contains(mention.getPrefix() + mention.getNickname())) {
                if (uids.length() > 0) {
                    uids.append(',');
                }
                uids.append(mention.getUserId());
            }
        }
        return uids.toString();
    }
}
