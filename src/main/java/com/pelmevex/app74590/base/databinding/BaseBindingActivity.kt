/*
 * Base activity that sets its content through data binding and creates the view model named by the
 * subclass's second type argument. onCreate builds the binding and view model first, then adds
 * extra views and optional slide back, and only then calls initData, so subclasses can use binding
 * and viewModel there.
 */
package com.pelmevex.app74590.base.databinding

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProviders
import com.qianfanyun.base.base.BaseActivity
import com.qianfanyun.base.base.kt.BaseViewModel
import java.lang.reflect.ParameterizedType

abstract class BaseBindingActivity<V : ViewDataBinding, VM : BaseViewModel> : BaseActivity() {
    var viewModelId = 0
    lateinit var binding: V
    lateinit var viewModel: VM
    override fun init(savedInstanceState: Bundle?) {}

    override fun setAppTheme() {
    }

    fun initDataBinding() {
        binding = DataBindingUtil.setContentView(this, getLayoutId())
        viewModel = initViewModel()
        binding.setVariable(viewModelId, viewModel)
        binding.setLifecycleOwner(this)
    }


    /**
     * 注入绑定
     */
    fun initViewModel(): VM {
        // viewModelId must be read here, before initDataBinding passes it to setVariable. The
        // class comes from the direct superclass's type arguments, e.g. XiaoEViewModel for
        // BaseBindingActivity<ActivityXiaoETongBinding, XiaoEViewModel>; without them
        // BaseViewModel is used.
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
     * 初始化布局
     */
    abstract fun getLayoutId(): Int

    /**
     * 初始化VM的id
     */
    abstract fun initVariableId(): Int

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initDataBinding()
        addExtraView()
        if (!closeSlideBack()) {
            setSlideBack()
        }
        initData(savedInstanceState)
    }

    abstract fun closeSlideBack(): Boolean

    /**
     * 初始化数据，绑定事件
     */
    abstract fun initData(savedInstanceState: Bundle?)
}
