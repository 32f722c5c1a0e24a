/*
 * Shows a guide screen that its close button finishes; for site id 1566 the guide text switches to
 * another string resource.
 */
package com.pelmevex.app74590.activity.My

import android.os.Bundle
import android.view.View

import com.pelmevex.app74590.R
import com.qianfanyun.base.base.BaseActivity

import config.AppConfig

class PersonInfoGuideActivity: BaseActivity() {
    private val binding by lazy(PersonInfoGuideBindingLambda(this))

    private fun onCloseClick(view: View?) {
        finish()
    }

    override fun init(savedInstanceState: Bundle?) {
        binding.closeView.setOnClickListener{ view: View? -> onCloseClick(view) }
        if (AppConfig.siteId == 1566) {
            binding.guideText.setText(R.string.person_info_guide_suqian)
        }
    }

    override fun setAppTheme() {

    }
}
