/*
 * Renders a list of OptionsEntity values as tappable pill-shaped labels, with the entity's enable
 * flag marking the chosen one. setData supplies the list. onBindViewHolder styles each label from
 * that flag: 1 draws a purple outlined pill, and any other value draws a grey filled one. A tap
 * sets the flag on the tapped entity, clears it on the others through updateSelection, and then
 * passes the tapped entity to itemClickListener. The adapter changes the entities it is given, so
 * the caller's list shows the same selection.
 */
package com.pelmevex.app74590.wedgit.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.pelmevex.app74590.R
import com.qianfanyun.base.entity.my.MakeFriendsData.OptionsEntity
import com.wangjing.utilslibrary.AbiUtils
import com.wangjing.utilslibrary.ShapeUtils

class MeetFilterItemAdapter(
    var context: Context,
    var itemNames: String?,
    var itemDesc: String?,
    var itemClickListener: (OptionsEntity?) -> Unit
) :
    RecyclerView.Adapter<MeetFilterItemAdapter.ItemHold>() {
    private var options: List<OptionsEntity>? = null
    /**
     * Corner radius in pixels for both label styles, worked out once from the context's density.
     */
    var radius = AbiUtils.dp2px(context, 20f)

    inner class ItemHold(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var textView: TextView = itemView.findViewById(R.id.tv_item_meet_filter)

        init {
            ShapeUtils.setRoundBackground(
                textView,
                Color.parseColor("#F2F2F2"),
                AbiUtils.dp2px(context, 20f)
            )
        }
    }

    override fun getItemCount(): Int {
        return options?.size ?: 0
    }

    // Keeps only the option at index selected by clearing the flag on all others
    fun updateSelection(index: Int) {
        val size = options?.size ?: 0
        for (i in 0 until size) {
            if (i != index) {
                options?.get(i)?.enable = 0
            }
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ItemHold, position: Int) {
        // Each bind writes the adapter's itemNames and itemDesc onto the entity, so every option
        // has the same name and desc by the time it reaches the click listener.
        val optionsEntity = options?.get(position)
        optionsEntity?.name = itemNames
        optionsEntity?.desc = itemDesc
        holder.textView.text = optionsEntity?.text
        if (optionsEntity?.enable == 1) {
            holder.textView.setTextColor(Color.parseColor("#757BF7"))
            ShapeUtils.setRoundStrokeBackground(
                holder.textView,
                Color.parseColor("#1a757BF7"),
                radius,
                Color.parseColor("#757BF7"),
                AbiUtils.dp2px(context, 0.5f)
            )
        } else {
            holder.textView.setTextColor(Color.parseColor("#222222"))
            ShapeUtils.setRoundBackground(
                holder.textView,
                Color.parseColor("#F2F2F2"),
                radius
            )
        }
        holder.textView.setOnClickListener {
            // Tapping the label that is already chosen does nothing, so the listener fires only
            // when the selection changes.
            if (optionsEntity?.enable == 1) return@setOnClickListener
            optionsEntity?.enable = 1
            // The flag is set before updateSelection, which skips index position, clears the rest
            // and redraws every row. For example, tapping row 2 of 4 leaves rows 0, 1 and 3 at 0
            // and row 2 at 1.
            updateSelection(position)
            itemClickListener.invoke(optionsEntity)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHold {
        val inflate = LayoutInflater.from(context)
            .inflate(R.layout.item_meetfilter, parent, false)
        return ItemHold(inflate)
    }

    fun setData(optionsEntities: List<OptionsEntity>?) {
        // A null list gives zero rows. The list is kept by reference, so changes made to it later
        // show after the next notify.
        options = optionsEntities
        notifyDataSetChanged()
    }
}
