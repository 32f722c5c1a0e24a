/*
 * Shows text limited to three lines until opened, with a click listener that is replaced on each
 * setContent call. When the view may expand itself, a tap toggles between three lines and no
 * limit, and reports the new state to the ExpandListener. Otherwise a tap only reports onExpand
 * and leaves the line limit unchanged.
 */
package com.pelmevex.app74590.wedgit.video;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * A video's text, folded to a few lines until it is opened.
 */
public class ExpandTextView extends AppCompatTextView {

    public ExpandTextView(Context context) {
        super(context);
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private ExpandListener expandListener;
    /**
     * Tracks the current fold for the tap toggle; setContent resets it to the caller's value.
     */
    private boolean expanded;

    public interface ExpandListener {
        void onExpand(ExpandTextView textView);

        void onCollapse(ExpandTextView textView);
    }

    public void setExpandListener(ExpandListener expandListener) {
        this.expandListener = expandListener;
    }

    /** Shows the text folded to three lines unless expanded; canExpand lets a tap open and fold it here. */
    public void setContent(CharSequence content, int width, boolean expanded, boolean canExpand) {
        this.expanded = expanded;
        setText(content);
        setMaxLines(expanded ? Integer.MAX_VALUE : 3);
        setOnClickListener(v -> {
            // Without canExpand the text never opens here; the listener alone decides what an
            // expand request does, and onCollapse is never sent.
            if (!canExpand) {
                if (expandListener != null) {
                    expandListener.onExpand(this);
                }
                return;
            }
            // Flipped before the listener runs, so the callback sees the new state: a folded text
            // becomes unlimited and onExpand fires.
            this.expanded = !this.expanded;
            setMaxLines(this.expanded ? Integer.MAX_VALUE : 3);
            if (expandListener != null) {
                if (this.expanded) {
                    expandListener.onExpand(this);
                } else {
                    expandListener.onCollapse(this);
                }
            }
        });
    }
}
