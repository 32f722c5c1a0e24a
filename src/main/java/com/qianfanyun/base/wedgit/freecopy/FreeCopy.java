package com.qianfanyun.base.wedgit.freecopy;

import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Copying from a text view: a long press selects its text (highlighted in the select colour), hands
 * the selection to the callback (onLongClick, onCopy with the selected text) and asks the callback to
 * show its menu (onShowCustomPop; onSelectAllShowCustomPop when the builder selects all). A tap on the
 * selected text resets it (onReset); a tap elsewhere on the text is onClick, or onClickUrl on a link
 * when the builder makes links tappable. The text size, normal colour, line count and translate entry
 * are the look of the menu, which the callback shows.
 */
public class FreeCopy implements FreeCopyHelper {

    /** Hears what the user does with the text's selection. */
    public interface Callback {
        void onShowCustomPop();

        void onDismissCustomPop();

        void onClickUrl(String url);

        void onCopy(String content);

        void onSelectAllShowCustomPop();

        void onLongClick(View v, FreeCopy freeCopy);

        void onScrolling();

        void onReset();

        void onClick(View v, String url);

        void onDismiss();
    }

    public static class Builder {
        private final TextView textView;
        private int selectColor = 0x6633B5E5;
        private int normalColor;
        private float textSize;
        private boolean selectable = true;
        private boolean selectAll;
        private boolean translatable;
        private boolean linkable;
        private int maxLines;

        public Builder(TextView textView) {
            this.textView = textView;
        }

        public Builder setSelectColor(int color) {
            selectColor = color;
            return this;
        }

        /** The menu's text size (sp). */
        public Builder setTextSize(float size) {
            textSize = size;
            return this;
        }

        /** The menu's text colour. */
        public Builder setNormalColor(int color) {
            normalColor = color;
            return this;
        }

        /** Whether a long press selects the text. */
        public Builder setSelectable(boolean selectable) {
            this.selectable = selectable;
            return this;
        }

        /** Whether the selection is shown as "all selected" (onSelectAllShowCustomPop). */
        public Builder setSelectAll(boolean selectAll) {
            this.selectAll = selectAll;
            return this;
        }

        /** Whether the menu offers a translation. */
        public Builder setTranslatable(boolean translatable) {
            this.translatable = translatable;
            return this;
        }

        /** Whether a tap on a link in the text goes to onClickUrl. */
        public Builder setLinkable(boolean linkable) {
            this.linkable = linkable;
            return this;
        }

        /** The menu's lines at most. */
        public Builder setMaxLines(int maxLines) {
            this.maxLines = maxLines;
            return this;
        }

        public FreeCopy build() {
            return new FreeCopy(this);
        }
    }

    private final Builder options;
    private final TextView textView;
    private Callback callback;
    private BackgroundColorSpan selection;
    private float touchX;
    private float touchY;

    private FreeCopy(Builder options) {
        this.options = options;
        this.textView = options.textView;
        textView.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                touchX = event.getX();
                touchY = event.getY();
            }
            return false;
        });
        textView.setOnLongClickListener(v -> {
            if (!options.selectable) {
                return false;
            }
            select();
            return true;
        });
        textView.setOnClickListener(v -> {
            if (selection != null) {
                clear();
                if (callback != null) {
                    callback.onReset();
                }
            } else if (callback != null) {
                String url = options.linkable ? linkAt(v) : null;
                if (url != null) {
                    callback.onClickUrl(url);
                } else {
                    callback.onClick(v, null);
                }
            }
        });
    }

    public FreeCopy setCallback(Callback callback) {
        this.callback = callback;
        return this;
    }

    /** The text now selected ("" when none). */
    public String getSelectedText() {
        return selection == null ? "" : textView.getText().toString();
    }

    private void select() {
        CharSequence text = textView.getText();
        Spannable spannable = text instanceof Spannable ? (Spannable) text : new SpannableString(text);
        if (selection != null) {
            spannable.removeSpan(selection);
        }
        selection = new BackgroundColorSpan(options.selectColor);
        spannable.setSpan(selection, 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (spannable != text) {
            textView.setText(spannable, TextView.BufferType.SPANNABLE);
        }
        if (callback != null) {
            callback.onLongClick(textView, this);
            callback.onCopy(spannable.toString());
            if (options.selectAll) {
                callback.onSelectAllShowCustomPop();
            } else {
                callback.onShowCustomPop();
            }
        }
    }

    private void clear() {
        CharSequence text = textView.getText();
        if (selection != null && text instanceof Spannable) {
            ((Spannable) text).removeSpan(selection);
        }
        selection = null;
    }

    /** The link of the text under the last tap, or null when the tap is not on a link. */
    private String linkAt(View v) {
        TextView tv = (TextView) v;
        CharSequence text = tv.getText();
        Layout layout = tv.getLayout();
        if (text instanceof Spannable && layout != null) {
            int x = (int) touchX - tv.getTotalPaddingLeft() + tv.getScrollX();
            int y = (int) touchY - tv.getTotalPaddingTop() + tv.getScrollY();
            int line = layout.getLineForVertical(y);
            if (x < layout.getLineLeft(line) || x > layout.getLineRight(line)) {
                return null;
            }
            int off = layout.getOffsetForHorizontal(line, x);
            URLSpan[] links = ((Spannable) text).getSpans(off, off, URLSpan.class);
            if (links.length > 0) {
                return links[0].getURL();
            }
        }
        return null;
    }

    @Override
    public void dismiss() {
        if (selection == null) {
            return;
        }
        clear();
        if (callback != null) {
            callback.onDismissCustomPop();
            callback.onDismiss();
        }
    }
}
