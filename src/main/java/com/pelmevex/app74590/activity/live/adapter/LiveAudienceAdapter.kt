/*
 * Keeps an ordered list of users for a RecyclerView, one row per uid, each shown as a white
 * TextView with the username; addUser moves a known uid to the top instead of adding a duplicate.
 */
package com.pelmevex.app74590.activity.live.adapter

import android.graphics.Color
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelmevex.app74590.entity.live.userBean

/** The room's gift senders, the latest first. */
class LiveAudienceAdapter : RecyclerView.Adapter<LiveAudienceAdapter.Holder>() {

    val users: MutableList<userBean> = ArrayList()

    /** Puts the user first (once). */
    fun addUser(user: userBean) {
        // Removing by uid first keeps each user to one row. For example, [a, b, c] plus b becomes
        // [b, a, c].
        users.removeAll { it.uid == user.uid }
        users.add(0, user)
        // A full refresh is used because the removal and the insert both shift positions.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val view = TextView(parent.context)
        view.setTextColor(Color.WHITE)
        view.setPadding(6, 0, 6, 0)
        return Holder(view)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.text.text = users[position].username
    }

    override fun getItemCount(): Int = users.size

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)
}
