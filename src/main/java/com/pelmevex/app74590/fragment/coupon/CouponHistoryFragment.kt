/*
 * Inflates a list and a message line, then asks CouponApi for page 1 of the coupons of its type as
 * soon as the view is created. A success replaces the rows and shows the empty text when none came
 * back. A failure or a server refusal shows a message instead of the rows. The inner adapter reads
 * the fragment's own coupon list directly, so rows change only when load refills that list and
 * notifies the adapter.
 */
package com.pelmevex.app74590.fragment.coupon

import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.CouponApi
import callback.HttpCallback
import com.pelmevex.app74590.R
import com.pelmevex.app74590.entity.coupon.CouponHistoryEntity
import com.qianfanyun.base.entity.BaseEntity
import network.ApiClient
import retrofit2.Call

/**
 * One tab of the coupon history: the user's coupons in the state [type] (2 used, 4 expired,
 * 3 deleted), as the server lists them; a line of text when there are none or the list fails.
 * The state is kept in the arguments, so a tab that the system restores lists the same.
 */
class CouponHistoryFragment() : Fragment() {
    /**
     * The value is read from the arguments on every use. requireArguments throws if the fragment
     * was created by the empty constructor and never given arguments.
     */
    val type: Int get() = requireArguments().getInt("type")

    constructor(type: Int) : this() {
        arguments = Bundle().apply { putInt("type", type) }
    }

    private val coupons = mutableListOf<CouponHistoryEntity>()
    private lateinit var list: RecyclerView
    private lateinit var message: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_coupon_history, container, false)
        list = root.findViewById(R.id.recyclerView)
        message = root.findViewById(R.id.tv_message)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = CouponAdapter()
        // Loading runs once per view creation, so a view rebuilt from the back stack loads again.
        load()
        return root
    }

    private fun load() {
        ApiClient.getInstance().create(CouponApi::class.java).getCouponHistory(type, 1)
            .enqueue(object : HttpCallback<BaseEntity<List<CouponHistoryEntity>>>() {
                override fun onSuc(response: BaseEntity<List<CouponHistoryEntity>>) {
                    // isAdded guards getString, which needs an attached context, and the views of
                    // a fragment that has already left.
                    if (!isAdded) return
                    coupons.clear()
                    // A null data list counts as empty, so the none text shows.
                    coupons.addAll(response.data ?: emptyList())
                    list.adapter?.notifyDataSetChanged()
                    // Passing null hides the message line whenever rows exist.
                    showMessage(if (coupons.isEmpty()) getString(R.string.coupon_none) else null)
                }

                override fun onOtherRet(response: BaseEntity<List<CouponHistoryEntity>>, ret: Int) {
                    showMessage(response.text)
                }

                override fun onFail(call: Call<BaseEntity<List<CouponHistoryEntity>>>, e: Throwable, code: Int) {
                    if (!isAdded) return
                    showMessage(getString(R.string.coupon_failed))
                }

                override fun onAfter() {
                }
            })
    }

    private fun showMessage(text: String?) {
        message.text = text
        // Null hides the line; any string, even an empty one, shows it.
        message.visibility = if (text == null) View.GONE else View.VISIBLE
    }

    inner class CouponAdapter : RecyclerView.Adapter<CouponAdapter.Holder>() {
        inner class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

        override fun getItemCount() = coupons.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_coupon_history, parent, false) as TextView)

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val c = coupons[position]
            // expire_time is multiplied by 1000, so it is read as seconds, because
            // DateFormat.format takes milliseconds.
            holder.text.text = getString(R.string.coupon_row, c.name, c.amount,
                DateFormat.format("yyyy-MM-dd", c.expire_time * 1000).toString())
        }
    }
}
