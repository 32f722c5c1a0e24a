/*
 * Draws a ring centered in a view whose size is fixed in dp, whatever the parent asks. onMeasure
 * sets widthDp by heightDp in pixels. onDraw builds a stroke Paint in the main skin color on each
 * pass and draws a 4dp-radius circle.
 */
package com.pelmevex.app74590.wedgit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.pelmevex.app74590.R;
import com.wangjing.utilslibrary.DensityUtil;

public class TuoYuanView extends View {
    public Context context;

    public Paint paint;
    public TuoYuanView(Context context) {
        super(context);
        setContext(context);
    }
    public TuoYuanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setContext(context);
    }
    public TuoYuanView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context,attrs,defStyleAttr);
        setContext(context);
    }
    public final void setContext(Context context){
        this.context = context;
    }

    /**
     * These are read only in onMeasure, so new values apply on the next measure pass. The radius
     * in onDraw does not follow them.
     */
    public int widthDp = 11;
    public int heightDp = 11;
    public int strokeWidthDp = 3;
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint = new Paint();
        paint.setColor(ContextCompat.getColor(context, R.color.qf_skin_color_main));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(DensityUtil.dp2px(context, strokeWidthDp));
        // The stroke straddles the radius. A 3dp stroke spans 2.5dp to 5.5dp from the centre,
        // which fits the 5.5dp half-width of an 11dp view.
        canvas.drawCircle(getWidth()/ 2, getHeight()/ 2, DensityUtil.dp2px(context, 4.0f), paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // This discards the size super computed. For example, 11dp at density 3 gives a 33px
        // square.
        setMeasuredDimension(DensityUtil.dp2px(context, widthDp),
                DensityUtil.dp2px(context, heightDp));
    }
}
