/*
 * Builds a RecyclerView in code each time the view is created and asks the server for one ranking
 * page by uid and type. A successful reply refills givers, redraws the list and stores the
 * viewer's own entry in mine. The host's listener gets that entry at once if the page is resumed,
 * and again from onResume each time the page comes back to the front.
 */
package com.pelmevex.app74590.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import callback.HttpCallback
import com.pelmevex.app74590.R
import com.pelmevex.app74590.entity.UserSend
import com.qianfanyun.base.entity.BaseEntity
import imageloader.ImageLoader
import network.ApiClient
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * One page of a dating user's gift popularity ranking (arguments: "uid", "type" 0 this week, 1 all
 * time): the givers by the gold of their gifts. The viewer's own place goes to the send listener.
 */
class DatingGiftPopularityFragment : Fragment() {
    /**
     * Set by the host. While it is null, every report of the viewer's place is skipped.
     */
    private var onSend: ((UserSend?) -> Unit)? = null
    /**
     * Backs the adapter. It is cleared and refilled on each successful reply, so a new reply
     * replaces the list rather than appending to it.
     */
    private val givers = ArrayList<UserSend>()

    /** A ranking page: its givers and the viewer's own place (null for a guest). */
    class Popularity {
        var list: List<UserSend>? = null
        var mine: UserSend? = null
    }

    interface PopularityApi {
        @GET("meet/gift-popularity")
        fun getPopularity(@Query("uid") uid: String, @Query("type") type: Int): Call<BaseEntity<Popularity>>
    }

    fun setOnSendListener(listener: (UserSend?) -> Unit) {
        onSend = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = RecyclerView(requireContext())
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
                object : RecyclerView.ViewHolder(inflater.inflate(R.layout.item_dating_gift_popularity, parent, false)) {}

            override fun getItemCount(): Int = givers.size

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val giver = givers[position]
                holder.itemView.findViewById<TextView>(R.id.tv_rank).text = giver.rank
                holder.itemView.findViewById<TextView>(R.id.tv_name).text = giver.username
                holder.itemView.findViewById<TextView>(R.id.tv_gold).text = giver.gold.toString()
                ImageLoader.loadImage(holder.itemView.findViewById<ImageView>(R.id.iv_avatar), giver.avatar)
            }
        }
        // Missing arguments fall back to uid "0" and type 0.
        val uid = arguments?.getString("uid") ?: "0"
        val type = arguments?.getInt("type") ?: 0
        ApiClient.getInstance().create(PopularityApi::class.java).getPopularity(uid, type)
            .enqueue(object : HttpCallback<BaseEntity<Popularity>>() {
                override fun onSuc(response: BaseEntity<Popularity>?) {
                    givers.clear()
                    // A reply without data or without a list empties the page.
                    givers.addAll(response?.data?.list ?: emptyList())
                    list.adapter?.notifyDataSetChanged()
                    // Only the page in front reports right away; a page loaded off screen just
                    // keeps the entry for its onResume. Example: of two pages in a pager, the
                    // unseen one's reply is stored and reported when the user swipes to it.
                    if (isResumed) {
                        onSend?.invoke(response?.data?.mine)
                    }
                    mine = response?.data?.mine
                }

                // Other return codes and failures leave the list and mine as they were.
                override fun onOtherRet(response: BaseEntity<Popularity>?, ret: Int) {}

                override fun onFail(call: Call<BaseEntity<Popularity>>?, e: Throwable?, code: Int) {}

                override fun onAfter() {}
            })
        return list
    }

    /**
     * Null until the first successful reply, so an earlier onResume passes null to the listener.
     */
    private var mine: UserSend? = null

    /** The page shown tells the bottom bar the viewer's place in its ranking. */
    override fun onResume() {
        super.onResume()
        onSend?.invoke(mine)
    }
}
