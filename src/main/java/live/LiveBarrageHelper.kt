package live

import android.app.Activity
import android.net.Uri
import android.os.Handler
import android.widget.ImageView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.pelmevex.app74590.R
import com.pelmevex.app74590.activity.live.adapter.LiveAudienceAdapter
import com.pelmevex.app74590.activity.live.adapter.LiveBarrageAdapter
import com.pelmevex.app74590.entity.gift.GiftDisplayEntity
import com.pelmevex.app74590.entity.live.LiveBarrageEntity
import com.pelmevex.app74590.entity.live.userBean
import com.pelmevex.app74590.wedgit.dialog.gift.GiftDisplayManager
import com.qianfanyun.base.util.ImageLoaderUtil
import com.wangjing.utilslibrary.ResourceUtils

/** A live room's chat list and gifts: rows added to the list, the gift popup, the gift senders. */
object LiveBarrageHelper {

    /** Adds the rows not shown yet; the list follows the newest row when asked or when it was at the end. */
    fun addBarrages(activity: Activity, list: MutableList<LiveBarrageEntity>, adapter: LiveBarrageAdapter?,
                    recyclerView: RecyclerView, handler: Handler?, scroll: Boolean = false) {
        if (adapter == null || activity.isFinishing) {
            return
        }
        val atEnd = !recyclerView.canScrollVertically(1)
        if (adapter.add(list) > 0 && (scroll || atEnd)) {
            val last = adapter.itemCount - 1
            if (handler != null) {
                handler.post { recyclerView.scrollToPosition(last) }
            } else {
                recyclerView.scrollToPosition(last)
            }
        }
    }

    /** The popup of a gift (the gift toast): who sent it, what, how many. */
    fun showGiftAnimation(avatar: String?, hint: String?, username: String?, cover: String?, num: Int?,
                          fragmentManager: FragmentManager) {
        if (fragmentManager.isStateSaved) {
            return
        }
        val entity = GiftDisplayEntity()
        entity.avatar = avatar ?: ""
        entity.userName = username
        // The toast puts "送出 " before the gift's name itself.
        entity.giftName = (hint ?: "").removePrefix(ResourceUtils.getString(R.string.send_gift)).trim()
        entity.giftCover = cover ?: ""
        entity.giftCount = num ?: 1
        GiftDisplayManager.getInstance().show(entity, fragmentManager)
    }

    /** The sender goes first among the room's gift senders; the latest sender's avatar shows in the cover. */
    fun addGiftUser(activity: Activity, user: userBean, adapter: LiveAudienceAdapter?, cover: ImageView) {
        adapter?.addUser(user)
        ImageLoaderUtil.INSTANCE.loadUriImage(cover, Uri.parse(user.avatar ?: ""), R.mipmap.icon_default_avatar_female)
    }

    /** The chat row of a gift. */
    fun createGiftBarrage(id: Int?, roomId: Int?, username: String?, level: String?, hint: String?, num: Long?,
                          cover: String?, uid: Int?): MutableList<LiveBarrageEntity> {
        return mutableListOf(LiveBarrageEntity(id, LiveBarrageEntity.TYPE_GIFT, roomId, level ?: "", username,
            hint, cover, "", num ?: 1L, uid))
    }
}
