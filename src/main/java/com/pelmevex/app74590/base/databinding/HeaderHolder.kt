/*
 * Plain holder for header rows, adding nothing to BaseView.
 */
package com.pelmevex.app74590.base.databinding

import android.view.View
import com.qianfanyun.base.BaseView

class HeaderHolder(itemView: View) : BaseView(itemView)
