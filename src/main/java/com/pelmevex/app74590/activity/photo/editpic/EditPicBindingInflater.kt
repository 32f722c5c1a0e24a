/*
 * Function object that builds the edit-picture view binding. It invokes the binding class's static
 * inflate(LayoutInflater) by reflection. Then it runs initExtraViews, sets the root as the content
 * view, and returns the binding.
 */
package com.pelmevex.app74590.activity.photo.editpic

import android.view.LayoutInflater
import com.pelmevex.app74590.databinding.ActivityEditPicBinding
import com.qianfanyun.base.base.BaseActivity

internal class EditPicBindingInflater(private val activity: BaseActivity) : () -> ActivityEditPicBinding {
    override fun invoke(): ActivityEditPicBinding {
        val binding = ActivityEditPicBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, activity.layoutInflater) as ActivityEditPicBinding
        activity.initExtraViews()
        activity.setContentView(binding.root)
        return binding
    }
}
