/*
 * Handles an incoming gift message. A gift whose id is already pending is dropped. Otherwise the
 * gift animation is shown unless the sender is the current session's user, the sender joins the
 * audience list, and a gift barrage line is added to the chat list.
 */
package com.pelmevex.app74590.activity.live

import live.LiveBarrageHelper
import app.live.LiveSocketHelper
import com.pelmevex.app74590.entity.live.LiveGiftEntity
import id.UserSession

/**
 * 收到礼物消息：去重、弹窗动画、滚动、写入聊天列表并刷新
 */
internal fun LookLiveActivity.handleGift(gift: LiveGiftEntity) {
    if (LiveSocketHelper.containsMessageId(gift.id, barrageAdapter?.pendingIds)) {
        return
    }

    // A gift with no sender counts as not from self, so its animation still shows.
    val isSelf = gift.send_user != null && UserSession.getInstance().uid == gift.send_user?.uid
    if (!isSelf) {
        LiveBarrageHelper.showGiftAnimation(
            gift.send_user?.avatar,
            gift.send_hint,
            gift.send_user?.username,
            gift.cover,
            gift.num?.toInt(),
            supportFragmentManager,
        )
    }

    // Without a sender, no audience entry is added and the list does not scroll.
    gift.send_user?.let {
        LiveBarrageHelper.addGiftUser(this, it, audienceAdapter, ivCover)
        scrollToLeft()
    }

    val list = LiveBarrageHelper.createGiftBarrage(
        gift.id,
        gift.room_id,
        gift.send_user?.username,
        gift.send_user?.tags?.groups?.getOrNull(0)?.text,
        gift.send_hint,
        gift.num,
        gift.cover,
        gift.send_user?.uid,
    )
    LiveBarrageHelper.addBarrages(this, list, barrageAdapter, binding.rvChatLooklive, mHandler)
}
