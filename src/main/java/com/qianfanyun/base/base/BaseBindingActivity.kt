package com.qianfanyun.base.base

import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.qianfanyun.base.base.kt.BaseViewModel
import java.lang.reflect.ParameterizedType

/**
 * Base of the screens with a view binding: the binding class and the view model class are the
 * subclass's type arguments. The binding is inflated and set as the content view before init runs.
 */
abstract class BaseBindingActivity<VB : ViewBinding, VM : BaseViewModel> : BaseActivity() {
    lateinit var binding: VB
    lateinit var viewModel: VM

    @Suppress("UNCHECKED_CAST")
    override fun configure() {
        val types = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments
        binding = (types[0] as Class<VB>).getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as VB
        setContentView(binding.root)
        viewModel = ViewModelProvider(this).get(types[1] as Class<VM>)
    }
}
