package helper

/**
 * Hands the path of an edited picture back to whoever opened the picture editor: the opener sets
 * Holder.callback before it starts the editor.
 */
class EditCallbackHolder {
    interface EditCallback {
        fun getData(path: String)
    }

    object Holder {
        @JvmField
        var callback: EditCallback? = null
    }
}
