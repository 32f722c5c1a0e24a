package com.binding.xiaoetong

import androidx.lifecycle.MutableLiveData
import com.qianfanyun.base.base.kt.BaseViewModel

/**
 * The shop screen's state: the title of the page on show.
 */
class XiaoEViewModel : BaseViewModel() {
    val title = MutableLiveData<String>()
}
