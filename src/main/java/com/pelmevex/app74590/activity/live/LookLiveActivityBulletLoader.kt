/*
 * Turns fetched bullet comments into barrage entries, skipping ids the barrage adapter already
 * holds, and groups them in bulletTimeMap by play time in whole seconds. It then records the last
 * bullet's play time and the next-to-last map key. On the main thread it updates the room, and for
 * liveType 1 it shows the new entries and polls again after ten seconds.
 */
package com.pelmevex.app74590.activity.live

import live.LiveBarrageHelper
import live.LiveRoomHelper
import com.pelmevex.app74590.entity.live.LiveBarrageEntity
import com.pelmevex.app74590.entity.live.LiveBulletEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun LookLiveActivity.loadBullets(
    bullets: List<LiveBulletEntity>,
    liveData: MutableList<LiveBarrageEntity>
) {
    for (i in bullets.indices) {
        val entity = bullets[i]
        // A null adapter or id set lets every bullet through, because the check only skips on an
        // explicit true.
        if (barrageAdapter?.messageIds?.contains(entity.id) != true) {
            var level = ""
            try {
                if (!entity.user?.tags?.groups.isNullOrEmpty()) {
                    level = entity.user?.tags?.groups?.get(0)?.text ?: ""
                    // Only a first group tag containing LV or lv is kept as the level; any other
                    // text leaves the level empty.
                    if (!level.contains("LV") && !level.contains("lv")) {
                        level = ""
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            val item = LiveBarrageEntity(
                entity.id,
                barrageType,
                entity.room_id,
                level,
                entity.user?.username,
                entity.content,
                "",
                "",
                0L,
                entity.user?.uid
            )
            if (liveType == 1) {
                liveData.add(item)
            }
            // Dividing by 1000 gives a whole-second key, so 2500 and 2999 both land under key 2; a
            // null play_time goes under key 0.
            val playTime = (entity.play_time ?: 0L) / 1000
            if (bulletTimeMap.containsKey(playTime)) {
                val array = bulletTimeMap[playTime]!!
                array.add(item)
                bulletTimeMap[playTime] = array
            } else {
                val array = ArrayList<LiveBarrageEntity>()
                array.add(item)
                bulletTimeMap[playTime] = array
            }
        }
        // The last bullet's raw play_time is stored even when that bullet was skipped as a
        // duplicate.
        if (i == bullets.size - 1) {
            playTime = entity.play_time ?: 0L
        }
    }
    try {
        // With keys 1, 2 and 5 in that order, lastBulletTime becomes 2; with one key or none it
        // keeps its earlier value.
        val iterator = ArrayList(bulletTimeMap.keys)
        if (iterator.size > 1) {
            lastBulletTime = iterator[iterator.size - 2]
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    withContext(Dispatchers.Main) {
        LiveRoomHelper.updateRoom(roomId)
        if (liveType == 1) {
            LiveBarrageHelper.addBarrages(this@loadBullets, liveData, barrageAdapter, binding.rvChatLooklive, mHandler, true)
            // The next fetch is scheduled only when mHandler is non-null.
            mHandler?.postDelayed({ getBulletData() }, 10000L)
        }
    }
}
