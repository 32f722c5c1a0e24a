/*
 * Connects to the live-room relay over a WebSocket and turns its JSON frames into entities posted
 * on the application bus. createWebSocket opens the socket and gives every frame to the caller's
 * listener, which can pass the text to dispatchMessage. containsMessageId lets the caller skip
 * barrage items whose id already sits near the end of its list.
 */
package app.live

import com.alibaba.fastjson.JSON
import com.pelmevex.app74590.MyApplication
import com.pelmevex.app74590.entity.live.LiveBarrageEntity
import com.pelmevex.app74590.entity.live.LiveBulletEntity
import com.pelmevex.app74590.entity.live.LiveGiftEntity
import com.pelmevex.app74590.entity.live.LiveOtherEntity
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.json.JSONObject

object LiveSocketHelper {

    /**
     * Builds a new client on each call. A ping goes out every 5 seconds, and the socket fails when
     * a ping gets no answer, which reaches the listener as a failure.
     */
    fun createWebSocket(mWbSocketUrl: String, wsListener: WebSocketListener): WebSocket? {
        return OkHttpClient.Builder()
            .pingInterval(5, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .build()
            .newWebSocket(Request.Builder().url(mWbSocketUrl).build(), wsListener)
    }

    fun  containsMessageId(msgId: Int?, adapterData: MutableList<LiveBarrageEntity>?): Boolean {
        val size: Int = adapterData?.size ?: 0
        if (size > 0) {
            // Only the last 11 entries are searched. With 20 entries the loop checks indices 9 to
            // 19, and with 5 it checks 0 to 4. A null or empty list returns false.
            for (idx in (if (size > 11) size - 11 else 0)..(size - 1)) {
                val it: LiveBarrageEntity? = adapterData?.get(idx)
                if (msgId == it?.id) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Posts the entity for ext.type on the app bus; unknown types are dropped, and parse errors
     * are only printed. A refusal of the relay (no ext) hands back its error, for the screen to show.
     */
    fun dispatchMessage(text: String): String? {
        try {
            val obj = JSONObject(text)
            val ext = obj.optJSONObject("ext") ?: return obj.optString("error")
            // A missing type or data key makes getString or getJSONObject throw, and the catch
            // below turns that into a null return.
            val type = ext?.getString("type")
            val itemObj = ext?.getJSONObject("data")
            var item = itemObj.toString()

            when (type) {
                // -1 弹幕消息
                "-1" -> {
                    val bean: LiveBulletEntity = JSON.parseObject(item, LiveBulletEntity::class.java)
                    MyApplication.getBus().post(bean)
                }
                // -2 礼物消息
                "-2" -> {
                    val bean: LiveGiftEntity = JSON.parseObject(item, LiveGiftEntity::class.java)
                    MyApplication.getBus().post(bean)
                }

                "-3" -> {
                    val bean: LiveOtherEntity = JSON.parseObject(item, LiveOtherEntity::class.java)
                    MyApplication.getBus().post(bean)
                }
                else -> {}
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return null
    }
}
