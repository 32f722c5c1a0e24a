/*
 * Shows a 16dp grey mark in the end compound-drawable slot whenever the field has text. A text
 * watcher keeps the mark in step with the contents. A touch-up over the mark is consumed: it calls
 * the clear listener if one is set, otherwise it empties the field. Other touches reach the normal
 * edit handling.
 */
package com.pelmevex.app74590.wedgit;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Edit text with a clear mark at its end while it holds text; tapping the mark calls the clear
 * listener.
 */
public class ClearableEditText extends AppCompatEditText {
    private OnClearClickListener clearClickListener;
    private final Drawable clearMark = new ColorDrawable(0xFFBBBBBB);

    public ClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        int size = (int) (16 * getResources().getDisplayMetrics().density);
        // The mark needs bounds, because setCompoundDrawables, unlike the WithIntrinsicBounds
        // variants, draws drawables at the bounds they already have.
        clearMark.setBounds(0, 0, size, size);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateClearMark();
            }
        });
        // This call sets the mark for any text given in XML, since the watcher only fires on later
        // changes.
        updateClearMark();
    }

    public void setOnClickClearListener(OnClearClickListener listener) {
        clearClickListener = listener;
    }

    private void updateClearMark() {
        Drawable[] drawables = getCompoundDrawables();
        // The start, top and bottom drawables are kept. Only the end slot changes, holding the
        // mark when the length is above 0 and nothing when it is 0.
        setCompoundDrawables(drawables[0], drawables[1], length() > 0 ? clearMark : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The hit area is the mark's width plus the right padding at the view's right end, checked
        // only on ACTION_UP and only while the mark is present.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getPaddingRight() - clearMark.getBounds().width()) {
            if (clearClickListener != null) {
                clearClickListener.onClick();
            } else {
                setText("");
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    public interface OnClearClickListener {
        void onClick();
    }
}
