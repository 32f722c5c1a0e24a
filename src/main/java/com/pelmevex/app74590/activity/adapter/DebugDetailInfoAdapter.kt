/*
 * Lists debug rows, each in a padded full-width TextView built in code; setData replaces the
 * adapter's own copy of the rows and redraws them all. Binding chooses between a copy row, whose
 * text is only the copy text, and a label row, which joins title and value.
 */
package com.pelmevex.app74590.activity.adapter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.pelmevex.app74590.entity.DebugBean

/**
 * The rows of the debug detail page: "label value" on one line, or on two for a long value; a row
 * that carries copy text copies it to the clipboard when tapped.
 */
class DebugDetailInfoAdapter(private val context: Context) : RecyclerView.Adapter<DebugDetailInfoAdapter.Holder>() {
    private val rows = mutableListOf<DebugBean>()

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    fun setData(list: List<DebugBean>) {
        rows.clear()
        rows.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = rows.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val text = TextView(context)
        // 12 dp in pixels: at density 2.0 the padding is 24 px, and toInt drops any fraction.
        val pad = (12 * context.resources.displayMetrics.density).toInt()
        text.setPadding(pad, pad, pad, pad)
        text.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return Holder(text)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val row = rows[position]
        val copyText = row.copyText
        // A null or empty copy text makes a label row instead.
        if (!copyText.isNullOrEmpty()) {
            holder.text.text = copyText
            holder.text.setOnClickListener {
                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.setPrimaryClip(ClipData.newPlainText(row.title, copyText))
                Toast.makeText(context, "copied", Toast.LENGTH_SHORT).show()
            }
        } else {
            holder.text.text = if (row.isLong) "${row.title}\n${row.value}" else "${row.title} ${row.value}"
            // Holders are reused, so a label row must drop a listener left by a copy row it once
            // showed, or tapping it would copy the old text.
            holder.text.setOnClickListener(null)
        }
    }
}
