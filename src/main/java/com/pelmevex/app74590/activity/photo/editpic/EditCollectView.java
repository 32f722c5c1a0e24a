/*
 * onDraw and onTouchEvent both rebuild one view matrix from the picture size, the view size and
 * the rotation. Touches go back through its inverse, so path points and crop corners are in
 * picture pixels. drawPicture serves both the screen and saveBitmap. It paints the image, then
 * every mosaic stroke, then every pen stroke, so pen lines lie over mosaic. finishClip chains
 * saveBitmap, a rotated crop, clearing the mask and setImageBitmap.
 */
package com.pelmevex.app74590.activity.photo.editpic;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.pelmevex.app74590.activity.photo.editpic.core.DoodleMask;
import com.pelmevex.app74590.activity.photo.editpic.core.IMGMode;
import com.pelmevex.app74590.activity.photo.editpic.core.MskStyleMode;

/**
 * The picture being edited, fitted into the view. In DOODLE mode a finger draws pen strokes, in
 * MOSAIC mode it paints mosaic (blocks or blur) over the picture, in CLIP mode it drags the nearest
 * corner of the crop frame. Strokes are kept in picture coordinates, so saving draws them at full
 * size. Finishing a clip burns the strokes in, crops to the frame and applies the rotation.
 */
public class EditCollectView extends View {
    private static final float PEN_WIDTH = 8f;
    private static final float MOSAIC_WIDTH = 40f;
    /**
     * The smallest crop side in picture pixels; moveCorner keeps the frame at least this wide and
     * this tall.
     */
    private static final float MIN_CLIP = 32f;

    private final DoodleMask mask = new DoodleMask();
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix matrix = new Matrix();
    private final Matrix inverse = new Matrix();
    private Bitmap image;
    /**
     * Indexed by MskStyleMode ordinal (0 blocks, 1 blur). Each entry is built lazily and is the
     * same size as the picture.
     */
    private final Bitmap[] mosaicImages = new Bitmap[2];
    private IMGMode mode = IMGMode.NONE;
    private MskStyleMode mosaicStyle = MskStyleMode.COMMONMSK;
    private int penColor = 0xFFFFFFFF;
    private Path currentPath;
    private RectF clipRect;
    /**
     * Degrees, always one of 0, 90, 180 or 270.
     */
    private int rotation;
    /**
     * -1 means no corner is being dragged.
     */
    private int dragCorner = -1;

    public EditCollectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(0xFFFFFFFF);
        framePaint.setStrokeWidth(3f);
    }

    public void setImageBitmap(Bitmap bitmap) {
        image = bitmap;
        // Cached mosaic copies were made from the old picture and must match the new one's size,
        // so they are dropped.
        mosaicImages[0] = mosaicImages[1] = null;
        clipRect = null;
        rotation = 0;
        invalidate();
    }

    public void setDoodleMaskListener(DoodleMask.DoodleMaskListener listener) {
        mask.setListener(listener);
    }

    public void setPenColor(int color) {
        penColor = color;
    }

    public IMGMode getMode() {
        return mode;
    }

    public void setMode(IMGMode mode) {
        this.mode = mode;
        // The frame starts as the whole picture only the first time CLIP is entered; an existing
        // frame is kept.
        if (mode == IMGMode.CLIP && image != null && clipRect == null) {
            clipRect = new RectF(0, 0, image.getWidth(), image.getHeight());
        }
        invalidate();
    }

    /** The style of the mosaic tool (the only tool with styles). */
    public void setMosaicStyle(IMGMode mode, MskStyleMode style) {
        if (mode == IMGMode.MOSAIC) {
            mosaicStyle = style;
        }
    }

    public void undoDoodle() {
        mask.undoDoodle();
        invalidate();
    }

    public void undoMosaic() {
        mask.undoMosaic();
        invalidate();
    }

    /** Turns the picture a quarter turn clockwise while clipping; finishClip applies it. */
    public void rotate() {
        // 270 wraps to 0.
        rotation = (rotation + 90) % 360;
        invalidate();
    }

    /** Back to the whole picture, unturned ("original"). */
    public void resetClip() {
        if (image != null) {
            clipRect = new RectF(0, 0, image.getWidth(), image.getHeight());
        }
        rotation = 0;
        invalidate();
    }

    public void cancelClip() {
        clipRect = null;
        rotation = 0;
        invalidate();
    }

    public void finishClip() {
        if (image != null && clipRect != null) {
            // The full-size copy already holds the strokes, so the crop keeps them as pixels.
            Bitmap full = saveBitmap();
            Matrix turn = new Matrix();
            turn.setRotate(rotation);
            // createBitmap cuts the frame out first and then turns it. A 500x400 frame at rotation
            // 90 gives a 400x500 bitmap.
            Bitmap cropped = Bitmap.createBitmap(full, Math.round(clipRect.left), Math.round(clipRect.top),
                    Math.round(clipRect.width()), Math.round(clipRect.height()), turn, true);
            // The strokes now live in the pixels, so both lists are emptied; the last undo tells
            // the listener undo is no longer possible.
            while (!mask.getDoodles().isEmpty()) {
                mask.undoDoodle();
            }
            while (!mask.getMosaics().isEmpty()) {
                mask.undoMosaic();
            }
            // This resets the caches. The following cancelClip clears the frame and rotation.
            setImageBitmap(cropped);
        }
        cancelClip();
    }

    /** The picture with its strokes, at the picture's own size; null when there is no picture. */
    public Bitmap saveBitmap() {
        if (image == null) {
            return null;
        }
        Bitmap out = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);
        drawPicture(new Canvas(out));
        return out;
    }

    private Bitmap mosaicImage(MskStyleMode style) {
        int i = style.ordinal();
        if (mosaicImages[i] == null) {
            // Blocks: shrink to 1/16 and grow back without filtering; blur: 1/8 with filtering.
            int factor = style == MskStyleMode.BLUR ? 8 : 16;
            // The 1-pixel minimum keeps small pictures from a zero size, which createScaledBitmap
            // rejects. For blocks, 1200x900 becomes 75x56 and is stretched back, so each block is
            // about 16 px.
            Bitmap small = Bitmap.createScaledBitmap(image, Math.max(1, image.getWidth() / factor), Math.max(1, image.getHeight() / factor), style == MskStyleMode.BLUR);
            mosaicImages[i] = Bitmap.createScaledBitmap(small, image.getWidth(), image.getHeight(), style == MskStyleMode.BLUR);
        }
        return mosaicImages[i];
    }

    private void drawPicture(Canvas canvas) {
        canvas.drawBitmap(image, 0, 0, null);
        for (DoodleMask.Stroke s : mask.getMosaics()) {
            // The shader samples the mosaic copy at the same coordinates as the picture, so the
            // wide stroke shows the mosaic under it.
            strokePaint.setShader(new BitmapShader(mosaicImage(s.getStyle()), Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            strokePaint.setStrokeWidth(MOSAIC_WIDTH);
            canvas.drawPath(s.getPath(), strokePaint);
        }
        // The shader is cleared so pen strokes draw in their own colour.
        strokePaint.setShader(null);
        for (DoodleMask.Stroke s : mask.getDoodles()) {
            strokePaint.setColor(s.getColor());
            strokePaint.setStrokeWidth(PEN_WIDTH);
            canvas.drawPath(s.getPath(), strokePaint);
        }
    }

    private void updateMatrix() {
        matrix.reset();
        // Before layout the view size is 0 and the matrix stays the identity.
        if (image == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // At 90 or 270 degrees the picture's width and height swap when fitting it.
        boolean turned = rotation % 180 != 0;
        float w = turned ? image.getHeight() : image.getWidth();
        float h = turned ? image.getWidth() : image.getHeight();
        // The picture fits inside the view: 1000x500 in a 500x500 view gives 0.5.
        float scale = Math.min(getWidth() / w, getHeight() / h);
        matrix.postRotate(rotation, image.getWidth() / 2f, image.getHeight() / 2f);
        // After turning 400x200 by 90 degrees about (200,100), the bounds are x 100..300 and y
        // -100..300; shifting by (-100,100) moves them to 0..200 and 0..400.
        matrix.postTranslate((w - image.getWidth()) / 2f, (h - image.getHeight()) / 2f);
        matrix.postScale(scale, scale);
        // Centres the scaled picture in the view.
        matrix.postTranslate((getWidth() - w * scale) / 2f, (getHeight() - h * scale) / 2f);
        matrix.invert(inverse);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (image == null) {
            return;
        }
        updateMatrix();
        canvas.save();
        // The frame is drawn inside the transform, so it turns and scales with the picture.
        canvas.concat(matrix);
        drawPicture(canvas);
        if (mode == IMGMode.CLIP && clipRect != null) {
            canvas.drawRect(clipRect, framePaint);
        }
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false in NONE lets the touch pass on to other views.
        if (image == null || mode == IMGMode.NONE) {
            return false;
        }
        // Recomputed so the inverse matches the current rotation and view size.
        updateMatrix();
        float[] p = {event.getX(), event.getY()};
        inverse.mapPoints(p);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (mode == IMGMode.CLIP) {
                    dragCorner = nearestCorner(p[0], p[1]);
                } else {
                    currentPath = new Path();
                    currentPath.moveTo(p[0], p[1]);
                    if (mode == IMGMode.DOODLE) {
                        // The path object is stored on down and extended in place on move, so each
                        // down is one undo step.
                        mask.addDoodle(new DoodleMask.Stroke(currentPath, penColor, null));
                    } else {
                        mask.addMosaic(new DoodleMask.Stroke(currentPath, 0, mosaicStyle));
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == IMGMode.CLIP) {
                    moveCorner(p[0], p[1]);
                } else if (currentPath != null) {
                    currentPath.lineTo(p[0], p[1]);
                }
                break;
            // Up, cancel and any other action end the current stroke or drag.
            default:
                currentPath = null;
                dragCorner = -1;
                break;
        }
        invalidate();
        return true;
    }

    /** 0 top-left, 1 top-right, 2 bottom-right, 3 bottom-left. */
    private int nearestCorner(float x, float y) {
        if (clipRect == null) {
            return -1;
        }
        float[][] corners = {{clipRect.left, clipRect.top}, {clipRect.right, clipRect.top},
                {clipRect.right, clipRect.bottom}, {clipRect.left, clipRect.bottom}};
        int best = 0;
        for (int i = 1; i < 4; i++) {
            // The strict comparison keeps the lower index when two corners are equally near.
            if (Math.hypot(corners[i][0] - x, corners[i][1] - y) < Math.hypot(corners[best][0] - x, corners[best][1] - y)) {
                best = i;
            }
        }
        return best;
    }

    private void moveCorner(float x, float y) {
        if (dragCorner < 0) {
            return;
        }
        // The point is clamped to the picture, so the frame never leaves it.
        x = Math.max(0, Math.min(image.getWidth(), x));
        y = Math.max(0, Math.min(image.getHeight(), y));
        if (dragCorner == 0 || dragCorner == 3) {
            // If right is 500 and the finger reaches 490, left becomes 468, keeping MIN_CLIP
            // between them.
            clipRect.left = Math.min(x, clipRect.right - MIN_CLIP);
        } else {
            clipRect.right = Math.max(x, clipRect.left + MIN_CLIP);
        }
        if (dragCorner == 0 || dragCorner == 1) {
            clipRect.top = Math.min(y, clipRect.bottom - MIN_CLIP);
        } else {
            clipRect.bottom = Math.max(y, clipRect.top + MIN_CLIP);
        }
    }
}
