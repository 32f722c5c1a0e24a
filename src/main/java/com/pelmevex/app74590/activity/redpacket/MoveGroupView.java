package com.pelmevex.app74590.activity.redpacket;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Moves the red packet's body card down to uncover what lies behind it (the story pictures), and back.
 * The listener hears the position as it moves: 1 closed (the card in place), 0 opened.
 */
public class MoveGroupView extends RelativeLayout {

    public interface ViewStateListener {
        void onMoving(float position);

        void open();

        void close();

        void onMoveStart();
    }

    /** setup's modes: 2 the story pictures show first (opened); 0 and 1 the card shows first. */
    private static final int MODE_STORY = 2;
    private View body;
    private int closedOffset;
    private boolean opened;
    private ViewStateListener listener;

    public MoveGroupView(Context context) {
        super(context);
    }

    public MoveGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The card to move, the mode, and the card's offset (px) when closed. */
    public void setup(View body, int mode, int offset) {
        this.body = body;
        this.closedOffset = offset;
        opened = mode == MODE_STORY;
        body.setTranslationY(opened ? openedOffset() : offset);
    }

    public void setViewStateListener(ViewStateListener listener) {
        this.listener = listener;
    }

    public boolean isOpened() {
        return opened;
    }

    public void open() {
        moveTo(true);
    }

    public void close() {
        moveTo(false);
    }

    private float openedOffset() {
        return getResources().getDisplayMetrics().heightPixels * 0.6f;
    }

    private void moveTo(boolean open) {
        if (body == null || open == opened) {
            return;
        }
        opened = open;
        if (listener != null) {
            listener.onMoveStart();
        }
        ValueAnimator animator = ValueAnimator.ofFloat(open ? 1f : 0f, open ? 0f : 1f);
        animator.addUpdateListener(a -> {
            float position = (float) a.getAnimatedValue();
            body.setTranslationY(closedOffset + (openedOffset() - closedOffset) * (1 - position));
            if (listener != null) {
                listener.onMoving(position);
            }
        });
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                if (listener != null) {
                    if (opened) {
                        listener.open();
                    } else {
                        listener.close();
                    }
                }
            }
        });
        animator.start();
    }
}
