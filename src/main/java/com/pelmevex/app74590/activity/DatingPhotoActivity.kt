/*
 * Opens a full-screen pager of photos taken from the serialized "data" list. The list is filtered
 * off the main thread, and the page whose big_url equals the "url" extra is picked. The adapter
 * starts empty. Filtered items and the start page are applied back on the main thread. The
 * adapter's callback either opens the album screen with the original list or just closes this one.
 */
package com.pelmevex.app74590.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.pelmevex.app74590.activity.My.DatingalbumActivity
import com.pelmevex.app74590.activity.adapter.DatingBigPhotoAdapter
import com.pelmevex.app74590.databinding.ActivityDatingphotoBinding
import com.qianfanyun.base.base.BaseActivity
import com.qianfanyun.base.entity.my.PhotoInfoEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DatingPhotoActivity : BaseActivity() {
    /**
     * Lazy inflation sets the content view on first access, so reading mBinding in init is what
     * attaches the layout.
     */
    private val mBinding by lazy {
        initExtraViews()
        ActivityDatingphotoBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        setSlideBack()

        val showMenu = intent.getBooleanExtra("showMenu", false)
        val isMySelf = intent.getBooleanExtra("isMySelf", false)
        val isAllVisible = intent.getBooleanExtra("isAllVisible", false)
        val url = intent.getStringExtra("url") ?: ""
        val data = intent.getSerializableExtra("data") as MutableList<PhotoInfoEntity?>
        // Code 0 forwards the unfiltered "data" extra to DatingalbumActivity with dragging,
        // selecting and the menu off. Every code, 0 included, then finishes this screen.
        val adapter = DatingBigPhotoAdapter(mContext,showMenu) {
            if (it == 0){
                val intent = Intent(mContext, DatingalbumActivity::class.java)
                intent.putExtra("data", getIntent().getSerializableExtra("data"))
                intent.putExtra("showMenu", false)
                intent.putExtra("canDrag", false)
                intent.putExtra("canSelect", false)
                intent.putExtra("isAllVisible", isAllVisible)
                intent.putExtra("isMySelf", isMySelf)
                mContext.startActivity(intent)
            }
            finish()
        }
        mBinding.flFrame.adapter = adapter
        // Filtering runs off the main thread; only the final setData and page jump touch views.
        GlobalScope.launch {
            var pos = 0
            var allImg = ArrayList<PhotoInfoEntity?>()
            for (i in data.indices) {
                val it = data[i]
                val videoUrl = it?.video_url

                // pos is read before the add below, so allImg.size is the index this entry is
                // about to get. Example: entries photo A, video B, photo C with isAllVisible true
                // give allImg [A, C]. If url equals C's big_url, then pos = 1. Without
                // isAllVisible, only entry 0 can be kept or matched, so pos stays 0.
                if (TextUtils.isEmpty(videoUrl) && (isAllVisible || i == 0) && it?.big_url.equals(url)) {
                    pos = allImg.size
                }
                // entries without a video; unless all are visible, only the first one
                if (TextUtils.isEmpty(videoUrl)) {
                    if (isAllVisible){
                        allImg.add(it)
                    }else{
                        if (i == 0) allImg.add(it)
                    }
                }
            }
            // Data and position are applied together so the jump targets a page that already
            // exists; smooth scrolling is off.
            withContext(Dispatchers.Main) {
                adapter.setData(allImg)
                mBinding.flFrame.setCurrentItem(pos, false)
            }
        }
    }

    override fun setAppTheme() {

    }

    fun getPhotoBinding() = mBinding

}
