/*
 * Runs the viewer's screen of a live room. init sets up the bullet and audience lists, registers
 * on the app bus and loads the room. Each room reply goes to showRoom, which either opens the
 * finish screen (status 2) or fills the header and connects the room socket. Only the first reply
 * also starts a bullet load. Bullets and gifts also arrive as bus events for this roomId.
 * onDestroy unregisters from the bus, closes the socket, cancels the coroutine scope and clears
 * the handler.
 */
package com.pelmevex.app74590.activity.live

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.live.LiveSocketHelper
import callback.HttpCallback
import com.pelmevex.app74590.MyApplication
import com.pelmevex.app74590.R
import com.pelmevex.app74590.activity.LoginActivity
import com.pelmevex.app74590.activity.live.adapter.LiveAudienceAdapter
import com.pelmevex.app74590.activity.live.adapter.LiveBarrageAdapter
import com.pelmevex.app74590.databinding.ActivityLookliveBinding
import com.pelmevex.app74590.entity.live.LiveBarrageEntity
import com.pelmevex.app74590.entity.live.LiveBulletEntity
import com.pelmevex.app74590.entity.live.LiveEntity
import com.pelmevex.app74590.entity.live.LiveGiftEntity
import com.pelmevex.app74590.entity.live.LiveOtherEntity
import com.qianfanyun.base.base.BaseActivity
import com.qianfanyun.base.entity.BaseEntity
import com.qianfanyun.base.util.ImageLoaderUtil
import id.UserSession
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import network.ApiClient
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.json.JSONObject
import retrofit2.Call
import service.LiveService

/**
 * The viewer's screen of a live room: the room from the server, its bullets (loaded every 10 s and live
 * over the room's WebSocket), the gifts sent in it, and a field to send a bullet. When the live ends it
 * opens LiveLookFinishActivity. Its parts are the classes beside it (binding, bullet loader, gift handler,
 * refresh callback).
 */
class LookLiveActivity : BaseActivity() {

    /**
     * Built by the binding factory on first access, then reused for the rest of the screen's life.
     */
    val binding: ActivityLookliveBinding by lazy { LookLiveActivityBindingFactory(this).invoke() as ActivityLookliveBinding }

    /**
     * The bullet list adapter, created in init.
     */
    var barrageAdapter: LiveBarrageAdapter? = null
    /**
     * The audience row adapter, created in init.
     */
    var audienceAdapter: LiveAudienceAdapter? = null
    /**
     * Set in init, so it must not be read before init runs.
     */
    lateinit var ivCover: ImageView

    /** 100: load the room again. */
    var mHandler: Handler? = null

    /** Whether the page is shown inside a list of lives (which refreshes it itself). */
    var listIndex = false

    /** 1: a live (bullets polled and shown as they come); else a replay. */
    var liveType = 1
    val barrageType = LiveBarrageEntity.TYPE_BULLET
    /**
     * Taken from the "roomId" extra, or from "liveId" when that is missing. It stays null if
     * neither is present.
     */
    var roomId: String? = null

    /** The bullets by the second of the live they were sent in. */
    val bulletTimeMap = LinkedHashMap<Long, ArrayList<LiveBarrageEntity>>()
    /**
     * Sent to getBullets as the point after which bullets are requested.
     */
    var playTime = 0L
    var lastBulletTime = 0L
    /**
     * Stays null until the first room reply; showRoom uses that to detect the first load.
     */
    var liveBean: LiveEntity? = null

    private var webSocket: WebSocket? = null
    /**
     * The token the current socket was opened with; connectSocket compares it with the session
     * token.
     */
    private var socketToken: String? = null
    /**
     * A time in milliseconds. Starting at 0 lets the first call through the throttle.
     */
    private var lastBulletRequest = 0L
    /**
     * Bullet loading runs in this scope, so cancelling it in onDestroy stops that work.
     */
    private val scope = MainScope()
    /**
     * Called when a LiveOtherEntity arrives for this room.
     */
    private val refreshCallback = LookLiveActivityRefreshCallback(this)

    override fun setAppTheme() {
        setStatusBarIconDark(false)
    }

    override fun init(savedInstanceState: Bundle?) {
        // Reads "roomId" first and falls back to "liveId".
        roomId = intent.getStringExtra("roomId") ?: intent.getStringExtra("liveId")
        barrageAdapter = LiveBarrageAdapter()
        binding.rvChatLooklive.layoutManager = LinearLayoutManager(this)
        binding.rvChatLooklive.adapter = barrageAdapter
        audienceAdapter = LiveAudienceAdapter()
        binding.rvAudienceLooklive.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.rvAudienceLooklive.adapter = audienceAdapter
        ivCover = binding.ivCoverLooklive
        // Returning true marks each message as handled, and it runs on the main thread.
        mHandler = Handler(Looper.getMainLooper()) { msg ->
            if (msg.what == 100) {
                getLiveInfo()
            }
            true
        }
        binding.btnSendLooklive.setOnClickListener { sendBullet() }
        binding.ivCloseLooklive.setOnClickListener { finish() }
        // The check means the screen is registered on the bus only once.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this)
        }
        getLiveInfo()
    }

    private fun getLiveInfo() {
        ApiClient.getInstance().create(LiveService::class.java).getLiveInfo(roomId)
            .enqueue(object : HttpCallback<BaseEntity<LiveEntity>>() {
                override fun onSuc(response: BaseEntity<LiveEntity>?) {
                    response?.data?.let { showRoom(it) }
                }

                // A reply with another return code shows the server's text and closes the screen.
                override fun onOtherRet(response: BaseEntity<LiveEntity>?, ret: Int) {
                    Toast.makeText(mContext, response?.text, Toast.LENGTH_SHORT).show()
                    finish()
                }

                // A network failure only shows a toast; the screen stays open.
                override fun onFail(call: Call<BaseEntity<LiveEntity>>?, e: Throwable?, code: Int) {
                    Toast.makeText(mContext, "网络异常", Toast.LENGTH_SHORT).show()
                }

                override fun onAfter() {}
            })
    }

    private fun showRoom(data: LiveEntity) {
        // A reply that arrives after the screen started finishing is ignored.
        if (isFinishing) {
            return
        }
        // This is computed before liveBean is overwritten, so only the first reply counts as
        // first.
        val first = liveBean == null
        liveBean = data
        // An ended live skips the header and goes straight to the finish screen.
        if (data.status == 2) {
            goFinish(data)
            return
        }
        binding.liveInfoLayout.tvLiveName.text = data.user?.username
        // A missing count shows as "0观看".
        binding.liveInfoLayout.tvWatchNum.text = (data.watch_num ?: "0") + "观看"
        binding.liveInfoLayout.hotLayout.tvHot.text = data.hot ?: "0"
        ImageLoaderUtil.INSTANCE.loadUriImage(binding.liveInfoLayout.ivLiveAvatar, Uri.parse(data.user?.avatar ?: ""),
            R.mipmap.icon_default_avatar_female)
        // A missing live type counts as 1, a live.
        liveType = data.live_type ?: 1
        // Runs on every reply, but it returns early unless there is no socket yet or the token has
        // changed.
        connectSocket()
        // Later reloads do not start another bullet request.
        if (first) {
            getBulletData()
        }
    }

    /** Opens the room's socket with the session's token, again when the token changed (a sign-in). */
    private fun connectSocket() {
        val url = liveBean?.ws_url
        val token = UserSession.getInstance().token ?: ""
        // Example: a socket opened with token "" while signed out, followed by a sign-in with
        // token T. T differs from "", so the old socket is closed and a new one is opened.
        if (url.isNullOrEmpty() || (webSocket != null && token == socketToken)) {
            return
        }
        // Code 1000 is the WebSocket normal-closure code.
        webSocket?.close(1000, null)
        socketToken = token
        // The token goes into the query string of the room URL.
        webSocket = LiveSocketHelper.createWebSocket("$url?token=$token", object : WebSocketListener() {
            override fun onMessage(webSocket: WebSocket, text: String) {
                // A non-empty return is an error text. onMessage runs off the main thread, so the
                // toast is posted to the UI thread.
                val error = LiveSocketHelper.dispatchMessage(text)
                if (!error.isNullOrEmpty()) {
                    runOnUiThread { Toast.makeText(mContext, error, Toast.LENGTH_SHORT).show() }
                }
            }
        })
    }

    /** The bullets sent since the last one loaded (one request per 10 s at most). */
    fun getBulletData() {
        val now = System.currentTimeMillis()
        // Example: a call 5000 ms after the last request is skipped, while one 9000 ms or more
        // after it goes through.
        if (isFinishing || now - lastBulletRequest < 9000L) {
            return
        }
        // The time is stored before the request, so even a failed request blocks the next one for
        // the same span.
        lastBulletRequest = now
        ApiClient.getInstance().create(LiveService::class.java).getBullets(roomId, playTime)
            .enqueue(object : HttpCallback<BaseEntity<List<LiveBulletEntity>>>() {
                override fun onSuc(response: BaseEntity<List<LiveBulletEntity>>?) {
                    // A reply with no data is handled as an empty list.
                    val bullets = response?.data ?: emptyList()
                    // Loading runs on the Default dispatcher, off the main thread.
                    scope.launch(Dispatchers.Default) { loadBullets(bullets, ArrayList()) }
                }

                override fun onOtherRet(response: BaseEntity<List<LiveBulletEntity>>?, ret: Int) {}
                override fun onFail(call: Call<BaseEntity<List<LiveBulletEntity>>>?, e: Throwable?, code: Int) {}
                override fun onAfter() {}
            })
    }

    private fun sendBullet() {
        // A signed-out user is sent to LoginActivity, and the typed text is kept.
        if (!UserSession.getInstance().isLogin) {
            startActivity(Intent(this, LoginActivity::class.java))
            return
        }
        val content = binding.etBulletLooklive.text.toString().trim()
        // Text that is empty after trimming is rejected with a prompt.
        if (content.isEmpty()) {
            Toast.makeText(this, "请输入内容", Toast.LENGTH_SHORT).show()
            return
        }
        // signed in since the socket opened (from 发送): it connects again with the new token first
        connectSocket()
        val message = JSONObject()
        message.put("type", "-1")
        message.put("content", content)
        // With no socket, the safe call yields null, which is not true. When send returns false,
        // the field keeps its text so it can be sent again.
        if (webSocket?.send(message.toString()) == true) {
            binding.etBulletLooklive.setText("")
        }
    }

    fun scrollToLeft() {
        binding.rvAudienceLooklive.scrollToPosition(0)
    }

    /**
     * Missing values fall back to 0 for isfollow and -1 for uid, and isFromLiveList is passed
     * through unchanged.
     */
    private fun goFinish(data: LiveEntity) {
        val intent = Intent(this, LiveLookFinishActivity::class.java)
        intent.putExtra("username", data.user?.username)
        intent.putExtra("avatar", data.user?.avatar)
        intent.putExtra("looknum", data.watch_num)
        intent.putExtra("isfollow", data.user?.is_follow ?: 0)
        intent.putExtra("uid", data.user?.uid ?: -1)
        intent.putExtra("isFromLiveList", getIntent().getBooleanExtra("isFromLiveList", false))
        startActivity(intent)
        finish()
    }

    fun onEventMainThread(bullet: LiveBulletEntity) {
        // room_id is compared as a string with roomId, so events for other rooms are ignored.
        if (bullet.room_id?.toString() == roomId) {
            scope.launch(Dispatchers.Default) { loadBullets(listOf(bullet), ArrayList()) }
        }
    }

    fun onEventMainThread(gift: LiveGiftEntity) {
        // Only gifts sent in this room are handled.
        if (gift.room_id?.toString() == roomId) {
            handleGift(gift)
        }
    }

    fun onEventMainThread(event: LiveOtherEntity) {
        // Other room events for this room trigger the refresh callback.
        if (event.room_id?.toString() == roomId) {
            refreshCallback.onRefresh()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering stops bus events from reaching a destroyed screen.
        MyApplication.getBus().unregister(this)
        webSocket?.close(1000, null)
        // Cancelling the scope stops any bullet loading that is still running.
        scope.cancel()
        // Removes any queued reload messages so they do not run after destroy.
        mHandler?.removeCallbacksAndMessages(null)
    }
}
