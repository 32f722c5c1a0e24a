/*
 * Binds a list of filter groups to rows, and each row is drawn in one of two ways. A group named
 * "habitation" gets a location row that shows the default province and city and opens an address
 * picker. Every other group gets a nested grid of its options through MeetFilterItemAdapter, with
 * 3 or 4 columns and a collapse or expand toggle when there are many options. Option picks,
 * address picks and relocate clicks are all passed to the MeetFilterListener given to the
 * constructor. setData replaces the whole list and refreshes every row.
 */
package com.pelmevex.app74590.wedgit.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelmevex.app74590.R
import com.pelmevex.app74590.wedgit.dialog.address.AddressDialog
import com.qianfanyun.base.entity.my.MakeFriendsData

class MeetFilterAdapter
(
    private var context: Context,
    private var defultpro: String,
    private var defultcity: String,
    private var click: MeetFilterListener
) : RecyclerView.Adapter<MeetFilterAdapter.ItemHold>() {
    // While this is null, the list shows no rows.
    private var data: List<MakeFriendsData.ListOptionsEntity>? = null
    // One dialog is shared by all rows. It is created on the first click, so its select listener
    // stays tied to the holder that was bound when it was made.
    private var addressDialog: AddressDialog? = null
    override fun getItemCount(): Int {
        return data?.size ?: 0
    }

    override fun onBindViewHolder(holder: ItemHold, position: Int) {
        val listOptionsEntity = data?.get(position)
        // Groups whose name contains "height" or "income" get 3 columns; all others get 4.
        val isGrid = listOptionsEntity?.name?.let {
            it.contains("height") || it.contains("income")
        } ?: false
        var meetFilterItemAdapter: MeetFilterItemAdapter? = null
        if (listOptionsEntity?.name == "habitation") {
            // 居住地点特殊处理
            holder.locationRoot.visibility = View.VISIBLE
            holder.optionsList.visibility = View.GONE
            // When the city is the same as the province, the name is shown once; otherwise the two
            // are joined with no separator.
            if (defultcity == defultpro) {
                holder.locationText.text = defultpro
            } else {
                holder.locationText.text = "$defultpro$defultcity"
            }
            holder.locationLayout.setOnClickListener {
                if (addressDialog == null) {
                    addressDialog = AddressDialog(context, defultpro, defultcity)
                    addressDialog?.setOnAddressSelectListener {
                        holder.locationText.text = it
                        click.onAddressPicked(it)
                    }
                }
                addressDialog?.show()
            }
            holder.relocateLayout.setOnClickListener {
                // The label view is passed on so that the listener can write the relocated place
                // into it.
                click.onLocationClicked(holder.locationText)
            }
        } else {
            holder.locationRoot.visibility = View.GONE
            holder.optionsList.visibility = View.VISIBLE
            if (isGrid) {
                holder.optionsList.layoutManager = GridLayoutManager(context, 3)
            } else {
                holder.optionsList.layoutManager = GridLayoutManager(context, 4)
            }
            // A new inner adapter is created on every bind, so the option state of a recycled row
            // is not carried over.
            meetFilterItemAdapter =
                MeetFilterItemAdapter(context, listOptionsEntity?.name, listOptionsEntity?.desc) {
                    click.onOptionPicked(it)
                }

            holder.optionsList.adapter = meetFilterItemAdapter
            meetFilterItemAdapter.setData(listOptionsEntity?.options)
        }
        // The toggle is shown for a grid row with more than 6 options, or for any row not named
        // "want_height" with more than 8 options. For example, a 4-column row with 9 options shows
        // it, and "want_height" with 5 options does not.
        var isShowMenu = isGrid && meetFilterItemAdapter != null && meetFilterItemAdapter.itemCount > 6
        isShowMenu =
            (listOptionsEntity?.name == "want_height" || meetFilterItemAdapter == null || meetFilterItemAdapter.itemCount <= 8).not() || isShowMenu
        // Location rows never show the toggle, even though isShowMenu is worked out for them too.
        if ((listOptionsEntity?.name == "habitation").not() && isShowMenu) {
            holder.menuView.visibility = View.VISIBLE
            holder.lineView.visibility = View.GONE
            // A row with the toggle starts expanded, so its label offers to collapse.
            holder.menuView.text = context.getString(R.string.plate_collapse)
            holder.menuView.setOnClickListener {
                // The toggle reads the list's current visibility rather than storing its own
                // state, so a rebind resets the row to expanded.
                if (holder.optionsList.visibility == View.VISIBLE) {
                    holder.optionsList.visibility = View.GONE
                    holder.lineView.visibility = View.VISIBLE
                    holder.menuView.text = context.getString(R.string.plate_expand)
                } else {
                    holder.optionsList.visibility = View.VISIBLE
                    holder.lineView.visibility = View.GONE
                    holder.menuView.text = context.getString(R.string.plate_collapse)
                }
            }
        } else {
            holder.menuView.visibility = View.GONE
            holder.lineView.visibility = View.GONE
        }
        holder.nameView.text = listOptionsEntity?.desc
    }

    // Every row uses the same layout, and onBindViewHolder shows or hides its parts.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHold {
        return ItemHold(
            LayoutInflater.from(context).inflate(
                R
                    .layout.item_meetfilters, parent, false
            )
        )
    }

    fun setData(data: List<MakeFriendsData.ListOptionsEntity>?) {
        this.data = data
        // The whole list is redrawn, and a new inner adapter is made for every bound row.
        notifyDataSetChanged()
    }


    inner class ItemHold(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var nameView: TextView = itemView.findViewById(R.id.tv_name_item_meet_filter)
        var menuView: TextView = itemView.findViewById(R.id.tv_menu_item_meet_filter)
        var lineView: View = itemView.findViewById(R.id.line_item_meet_filter)
        var locationRoot: LinearLayout = itemView.findViewById(R.id.root_location_item_meet_filter)
        var locationLayout: LinearLayout = itemView.findViewById(R.id.ll_location_item_meet_filter)
        var locationText: TextView = itemView.findViewById(R.id.tv_location_item_meet_filter)
        var relocateLayout: LinearLayout = itemView.findViewById(R.id.ll_again_location_item_meet_filter)
        var optionsList: RecyclerView = itemView.findViewById(R.id.rv_item_meet_filter)
    }

    // The caller learns about picks and location actions only through these callbacks; the adapter
    // keeps no selection of its own.
    interface MeetFilterListener {
        fun onOptionPicked(bean: MakeFriendsData.OptionsEntity?)
        fun onAddressPicked(addr: String)
        fun onLocationClicked(tv: TextView)
    }
}
