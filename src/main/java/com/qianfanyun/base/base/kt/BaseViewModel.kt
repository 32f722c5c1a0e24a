package com.qianfanyun.base.base.kt

import androidx.lifecycle.ViewModel

/**
 * Base of the screens' view models (also imported as com.qianfanyun.base.viewmodel.BaseViewModel).
 */
open class BaseViewModel : ViewModel()
