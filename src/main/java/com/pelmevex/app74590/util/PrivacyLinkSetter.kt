package com.pelmevex.app74590.util

import android.graphics.Paint
import android.widget.TextView

/**
 * Marks the privacy-policy and user-agreement labels under a sign-in form as links.
 */
object PrivacyLinkSetter {
    fun setLinks(description: TextView, privacy: TextView, service: TextView) {
        for (link in arrayOf(privacy, service)) {
            link.paintFlags = link.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            link.setTextColor(0xFF4C9EE8.toInt())
        }
    }
}
