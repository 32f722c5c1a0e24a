package com.pelmevex.app74590.activity.photo.editpic.core

/** How mosaic strokes cover the picture: coarse blocks, or a blur. */
enum class MskStyleMode {
    COMMONMSK, BLUR
}
