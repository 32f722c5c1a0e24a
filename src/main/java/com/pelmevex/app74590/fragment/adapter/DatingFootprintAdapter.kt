/*
 * Shows a list of meet records in a RecyclerView, with one extra footer row at the end that
 * reflects paging state. The caller replaces data with setData or appends with addData, and drives
 * the footer through setFooterState, which rebinds only the last row. Each item row binds the
 * record's nested user data and a coloured visit summary. Tapping a row opens DatingHomeActivity
 * for that user, and the greet button checks login before loading a greeting list for a dialog.
 * Footer taps load nothing themselves; they post a message to the Handler passed to the
 * constructor.
 */
package com.pelmevex.app74590.fragment.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.pelmevex.app74590.R
import com.pelmevex.app74590.activity.DatingHomeActivity
import com.pelmevex.app74590.entity.MeetRecordListEntity
import com.pelmevex.app74590.entity.home.DatingHomeHeaderEntity
import com.pelmevex.app74590.entity.pai.PaiHiEntity
import com.pelmevex.app74590.util.DatingHiUtil
import com.pelmevex.app74590.util.IntentHelper
import com.pelmevex.app74590.wedgit.dialog.PaiHiDialog
import com.qianfanyun.base.entity.BaseEntity
import com.wangjing.utilslibrary.AbiUtils
import com.wangjing.utilslibrary.ClickUtils
import com.wangjing.utilslibrary.ShapeUtils

import imageloader.ImageLoader
import imageloader.ImageLoaderConfig

import id.UserSession

import java.util.regex.Pattern

class DatingFootprintAdapter(context: Context, var displayType: Int, private val handler: Handler) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Stores the list reference given to setData, so addData appends to that same caller-owned
     * list.
     */
    var entities: MutableList<MeetRecordListEntity>? = null
    var mContext: Context = context
    private val inflater: LayoutInflater = LayoutInflater.from(mContext)
    /**
     * Must differ from footerViewType, because onCreateViewHolder tests itemViewType first and
     * would inflate an item row for the footer if they matched.
     */
    var itemViewType = 0
    val footerViewType = 1

    // footer states: 1103 loading, 1104 load more, 1105 no more data, 1106 error
    private var footerState = 1104
    /**
     * 15dp converted to pixels once, then passed to every rounded-background call in this adapter.
     */
    private val spacingPx = AbiUtils.dp2px(mContext, 15f)
    /**
     * Appends rows and notifies from the old size. For example, with 10 existing and 5 new
     * records, it notifies positions 10 to 14, and the footer moves to position 15.
     */
    fun addData(data: MutableList<MeetRecordListEntity>) {
        val startPosition = entities?.size ?: 0
        this.entities?.addAll(data)
        notifyItemRangeInserted(startPosition, data.size)
    }

    /**
     * Adds one row for the footer, but only when there is data. An empty or null list shows
     * nothing, not even a footer. For example, 5 records give 6 rows.
     */
    override fun getItemCount(): Int {
        var count = entities?.size ?: 0
        if (count == 0) return 0
        return ++count
    }

    /**
     * The last position is always the footer. With 5 records, position 5 returns footerViewType
     * and positions 0 to 4 return itemViewType.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            position + 1 == itemCount -> footerViewType
            else -> itemViewType
        }
    }

    class FooterHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var progressBar: ProgressBar =
            itemView.findViewById<ProgressBar>(R.id.pro_footer)
        var noMoreView: TextView =
            itemView.findViewById<TextView>(R.id.tv_footer_nomore)
        var retryView: TextView =
            itemView.findViewById<TextView>(R.id.tv_footer_again)
        var loadMoreView: TextView =
            itemView.findViewById<TextView>(R.id.tv_footer_loadmore)
        var footerLayout: LinearLayout = itemView.findViewById<LinearLayout>(R.id.ll_footer)
    }

    /**
     * Each state sets all four footer views, so a recycled footer never keeps a view from its
     * previous state. An unknown state value changes nothing.
     */
    fun bindFooter(viewHolder: FooterHolder) {
        when (footerState) {
            1103 -> {
                viewHolder.progressBar.visibility = View.VISIBLE
                viewHolder.loadMoreView.visibility = View.GONE
                viewHolder.noMoreView.visibility = View.GONE
                viewHolder.retryView.visibility = View.GONE
            }
            1104 -> {
                viewHolder.progressBar.visibility = View.GONE
                viewHolder.loadMoreView.visibility = View.VISIBLE
                viewHolder.noMoreView.visibility = View.GONE
                viewHolder.retryView.visibility = View.GONE
                viewHolder.loadMoreView.setOnClickListener {
                    // The message code equals the footer state. The Handler's owner decides what
                    // load-more means.
                    handler.sendEmptyMessage(1104)
                }
            }
            1105 -> {
                viewHolder.loadMoreView.visibility = View.GONE
                viewHolder.progressBar.visibility = View.GONE
                viewHolder.noMoreView.visibility = View.VISIBLE
                viewHolder.retryView.visibility = View.GONE
            }
            1106 -> {
                viewHolder.loadMoreView.visibility = View.GONE
                viewHolder.progressBar.visibility = View.GONE
                viewHolder.noMoreView.visibility = View.GONE
                viewHolder.retryView.visibility = View.VISIBLE
                viewHolder.retryView.setOnClickListener {
                    // Retry posts 1106 so the owner can tell a retry apart from a plain load-more.
                    handler.sendEmptyMessage(1106)
                }
            }
        }
    }

    /**
     * Inner because the init block reads spacingPx from the adapter.
     */
    inner class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var closeButton: ImageView =
            itemView.findViewById<ImageView>(R.id.iv_close_dating_footprint)
        var sayHiButton: TextView =
            itemView.findViewById<TextView>(R.id.tv_option_dating_footprint)
        var avatarView: ImageView =
            itemView.findViewById<ImageView>(R.id.avatar_item_dating_footprint)
        var nameView: TextView =
            itemView.findViewById<TextView>(R.id.name_item_dating_footprint)
        var vipIcon: ImageView =
            itemView.findViewById<ImageView>(R.id.vip_item_dating_footprint)
        var ageLayout: LinearLayout =
            itemView.findViewById<LinearLayout>(R.id.ll_age_dating_footprint)
        var genderIcon: ImageView =
            itemView.findViewById<ImageView>(R.id.iv_sex_dating_footprint)
        var ageView: TextView =
            itemView.findViewById<TextView>(R.id.age_item_dating_footprint)
        var heightView: TextView =
            itemView.findViewById<TextView>(R.id.height_item_dating_footprint)
        var educationView: TextView =
            itemView.findViewById<TextView>(R.id.education_item_dating_footprint)
        var timesView: TextView = itemView.findViewById<TextView>(R.id.num_item_dating_footprint)

        /**
         * These backgrounds do not depend on the record, so they are set once per holder instead
         * of on every bind.
         */
        init {
            ShapeUtils.setRoundBackground(heightView, Color.parseColor("#7C92FC"), spacingPx)
            ShapeUtils.setRoundBackground(educationView, Color.parseColor("#469BFC"), spacingPx)
        }
    }

    /**
     * Item positions always fall below entities.size, because the footer takes the last position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemHolder) {
            val entity = entities?.get(position)
            // The visit summary in timesView is shown only when displayType is 1, but it is still
            // built for every row.
            if (displayType == 1) {
                holder.timesView.visibility = View.VISIBLE
            } else {
                holder.timesView.visibility = View.GONE
            }
            // Any exception while binding is printed, and the rest of the row keeps whatever a
            // previous bind left in it.
            try {
                // If the record has no user data, none of the user fields or click listeners are
                // set, so a recycled holder keeps its old values and listeners.
                entity?.user?.data?.let { data ->
                    ImageLoader.INSTANCE.display(
                        holder.avatarView,
                        data.avatar ?: "",
                        ImageLoaderConfig.builder().placeholder(R.mipmap.icon_default_avatar)
                            .error(R.mipmap.icon_default_avatar).build()
                    )
                    holder.nameView.text = data.username
                    if (data.is_vip == 1) {
                        holder.vipIcon.visibility = View.VISIBLE
                    } else {
                        holder.vipIcon.visibility = View.GONE
                    }
                    // Gender 1 gets one background colour and the boy icon; any other value,
                    // including missing, gets the other.
                    if (data.gender == 1) {
                        ShapeUtils.setRoundBackground(
                            holder.ageLayout,
                            Color.parseColor("#3BC9FF"),
                            spacingPx
                        )
                        holder.genderIcon.setImageResource(R.mipmap.icon_boy)
                    } else {
                        ShapeUtils.setRoundBackground(
                            holder.ageLayout,
                            Color.parseColor("#FF6596"),
                            spacingPx
                        )
                        holder.genderIcon.setImageResource(R.mipmap.icon_gril)
                    }
                    holder.ageView.text = data.age
                    // Empty or null height and education values hide their views, so recycled rows
                    // don't show stale text.
                    if (TextUtils.isEmpty(data.height)) {
                        holder.heightView.visibility = View.GONE
                    } else {
                        holder.heightView.visibility = View.VISIBLE
                        holder.heightView.text = data.height
                    }
                    if (TextUtils.isEmpty(data.education)) {
                        holder.educationView.visibility = View.GONE
                    } else {
                        holder.educationView.visibility = View.VISIBLE
                        holder.educationView.text = data.education
                    }
                    holder.sayHiButton.text = mContext.getString(R.string.sayhi)
                    holder.closeButton.setOnClickListener { }
                    // The fast-click check runs first, then a logged-out user is sent to login
                    // instead of greeting.
                    holder.sayHiButton.setOnClickListener {
                        if (ClickUtils.isFastClick()) {
                            return@setOnClickListener
                        }
                        if (!UserSession.getInstance().isLogin()) {
                            IntentHelper.startLoginFromApp()
                            return@setOnClickListener
                        }
                        sendHi(data)
                    }
                    holder.itemView.setOnClickListener {
                        if (ClickUtils.isFastClick()) {
                            return@setOnClickListener
                        }
                        // The user id is passed as a String extra under "user_id".
                        val intent = Intent(mContext, DatingHomeActivity::class.java)
                        intent.putExtra("user_id", "${data.user_id}")
                        mContext.startActivity(intent)
                    }
                }
                // For example, times_desc "12 visits" and last_access_desc "2 hours ago" give "12
                // visits · 2 hours ago".
                val text = "${entity?.times_desc} · ${entity?.last_access_desc}"
                val spannableString = SpannableStringBuilder(text)
                val pinkSpan = ForegroundColorSpan(Color.parseColor("#757BF7"))
                val pattern =
                    Pattern.compile("[0-9]+")
                // Matching runs on times_desc alone, but offsets still line up with the full text
                // because the text begins with it. Only the first run of digits is coloured, for
                // example "12" at 0 to 2.
                val matcher = pattern.matcher(entity?.times_desc)
                if (matcher.find()) {
                    spannableString.setSpan(
                        pinkSpan,
                        matcher.start(),
                        matcher.start() + matcher.group().length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                val grayStart = ForegroundColorSpan(Color.parseColor("#999999"))
                // The 3 skips " · ". In the example above, the grey span covers 9+3=12 to the end,
                // that is "2 hours ago".
                val start = entity?.times_desc?.length ?: 0
                spannableString.setSpan(
                    grayStart,
                    start + 3,
                    text.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                holder.timesView.text = spannableString
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            holder as FooterHolder
            bindFooter(holder)
        }
    }

    /**
     * Any view type other than the two known ones falls back to the item layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == itemViewType) {
            val view: View = inflater.inflate(R.layout.item_dating_footprint, parent, false)
            return ItemHolder(view)
        }
        if (viewType == footerViewType) {
            val view: View = inflater.inflate(R.layout.item_footer, parent, false)
            return FooterHolder(view)
        }
        val view = inflater.inflate(R.layout.item_dating_footprint, parent, false)
        return ItemHolder(view)
    }

    /**
     * Uses user_id as an Int, or 0 when it is null, both for loading the greeting list and for the
     * dialog.
     */
    fun sendHi(bean: DatingHomeHeaderEntity) {
        DatingHiUtil
            .loadHiList(bean.user_id?.toInt() ?: 0) { entity: BaseEntity<List<PaiHiEntity.PaiHiData>>?, what: Int ->
                if (what == 0) {
                    val datas = entity?.data
                    // A non-empty list opens PaiHiDialog, tagged "DatingFootprintActivity", with
                    // the target's avatar, name and VIP flag. A null or empty list shows the
                    // response text as a toast instead.
                    if (datas != null && (entity?.data?.size ?: 0) > 0) {
                        val list = entity?.data as MutableList<PaiHiEntity.PaiHiData>
                        PaiHiDialog(mContext, "DatingFootprintActivity").show(
                            bean.user_id?.toInt() ?: 0,
                            list,
                            bean.avatar,
                            bean.username,
                            bean.is_vip == 1
                        )
                    } else {
                        Toast.makeText(mContext, "" + entity?.text, Toast.LENGTH_SHORT).show()
                    }
                }
            }
    }

    /**
     * Notifies only the last position, which getItemViewType treats as the footer, so item rows
     * are not rebound.
     */
    fun setFooterState(state: Int) {
        footerState = state
        notifyItemChanged(itemCount - 1)
    }

    /**
     * Keeps the given reference without copying it and refreshes every row, footer included.
     */
    fun setData(list: MutableList<MeetRecordListEntity>?) {
        this.entities = list
        notifyDataSetChanged()
    }
}
