package com.pelmevex.app74590.activity.photo.editpic.core

import android.graphics.Path

/**
 * The strokes drawn on a picture: pen strokes (with their colour) and mosaic strokes (with their
 * style), each list undone from its last stroke. The listener hears when undo becomes possible or
 * impossible for either list.
 */
class DoodleMask {
    class Stroke(val path: Path, val color: Int, val style: MskStyleMode?)

    interface DoodleMaskListener {
        fun onMosaicUndoChanged(canCancel: Boolean)
        fun onDoodleUndoChanged(canCancel: Boolean)
    }

    val doodles = mutableListOf<Stroke>()
    val mosaics = mutableListOf<Stroke>()
    var listener: DoodleMaskListener? = null

    fun addDoodle(stroke: Stroke) {
        doodles.add(stroke)
        if (doodles.size == 1) listener?.onDoodleUndoChanged(true)
    }

    fun addMosaic(stroke: Stroke) {
        mosaics.add(stroke)
        if (mosaics.size == 1) listener?.onMosaicUndoChanged(true)
    }

    fun undoDoodle() {
        if (doodles.isEmpty()) return
        doodles.removeAt(doodles.size - 1)
        if (doodles.isEmpty()) listener?.onDoodleUndoChanged(false)
    }

    fun undoMosaic() {
        if (mosaics.isEmpty()) return
        mosaics.removeAt(mosaics.size - 1)
        if (mosaics.isEmpty()) listener?.onMosaicUndoChanged(false)
    }
}
