package imageloader

/**
 * How ImageLoader shows an image: the colour or drawable while it loads and on error, and the
 * crop. Built through ImageLoaderConfig.placeholder(...)...build().
 */
class ImageLoaderConfig private constructor(
    @JvmField val placeholder: Int,
    @JvmField val error: Int,
    @JvmField val centerCrop: Boolean
) {

    class Builder internal constructor(private var placeholder: Int) {
        private var error = 0
        private var centerCrop = false

        fun error(resId: Int): Builder = apply { error = resId }

        fun centerCrop(): Builder = apply { centerCrop = true }

        fun build(): ImageLoaderConfig = ImageLoaderConfig(placeholder, error, centerCrop)
    }

    companion object {
        fun placeholder(resId: Int): Builder = Builder(resId)
    }
}
