/*
 * Builds the binding for EditDatingNameActivity by calling the generated static inflate with the
 * activity's layout inflater, runs initExtraViews, and then makes the root the content view;
 * because it is used through lazy, it runs on the first access to binding.
 */
package com.pelmevex.app74590.activity.My

import android.view.LayoutInflater

import com.pelmevex.app74590.databinding.ActivityEditDatingnameBinding
import com.qianfanyun.base.base.BaseActivity

/**
 * 通过反射调用 inflate 创建绑定，并设置为页面内容视图
 */
class EditDatingNameBindingLambda(val thisBinding: BaseActivity): () -> ActivityEditDatingnameBinding {

    override fun invoke(): ActivityEditDatingnameBinding {
        val binding = ActivityEditDatingnameBinding::class.java
            .getMethod("inflate",LayoutInflater::class.java)
            .invoke(null, thisBinding.layoutInflater) as ActivityEditDatingnameBinding
        thisBinding.initExtraViews()
        thisBinding.setContentView(binding.root)
        return binding
    }
}
