/*
 * Shows blacklisted users as rows followed by one footer row, so the item count is the row count
 * plus one and the footer sits at position data.size. setData replaces and addData appends rows,
 * while listIndex redraws just the footer. Removing a user waits for the server to confirm before
 * the row leaves the list, and then reports whether the list is empty.
 */
package com.pelmevex.app74590.activity.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import api.BlacklistApi
import callback.HttpCallback
import com.pelmevex.app74590.R
import com.pelmevex.app74590.entity.DatingBlackListEntity
import com.qianfanyun.base.entity.BaseEntity
import imageloader.ImageLoader
import retrofit2.Call

/**
 * The dating blacklist's rows (avatar, name, a button that takes the user off the list) and its footer:
 * listIndex sets the footer's state (1103 loading, 1104 more to load, 1105 no more). Tapping "load more"
 * calls loadMore; onEmptyChange hears whether the list became empty after a removal.
 */
class MeetBlackListAdapter(
    private val context: Context,
    private val loadMore: () -> Unit,
    private val onEmptyChange: (Boolean) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val data = ArrayList<DatingBlackListEntity>()
    /**
     * Starts at 1104, so the footer shows its load-more text until listIndex sets another state.
     */
    private var footerState = 1104

    fun setData(list: List<DatingBlackListEntity>) {
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }

    fun addData(list: List<DatingBlackListEntity>) {
        data.addAll(list)
        notifyDataSetChanged()
    }

    fun listIndex(state: Int) {
        footerState = state
        // itemCount - 1 equals data.size, the footer's position; with 3 rows that is position 3.
        notifyItemChanged(itemCount - 1)
    }

    override fun getItemCount(): Int = data.size + 1

    /**
     * The position equal to data.size is the footer, so with an empty list position 0 is the
     * footer.
     */
    override fun getItemViewType(position: Int): Int = if (position == data.size) TYPE_FOOTER else TYPE_ITEM

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        return if (viewType == TYPE_FOOTER) {
            object : RecyclerView.ViewHolder(inflater.inflate(R.layout.item_footer, parent, false)) {}
        } else {
            object : RecyclerView.ViewHolder(inflater.inflate(R.layout.item_meet_blacklist, parent, false)) {}
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView
        if (position == data.size) {
            view.findViewById<View>(R.id.pro_footer).visibility = if (footerState == 1103) View.VISIBLE else View.GONE
            view.findViewById<View>(R.id.tv_footer_loadmore).visibility = if (footerState == 1104) View.VISIBLE else View.GONE
            view.findViewById<View>(R.id.tv_footer_nomore).visibility = if (footerState == 1105) View.VISIBLE else View.GONE
            // The retry text is hidden in every state.
            view.findViewById<View>(R.id.tv_footer_again).visibility = View.GONE
            view.findViewById<View>(R.id.tv_footer_loadmore).setOnClickListener {
                // Switches the footer to its loading state before asking for more, so the spinner
                // shows while the next page loads.
                listIndex(1103)
                loadMore()
            }
            return
        }
        val entity = data[position]
        view.findViewById<TextView>(R.id.tv_name).text = entity.username
        ImageLoader.loadImage(view.findViewById<ImageView>(R.id.iv_avatar), entity.avatar)
        // The entity is captured rather than the position, since positions shift as rows are
        // removed before the server answers.
        view.findViewById<View>(R.id.tv_remove).setOnClickListener { remove(entity) }
    }

    /** Takes the user off the blacklist on the server, then off the list. */
    private fun remove(entity: DatingBlackListEntity) {
        BlacklistApi().setBlacklist("1", entity.user_id.toString(), object : HttpCallback<BaseEntity<Void>>() {
            override fun onSuc(response: BaseEntity<Void>?) {
                // The row is looked up again by entity, because rows may have been added, replaced
                // or removed since the tap; if it is no longer there, nothing is removed.
                val index = data.indexOf(entity)
                if (index >= 0) {
                    data.removeAt(index)
                    notifyItemRemoved(index)
                }
                // Runs on each success, even when the row was already gone.
                onEmptyChange(data.isEmpty())
            }

            // On a non-success reply or a failure nothing changes and the row stays.
            override fun onOtherRet(response: BaseEntity<Void>?, ret: Int) {}

            override fun onFail(call: Call<BaseEntity<Void>>?, e: Throwable?, code: Int) {}

            override fun onAfter() {}
        })
    }

    companion object {
        private const val TYPE_ITEM = 0
        private const val TYPE_FOOTER = 1
    }
}
