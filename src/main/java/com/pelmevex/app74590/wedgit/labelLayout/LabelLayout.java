/*
 * Lays tags out as a single horizontal row of text views created in code, rebuilding the whole row
 * on every setLabels call. Each tag supplies its name plus optional text colour and background
 * resource ids.
 */
package com.pelmevex.app74590.wedgit.labelLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.qianfanyun.base.entity.my.TagsData;

import java.util.List;

/** Shows tags as labels, each in its colours (resource ids set on the tag); selectable or not. */
public class LabelLayout extends LinearLayout {
    /**
     * Only records what the last setLabels call was given; labels are made clickable accordingly,
     * but no click handler is attached here.
     */
    private boolean selectable;

    public LabelLayout(Context context) {
        this(context, null);
    }

    public LabelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setLabels(List<TagsData> labels, boolean selectable) {
        this.selectable = selectable;
        // Old labels are removed first, so an empty list leaves the layout empty.
        removeAllViews();
        for (TagsData tag : labels) {
            TextView label = new TextView(getContext());
            label.setText(tag.getName());
            // Padding and margin are raw pixel values, so their on-screen size varies with screen
            // density.
            label.setPadding(16, 6, 16, 6);
            // Zero means no resource, and the label keeps its default text colour or background.
            if (tag.getTextColor() != 0) {
                label.setTextColor(ContextCompat.getColor(getContext(), tag.getTextColor()));
            }
            if (tag.getBackground() != 0) {
                label.setBackgroundResource(tag.getBackground());
            }
            label.setClickable(selectable);
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.setMarginEnd(12);
            addView(label, params);
        }
    }

    public boolean isSelectable() {
        return selectable;
    }
}
