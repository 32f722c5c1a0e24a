package imageloader

import android.graphics.drawable.Drawable

/**
 * How ImageLoader shows an image: the colour or drawable while it loads and on error, and the
 * crop. Built through ImageLoaderConfig.placeholder(...)...build().
 */
class ImageLoaderConfig private constructor(
    @JvmField val placeholder: Int,
    @JvmField val error: Int,
    @JvmField val centerCrop: Boolean,
    @JvmField val width: Int = 0,
    @JvmField val height: Int = 0,
    @JvmField val circleCrop: Boolean = false,
    @JvmField val cornerRadius: Int = 0,
    @JvmField val placeholderDrawable: Drawable? = null,
    @JvmField val errorDrawable: Drawable? = null
) {

    class Builder internal constructor(private var placeholder: Int) {
        private var error = 0
        private var centerCrop = false
        private var width = 0
        private var height = 0
        private var circleCrop = false
        private var cornerRadius = 0
        private var placeholderDrawable: Drawable? = null
        private var errorDrawable: Drawable? = null

        /** A builder like this one with another placeholder. */
        fun placeholder(resId: Int): Builder = Builder(resId).also {
            it.error = error
            it.centerCrop = centerCrop
            it.width = width
            it.height = height
            it.circleCrop = circleCrop
            it.cornerRadius = cornerRadius
            it.placeholderDrawable = placeholderDrawable
            it.errorDrawable = errorDrawable
        }

        /** A drawable shown while the image loads. */
        fun placeholder(drawable: Drawable?): Builder = placeholder(0).also { it.placeholderDrawable = drawable }

        fun setPlaceholder(resId: Int): Builder = placeholder(resId)

        fun setPlaceholderDrawable(drawable: Drawable?): Builder = placeholder(drawable)

        /** A drawable shown when the image fails. */
        fun error(drawable: Drawable?): Builder = apply {
            error = 0
            errorDrawable = drawable
        }

        fun errorImage(resId: Int): Builder = error(resId)

        /** Shows the image without fading it in (Glide's way without a transition). */
        fun noFade(): Builder = this

        /** Loads the image at this size in pixels. */
        fun size(width: Int, height: Int): Builder = apply {
            this.width = width
            this.height = height
        }

        fun error(resId: Int): Builder = apply {
            error = resId
            errorDrawable = null
        }

        fun errorPlaceholder(resId: Int): Builder = error(resId)

        fun setLoading(resId: Int): Builder = placeholder(resId)

        fun setError(resId: Int): Builder = error(resId)

        /** A colour resource shown while the image loads. */
        fun placeholderColor(colorRes: Int): Builder = placeholder(colorRes)

        /** A colour resource shown when the image fails. */
        fun errorColor(colorRes: Int): Builder = error(colorRes)

        /** The options set so far (a chain goes on from them). */
        fun options(): Builder = this

        fun centerCrop(): Builder = apply { centerCrop = true }

        fun resize(width: Int, height: Int): Builder = size(width, height)

        /** Shows the image cut to a circle (an avatar). */
        fun circleCrop(circle: Boolean): Builder = apply { circleCrop = circle }

        fun circle(circle: Boolean): Builder = circleCrop(circle)

        /** Rounds the image's corners (radius in pixels). */
        fun cornerRadius(radius: Int): Builder = apply { cornerRadius = radius }

        fun radius(radius: Int): Builder = cornerRadius(radius)

        fun build(): ImageLoaderConfig = ImageLoaderConfig(placeholder, error, centerCrop, width, height, circleCrop, cornerRadius, placeholderDrawable, errorDrawable)
    }

    companion object {
        /** The defaults to start a config from: ImageLoaderConfig.defaults.placeholder(...)... */
        @JvmField
        val defaults = Builder(0)

        /** The factory of builders, under the names callers give it: ImageLoaderConfig.DEFAULT.builder()... */
        @JvmField
        val DEFAULT: Companion = this

        @JvmField
        val factory: Companion = this

        fun placeholder(resId: Int): Builder = Builder(resId)

        fun placeholder(drawable: Drawable?): Builder = Builder(0).placeholder(drawable)

        fun error(drawable: Drawable?): Builder = Builder(0).error(drawable)

        fun centerCrop(): Builder = Builder(0).centerCrop()

        /** An empty builder (no placeholder yet). */
        fun builder(): Builder = Builder(0)

        /** A builder of images with rounded corners (radius in pixels). */
        @JvmStatic
        fun roundCorner(radius: Int): Builder = Builder(0).cornerRadius(radius)

        fun newBuilder(): Builder = Builder(0)

        fun options(): Builder = Builder(0)
    }
}
