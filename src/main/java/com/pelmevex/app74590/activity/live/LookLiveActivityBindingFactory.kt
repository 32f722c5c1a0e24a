/*
 * Builds the activity's view binding by calling the generated static inflate method through
 * reflection, then runs the activity's extra view setup and sets the binding root as content.
 */
package com.pelmevex.app74590.activity.live

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.pelmevex.app74590.databinding.ActivityLookliveBinding
import com.qianfanyun.base.base.BaseActivity

class LookLiveActivityBindingFactory(
    private val activity: BaseActivity
) : () -> ViewBinding {

    override fun invoke(): ViewBinding {
        val layoutInflater = activity.layoutInflater
        val binding = ActivityLookliveBinding::class.java.getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as ActivityLookliveBinding
        // initExtraViews runs before setContentView, so it happens before the inflated root is
        // attached.
        activity.initExtraViews()
        activity.setContentView(binding.root)
        return binding
    }
}
