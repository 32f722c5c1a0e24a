package com.pelmevex.app74590.util

/**
 * Values the client sends along with requests.
 */
class ValueUtils {
    companion object {
        /** The extra request parameters of the info flow: none in this build. */
        fun getExtraParam(): String {
            return ""
        }
    }
}
