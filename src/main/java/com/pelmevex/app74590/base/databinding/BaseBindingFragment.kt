/*
 * Fragment counterpart of the binding activity: createView inflates the layout through data
 * binding, and onCreateView then attaches the view model, chosen from the second type argument as
 * in the activity, to the binding.
 */
package com.pelmevex.app74590.base.databinding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProviders
import com.qianfanyun.base.BaseFragment
import com.qianfanyun.base.base.kt.BaseViewModel
import java.lang.reflect.ParameterizedType

abstract class BaseBindingFragment<V : ViewDataBinding, VM : BaseViewModel> : BaseFragment() {
    lateinit var viewModel: VM
    lateinit var binding: V
    var viewModelId = 0

    /**
     * 初始化VM的id
     */
    abstract fun initVariableId(): Int

    fun initDataBinding() {
        viewModel = initViewModel()
        binding.setVariable(viewModelId, viewModel)
        binding.setLifecycleOwner(this)

    }


    /**
     * 注入绑定
     */
    fun initViewModel(): VM {
        viewModelId = initVariableId()
        val type = javaClass.genericSuperclass
        var modelClass: Class<VM>
        modelClass = if (type is ParameterizedType) {
            type.actualTypeArguments[1] as Class<VM>
        } else {
            BaseViewModel::class.java as Class<VM>
        }
        return ViewModelProviders.of(this).get(modelClass)
    }

    /**
     * initDataBinding runs only after super.onCreateView, because it writes into binding, which
     * only createView assigns; lazy loading is reset first.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        this.isLazyLoaded = false
        val view = super.onCreateView(inflater, container, savedInstanceState)
        initDataBinding()
        return view
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup): View? {
        // Inflated without attaching to container, so the returned root is left for the fragment
        // machinery to attach.
        binding = DataBindingUtil.inflate(layoutInflater, layoutID, container, false)
        return binding.root
    }
}
