/*
 * RecyclerView adapter that lays out an optional header, bound data rows and an optional footer in
 * one list. The counts in headerCount and footerCount shift positions: data rows sit after the
 * header, and the footer follows the last row. Each data row is inflated from layoutId through
 * data binding, gets its item under the variable id passed in, and is then passed to bindItem for
 * extra work.
 */
package com.pelmevex.app74590.base.databinding

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.qianfanyun.base.BaseView
import com.qianfanyun.base.databinding.FooterHolder
import com.pelmevex.app74590.R

/**
 * The list passed in is held by reference, not copied; setDatas and setDatasWithoutNotify also
 * keep the caller's list.
 */
abstract class BaseBindingRecyclerViewAdapter<T, B : ViewDataBinding>(context: Context, variableId: Int, datas: ArrayList<T>?) : RecyclerView.Adapter<BaseView>() {
    val mContext: Context
    private val mVariableId: Int
    private var datas: ArrayList<T>? = null
    abstract val layoutId: Int
    abstract fun bindItem(binding: B?, position: Int)

    /**
     * 头部个数
     */
    var headerCount = 0

    /**
     * 尾部个数
     */
    var footerCount = 0

    /**
     * 尾部状态
     */
    private var footerState: Int = 1107
    /**
     * 底部视图的点击事件
     */
    var footerListener: FooterHolder.OnFooterClickListener? = null
    /**
     * With headerCount 0, the position equal to the data size is typed as footer. Otherwise
     * position 0 is the header and datas.size + headerCount is the footer.
     */
    override fun getItemViewType(position: Int): Int {
        // With no header and an empty list, position 0 equals the size and so is the footer, the
        // only row when footerCount is 1.
        if (headerCount == 0) {
            if (datas != null && position == datas!!.size) {
                //底部视图的类型
                return FOOTER_TYPE
            }
        } else {
            return if (position == 0) {
                //头部视图的类型
                HEADER_TYPE
            } else if (datas != null && position == datas!!.size + headerCount) {
                //底部视图的类型
                FOOTER_TYPE
            } else {
                super.getItemViewType(position) //保持原有类型
            }
        }
        return super.getItemViewType(position)
    }

    fun getDatas(): ArrayList<T>? {
        return datas
    }

    fun setDatas(datas: ArrayList<T>?) {
        this.datas = datas
        notifyDataSetChanged()
    }

    /**
     * 设置数据 但是不刷新
     */
    fun setDatasWithoutNotify(datas: ArrayList<T>?) {
        this.datas = datas
    }

    fun getVariableId(): Int {
        return mVariableId
    }

    override fun getItemCount(): Int {
        // Example: 5 items, headerCount 1, footerCount 1 give 7 positions, 0 header, 1 to 5 rows,
        // 6 footer. With no items only header and footer are counted.
        return if (datas == null || datas!!.isEmpty()) {
            headerCount + footerCount
        } else datas!!.size + headerCount + footerCount
    }

    /**
     * 添加头部视图
     */
    fun addHeader() {
        headerCount = 1
    }

    fun addData(datas: ArrayList<T>) {
        // An empty batch is ignored. With no list held, a new list is started for the batch.
        if (datas.isEmpty()) return
        if (this.datas == null) this.datas = ArrayList()
        this.datas?.addAll(datas)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseView {
        val baseView: BaseView
        when (viewType) {
            HEADER_TYPE -> {
                // Header rows are inflated from the same item_footer layout as the footer but get
                // a plain HeaderHolder.
                val headerView: View = LayoutInflater.from(mContext).inflate(R.layout.item_footer, parent, false)
                baseView = HeaderHolder(headerView)
            }
            FOOTER_TYPE -> {
                val footerView: View = LayoutInflater.from(mContext).inflate(R.layout.item_footer, parent, false)
                baseView = FooterHolder(footerView)
            }
            else -> {
                val binding: ViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), layoutId, parent, false)
                baseView = CommonHolder<ViewDataBinding>(binding.getRoot())
                (baseView as CommonHolder<ViewDataBinding>).binding = binding
            }
        }
        return baseView
    }

    override fun onBindViewHolder(baseView: BaseView, position: Int) {
        if (getItemViewType(position) == FOOTER_TYPE) {
            val footerHolder = baseView as FooterHolder
            footerHolder.setState(footerState)
            // The click is forwarded to footerListener when one is set; the listener is read at
            // click time, so a later assignment still applies.
            footerHolder.footerView.setOnClickListener { view: View? ->
                footerListener?.onClick()
            }
        } else if (getItemViewType(position) == HEADER_TYPE) {
        } else {
            val h: CommonHolder<B>? = baseView as CommonHolder<B>?
            val binding = h?.binding
            if (binding != null) {
                // Data rows are read at position - headerCount. With headerCount 1, position 3
                // binds datas[2].
                binding.setVariable(mVariableId, datas?.get(position - headerCount))
            }
            // Bindings are applied now rather than on the next frame, so bindItem sees views
            // already filled with the item.
            binding?.executePendingBindings()
            bindItem(h?.binding, position - headerCount)
        }
    }

    /**
     * 设置脚的状态
     */
    fun setFooterState(state: Int) {
        footerState = state
        // Refreshes the last position, which is the footer when footerCount is 1.
        notifyItemChanged(itemCount - 1)
    }

    /**
     * Replaces one item and refreshes position index; an empty or null list, an index at or past
     * the size, or null data leave everything unchanged.
     */
    fun setItem(index: Int, data: T?) {
        if (datas == null || datas!!.isEmpty()) return
        if (index < datas!!.size && null != data) {
            datas!![index] = data
            notifyItemChanged(index)
        }
    }

    companion object {
        /**
         * Both differ from the default view type 0 that super.getItemViewType returns for data
         * rows.
         */
        const val HEADER_TYPE = 1001
        const val FOOTER_TYPE = 1002
    }

    init {
        mContext = context
        mVariableId = variableId
        this.datas = datas
    }
}
