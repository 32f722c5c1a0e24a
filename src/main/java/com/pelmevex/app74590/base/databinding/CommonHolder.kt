/*
 * Row holder that carries its data binding, which the adapter assigns after construction.
 */
package com.pelmevex.app74590.base.databinding

import android.view.View
import com.qianfanyun.base.BaseView

class CommonHolder<B> : BaseView {
    var binding: B?

    constructor(itemView: View) : super(itemView) {
        binding = null
    }
}
