/*
 * Draws a whole number as a row of digit images laid side by side from the left edge and aligned
 * to the top. The ten digit bitmaps are decoded once when the view is built and looked up by digit
 * value. setNumber stores the value and asks for both a redraw and a new measure, because the
 * width depends on how many digits there are. onMeasure sets the size to the sum of the digit
 * widths and the tallest digit height, replacing the size the base image view measured.
 */
package com.pelmevex.app74590.wedgit.LikeJet

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.pelmevex.app74590.R

/**
 * 点赞数字
 */
class LikeNumber @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var number = 0
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    // 预加载的数字图片资源数组
    private val digitBitmaps: Array<Bitmap?> = arrayOfNulls(10)
    /**
     * The position in this array is the digit value, so digitBitmaps[d] holds the image for digit
     * d.
     */
    private val digitResIds = arrayOf(
        R.mipmap.icon_like_num_0,
        R.mipmap.icon_like_num_1,
        R.mipmap.icon_like_num_2,
        R.mipmap.icon_like_num_3,
        R.mipmap.icon_like_num_4,
        R.mipmap.icon_like_num_5,
        R.mipmap.icon_like_num_6,
        R.mipmap.icon_like_num_7,
        R.mipmap.icon_like_num_8,
        R.mipmap.icon_like_num_9
    )

    // 预加载图片
    init {
        // Decoded once here, so onDraw and onMeasure only read the cached bitmaps.
        digitResIds.forEachIndexed { index, resId ->
            digitBitmaps[index] = BitmapFactory.decodeResource(context.resources, resId)
        }
    }

    fun setNumber(num: Int) {
        this.number = num
        // requestLayout is needed as well as invalidate because going from 9 to 10 adds a digit
        // and so widens the view.
        invalidate()
        requestLayout()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val numberString = number.toString()
        var xOffset = 0f

        // Each digit's x position is the sum of the widths of all digits before it; for "42" the
        // '2' is drawn at the width of the '4' image.
        for (i in numberString.indices) {
            val digit = numberString[i].toString().toInt()
            val digitBitmap = digitBitmaps[digit]

            // 计算前面所有数字图像的总宽度
            for (j in 1..i) {
                val nextDigit = numberString[j - 1].toString().toInt()
                xOffset += digitBitmaps[nextDigit]!!.width.toFloat()
            }

            digitBitmap?.let {
                canvas.drawBitmap(it, xOffset, 0f, paint)
            }
            // The offset is recomputed from zero for each digit instead of being carried over.
            xOffset = 0f // 重置偏移量
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val numberString = number.toString()
        var width = 0
        var height = 0

        numberString.forEachIndexed { index, char ->
            val digit = char.toString().toInt()
            digitBitmaps[digit]?.let {
                width += it.width
                height = maxOf(height, it.height)
            }
        }

        // For "17" the width is the width of '1' plus the width of '7', and the height is the
        // larger of their two heights.
        setMeasuredDimension(width, height)
    }
}
