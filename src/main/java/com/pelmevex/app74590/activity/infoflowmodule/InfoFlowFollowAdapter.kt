/*
 * Feeds a single follow-feed row into a module-based list. The adapter holds one InfoFollowEntity
 * and inflates one view holder for it. On bind it hands the entity, fragment manager, shared view
 * pool and delegate adapter to that holder. setData and toggleLike change the held entity in place
 * without refreshing any view, so a rebind is needed before the changes show.
 */
package com.pelmevex.app74590.activity.infoflowmodule

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.pelmevex.app74590.R
import com.qianfanyun.base.entity.follow.InfoFollowEntity
import com.qianfanyun.base.module.base.QfModuleAdapter
import com.pelmevex.app74590.util.StringUtils
import delegate.ModuleDelegateAdapter
import listener.FollowHelper

class InfoFlowFollowAdapter(
    private val mContext: Context,
    private var data: InfoFollowEntity?,
    private val mFragmentManager: FragmentManager,
    private val recycledViewPool: RecyclerView.RecycledViewPool,
    private val mDelegateAdapter: ModuleDelegateAdapter
) : QfModuleAdapter<InfoFollowEntity, InfoFlowFollowViewHolder>() {

    override fun onCreateLayoutHelper(): LayoutHelper {
        return LinearLayoutHelper()
    }

    override fun getModuleData(): InfoFollowEntity? {
        return data
    }

    /**
     * Always one row, whatever the entity holds, even when data is null.
     */
    override fun getItemCount(): Int {
        return 1
    }

    fun getData(): InfoFollowEntity? {
        return data
    }

    /**
     * Every row reports the same fixed view type.
     */
    override fun getItemViewType(position: Int): Int {
        return 120
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): InfoFlowFollowViewHolder {
        val view: View = LayoutInflater.from(mContext)
            .inflate(R.layout.item_info_flow_follow, parent, false)
        return InfoFlowFollowViewHolder(view)
    }

    override fun bindData(holder: InfoFlowFollowViewHolder, position: Int, offsetTotal: Int) {
        // User removals reported by the holder are forwarded to the delegate adapter by uid; item
        // actions are ignored.
        holder.bindView(mContext, data, mFragmentManager, this, mDelegateAdapter, recycledViewPool, object : FollowHelper.OnFollowListener {
            override fun onUserRemoved(uid: Int) {
                mDelegateAdapter.deleteUserWithId(uid)
            }

            override fun onItemAction(id: Int) {
            }
        })
    }

    fun setData(data: InfoFollowEntity?) {
        this.data = data
    }

    /**
     * Sets the like flag, then moves the count by one. With like_num "5", isLike 1 gives "6" and
     * any other value gives "4". A missing or non-numeric count is read as 0, so liking gives "1"
     * and unliking leaves the count unchanged rather than going negative.
     */
    fun toggleLike(isLike: Int) {
        data?.set_like(isLike)
        val iLike: Int
        val num = data?.getLike_num()
        if (num.isNullOrEmpty() || !num.isNullOrEmpty() && !StringUtils.isNumeric(data?.getLike_num())) {
            iLike = 0
        } else {
            iLike =data!!.getLike_num()!!.toInt()
        }
        if (isLike == 1) {
            data?.setLike_num((iLike + 1).toString())
        } else if (iLike > 0) {
            data?.setLike_num((iLike - 1).toString())
        }
    }
}
