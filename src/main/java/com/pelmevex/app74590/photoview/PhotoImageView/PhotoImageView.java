/*
 * Shows a picture loaded with Glide, fitted to the view, with pinch zoom and tap handling. At 1x
 * it relies on FIT_CENTER. While zoomed it switches to MATRIX scale type and drives a Matrix it
 * keeps itself, with scale tracking the current factor. onTouchEvent feeds every event to both
 * gesture detectors. setImagePath resets fileReady, and the Glide listener sets it again once the
 * picture is ready, which gates long press.
 */
package com.pelmevex.app74590.photoview.PhotoImageView;

import android.content.Context;
import android.graphics.Matrix;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;

import listener.TapListener;

/**
 * A picture that fits the view and zooms with two fingers (1x to 4x, around the fingers); a single
 * tap goes to the tap listener.
 */
public class PhotoImageView extends AppCompatImageView {
    /**
     * Used only while scale is above 1; it is reseeded from the fitted matrix each time zooming
     * starts from 1x.
     */
    private final Matrix zoom = new Matrix();
    private float scale = 1f;
    private TapListener tapListener;
    private listener.FileReadyListener fileReadyListener;
    private OnImageLongClickListener longClickListener;
    /**
     * False from the start of each load until Glide delivers the picture.
     */
    private boolean fileReady;
    private phototap.OutsidePhotoTapListener outsideTapListener;

    /** A long press on a picture whose file is ready. */
    public interface OnImageLongClickListener {
        void onLongClick();
    }
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector tapDetector;

    public PhotoImageView(Context context) {
        this(context, null);
    }

    public PhotoImageView(Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Clamped to the 1 to 4 range. From 3.5 with a gesture factor of 1.5, the raw 5.25
                // becomes 4.
                float next = Math.max(1f, Math.min(4f, scale * detector.getScaleFactor()));
                // On leaving 1x, the matrix FIT_CENTER produced is copied, so zooming continues
                // from the fitted picture rather than from the identity matrix.
                if (scale == 1f && next > 1f) {
                    zoom.set(getImageMatrix());
                    setScaleType(ScaleType.MATRIX);
                }
                // Only the relative step is applied around the fingers. Going from 2 to 3 posts a
                // 1.5x scale.
                zoom.postScale(next / scale, next / scale, detector.getFocusX(), detector.getFocusY());
                scale = next;
                // Back at 1x, FIT_CENTER lays out the picture again and any panned offset is
                // dropped.
                if (scale == 1f) {
                    setScaleType(ScaleType.FIT_CENTER);
                } else {
                    setImageMatrix(zoom);
                }
                return true;
            }
        });
        tapDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // A tap outside the drawn picture goes to the outside listener. Every other tap
                // goes to the tap listener, including taps when there is no drawable.
                if (getDrawable() != null && !getDrawableBounds().contains(e.getX(), e.getY())) {
                    if (outsideTapListener != null) {
                        outsideTapListener.onOutsidePhotoTap(PhotoImageView.this);
                    }
                } else if (tapListener != null) {
                    tapListener.onTap();
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (fileReady && longClickListener != null) {
                    longClickListener.onLongClick();
                }
            }
        });
    }

    /** Shows the picture at a file path or an address; the file-ready listener hears it once it is loaded. */
    public void setImagePath(String path) {
        setImagePath(path, true);
    }

    /** As setImagePath(path), with or without the placeholder fade (the original replacing its small picture). */
    public void setImagePath(final String path, boolean animate) {
        // Reset before each load, so long press waits for the new picture.
        fileReady = false;
        com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable> request = Glide.with(this).load(path);
        if (!animate) {
            request = request.dontAnimate();
        }
        request.listener(new com.bumptech.glide.request.RequestListener<android.graphics.drawable.Drawable>() {
            @Override
            public boolean onLoadFailed(com.bumptech.glide.load.engine.GlideException e, Object model,
                    com.bumptech.glide.request.target.Target<android.graphics.drawable.Drawable> target, boolean isFirstResource) {
                // Returning false lets Glide carry on with its normal handling of the result.
                return false;
            }

            @Override
            public boolean onResourceReady(android.graphics.drawable.Drawable resource, Object model,
                    com.bumptech.glide.request.target.Target<android.graphics.drawable.Drawable> target,
                    com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                fileReady = true;
                if (fileReadyListener != null) {
                    fileReadyListener.onFileReady(new java.io.File(path.startsWith("file://") ? path.substring(7) : path), path);
                }
                return false;
            }
        }).into(this);
    }

    public void setOnFileReadyListener(listener.FileReadyListener listener) {
        fileReadyListener = listener;
    }

    public void setOnImageLongClickListener(OnImageLongClickListener listener) {
        longClickListener = listener;
    }

    public void setOutsidePhotoTapListener(phototap.OutsidePhotoTapListener listener) {
        outsideTapListener = listener;
    }

    /** Where the picture is drawn in the view. */
    private android.graphics.RectF getDrawableBounds() {
        // The drawable's bounds are mapped through the current image matrix and shifted by the
        // padding, giving the picture's rectangle in view coordinates.
        android.graphics.RectF bounds = new android.graphics.RectF(getDrawable().getBounds());
        getImageMatrix().mapRect(bounds);
        bounds.offset(getPaddingLeft(), getPaddingTop());
        return bounds;
    }

    public void setOnTapListener(TapListener listener) {
        tapListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Both detectors see every event. Returning true keeps the rest of the gesture coming to
        // this view.
        scaleDetector.onTouchEvent(event);
        tapDetector.onTouchEvent(event);
        return true;
    }
}
