package com.pelmevex.app74590.activity.live.adapter

import android.graphics.Color
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelmevex.app74590.entity.live.LiveBarrageEntity

/** The chat list of a live room: bullets ("LV3 bob: hi") and gifts ("bob 送出 玫瑰 x1"), each id once. */
class LiveBarrageAdapter : RecyclerView.Adapter<LiveBarrageAdapter.Holder>() {

    /** The rows shown, oldest first. */
    val pendingIds: MutableList<LiveBarrageEntity> = ArrayList()

    /** The ids of the rows shown. */
    val messageIds: MutableSet<Int?> = HashSet()

    /** Adds the rows whose id is not shown yet; answers how many were added. */
    fun add(list: List<LiveBarrageEntity>): Int {
        var added = 0
        for (item in list) {
            if (messageIds.add(item.id)) {
                pendingIds.add(item)
                added++
            }
        }
        if (added > 0) {
            notifyItemRangeInserted(pendingIds.size - added, added)
        }
        return added
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val view = TextView(parent.context)
        view.setTextColor(Color.WHITE)
        view.setPadding(8, 4, 8, 4)
        return Holder(view)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = pendingIds[position]
        val level = if (item.level.isNullOrEmpty()) "" else item.level + " "
        holder.text.text = if (item.type == LiveBarrageEntity.TYPE_GIFT) {
            level + item.username + " " + item.content + " x" + item.num
        } else {
            level + item.username + ": " + item.content
        }
    }

    override fun getItemCount(): Int = pendingIds.size

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)
}
