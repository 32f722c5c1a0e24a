/*
 * Builds slide-in and slide-out animations for a view that moves vertically by a given height in
 * pixels. Each one wraps a single 350 ms TranslateAnimation in an AnimationSet with fill-after
 * set, so the view stays at the end position. If building it throws, the method returns null.
 */
package com.pelmevex.app74590.wedgit.channel

import android.content.Context
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation

object AnimationHelper {
    const val ENTER_DURATION = 350
    const val EXIT_DURATION = 350

    fun createEnterAnimation(context: Context, height: Int): Animation? {
        var animation: Animation? = null
        try {
            animation = AnimationSet(context, null)
            animation.setFillAfter(true)
            // 平移动画
            var translateAnimation: TranslateAnimation
            // Y moves from height to 0, so the view starts shifted down by the full height and
            // slides up into place.
            translateAnimation = TranslateAnimation(
                0f,
                0f, height.toFloat(),
                0f
            )
            translateAnimation.duration = ENTER_DURATION.toLong()
            animation.addAnimation(translateAnimation)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
        return animation
    }

    fun createExitAnimation(context: Context, height: Int): Animation? {
        var animation: Animation? = null
        try {
            animation = AnimationSet(context, null)
            animation.setFillAfter(true)
            // 平移动画
            var translateAnimation: TranslateAnimation
            // The reverse of the enter motion, from 0 to height, so the view slides down out of
            // place. Fill-after keeps it there instead of snapping back.
            translateAnimation = TranslateAnimation(
                0f, 0f,
                0f, height.toFloat()
            )
            translateAnimation.duration = EXIT_DURATION.toLong()
            animation.addAnimation(translateAnimation)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
        return animation
    }
}
