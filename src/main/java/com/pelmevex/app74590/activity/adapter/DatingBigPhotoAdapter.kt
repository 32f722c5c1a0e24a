/*
 * Shows one inflated page per photo in a plain PagerAdapter. Each page is its own key object
 * between instantiateItem, isViewFromObject and destroyItem. setData replaces the whole list, and
 * getItemPosition makes every existing page rebuild afterwards.
 */
package com.pelmevex.app74590.activity.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.pelmevex.app74590.R
import com.qianfanyun.base.entity.my.PhotoInfoEntity
import imageloader.ImageLoader

/**
 * The dating photos, one big page each. Tapping a photo calls onAction(1) (close); with showMenu a
 * page also offers the whole album, which calls onAction(0).
 */
class DatingBigPhotoAdapter(
    private val context: Context,
    private val showMenu: Boolean,
    private val onAction: (Int) -> Unit
) : PagerAdapter() {
    private val data = ArrayList<PhotoInfoEntity?>()

    fun setData(list: List<PhotoInfoEntity?>) {
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }

    override fun getCount(): Int = data.size

    /**
     * instantiateItem returns the page view itself as the key, so identity comparison is enough
     * here.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val page = LayoutInflater.from(context).inflate(R.layout.item_dating_big_photo, container, false)
        val image = page.findViewById<ImageView>(R.id.iv_photo)
        // A null entry passes a null URL to the loader, and the page is still added.
        ImageLoader.loadImage(image, data[position]?.big_url)
        image.setOnClickListener { onAction(1) }
        val album = page.findViewById<View>(R.id.tv_album)
        album.visibility = if (showMenu) View.VISIBLE else View.GONE
        // The listener is set even when the album button is hidden, but GONE keeps it from being
        // tapped.
        album.setOnClickListener { onAction(0) }
        container.addView(page)
        return page
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    /**
     * POSITION_NONE makes the pager drop and recreate every page after notifyDataSetChanged, so
     * setData refreshes the pages already on screen.
     */
    override fun getItemPosition(obj: Any): Int = POSITION_NONE
}
