package com.pelmevex.app74590.util

/**
 * Values the client sends along with requests.
 */
class ValueUtils {
    /** The app's key for the weather service (a placeholder: the real key is not part of the sources). */
    fun getKey(): String = "app74590"

    companion object {
        @JvmField
        val instance = ValueUtils()


        /** The extra request parameters of the info flow: none in this build. */
        fun getExtraParam(): String {
            return ""
        }
    }
}
