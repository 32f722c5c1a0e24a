/*
 * Function object that builds the start-live view binding. It calls the binding class's static
 * inflate(LayoutInflater) through reflection. It then runs initExtraViews, sets the binding root
 * as the content view, and returns the binding.
 */
package com.pelmevex.app74590.activity.live

import android.view.LayoutInflater
import com.pelmevex.app74590.databinding.ActivityStartliveBinding
import com.qianfanyun.base.base.BaseActivity

internal class StartLiveBindingInflater(private val activity: BaseActivity) : () -> ActivityStartliveBinding {
    override fun invoke(): ActivityStartliveBinding {
        val binding = ActivityStartliveBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, activity.layoutInflater) as ActivityStartliveBinding
        activity.initExtraViews()
        activity.setContentView(binding.root)
        return binding
    }
}
