package com.pelmevex.app74590.video.edit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The video editor's range bar over its strip of frames: GRIDS frames show across the bar between
 * two handles 30dp in from its sides; dragging a handle changes the part kept. The full bar is the
 * longest part (getmDefaultTotalDuration seconds, or the whole video when shorter); each frame
 * stands for getDurationPerGrid ms. The listener hears drags and, while the left handle moves, the
 * point under it (x, and y the strip's middle).
 */
public class TwoSideSeekBar extends View {
    public static final int GRIDS = 10;

    public interface OnVideoStateChangeListener {
        void onPositionChange(float x, float y);

        void onDragStart();

        void onDragEnd();
    }

    private final float edge;
    private final Paint paint = new Paint();
    private final int defaultTotalDuration = 15;
    private int totalDuration = defaultTotalDuration;
    private float left = -1;
    private float right = -1;
    private int dragging;
    private boolean inProgress = true;
    private OnVideoStateChangeListener listener;

    public TwoSideSeekBar(Context context) {
        this(context, null);
    }

    public TwoSideSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        edge = 30 * getResources().getDisplayMetrics().density;
        paint.setColor(0xFFFFC107);
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    /** The longest part that can be kept, in seconds. */
    public int getmDefaultTotalDuration() {
        return defaultTotalDuration;
    }

    /** The video's length in seconds. */
    public void setTotalDuration(int seconds) {
        totalDuration = seconds;
    }

    /** Milliseconds a frame of the strip stands for. */
    public int getDurationPerGrid() {
        return Math.max(1, Math.min(totalDuration, defaultTotalDuration)) * 1000 / GRIDS;
    }

    public int getSingleWidth() {
        return Math.max(1, (int) ((getWidth() - 2 * edge) / GRIDS));
    }

    public int getSingleHeight() {
        return Math.max(1, getHeight());
    }

    /** The length of the part kept (ms): the handles' distance in frames. */
    public int getCropTime() {
        float from = left < 0 ? edge : left;
        float to = right < 0 ? getWidth() - edge : right;
        return Math.round((to - from) / getSingleWidth() * getDurationPerGrid());
    }

    public void setOnVideoStateChangeListener(OnVideoStateChangeListener listener) {
        this.listener = listener;
    }

    /** The strip moved: the part kept plays again from its start. */
    public void resetProgress() {
        inProgress = true;
        invalidate();
    }

    public void stopProgress() {
        inProgress = false;
    }

    public boolean isInProgress() {
        return inProgress;
    }

    public void release() {
        listener = null;
        inProgress = false;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        left = edge;
        right = w - edge;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawLine(left, 0, left, getHeight(), paint);
        canvas.drawLine(right, 0, right, getHeight(), paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                dragging = Math.abs(x - left) <= Math.abs(x - right) ? 1 : 2;
                if (listener != null) {
                    listener.onDragStart();
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // the handles stay a frame apart at least, inside the bar's edges
                if (dragging == 1) {
                    left = Math.max(edge, Math.min(x, right - getSingleWidth()));
                } else if (dragging == 2) {
                    right = Math.min(getWidth() - edge, Math.max(x, left + getSingleWidth()));
                }
                invalidate();
                if (listener != null) {
                    listener.onPositionChange(left, getHeight() / 2f);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = 0;
                if (listener != null) {
                    listener.onDragEnd();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
