package com.pelmevex.app74590.entity

/**
 * One row of the debug detail list: a label and its value. A long value (isLong) gets the row to
 * itself; a row with copyText shows that text with a tap to copy it.
 */
class DebugBean(val title: String, val value: String?, val isLong: Boolean = false, val copyText: String? = null)
