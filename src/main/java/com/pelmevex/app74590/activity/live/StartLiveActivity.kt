/*
 * Runs the streamer's session from camera preview to room close. init sends signed-out users to
 * login; otherwise it wires both button panels and starts a preview with no push address.
 * createLive locks the buttons and asks the server for a room, and handleLiveInfo, called with
 * that room, prepares the stream on the room's push address and starts a countdown once the stream
 * reports READY. The countdown's end reaches startPush through handler message 100, and tick then
 * reposts message 101 each second to update the duration and, on every fifth second, the counts.
 * closeLive ends the room, and onDestroy clears pending messages and releases the stream.
 */
package com.pelmevex.app74590.activity.live

import android.app.ProgressDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.View
import app.live.LiveStreamManager
import callback.HttpCallback
import com.pelmevex.app74590.R
import com.pelmevex.app74590.activity.LoginActivity
import com.pelmevex.app74590.base.retrofit.HostManager
import com.pelmevex.app74590.databinding.ActivityStartliveBinding
import com.pelmevex.app74590.entity.live.LiveEntity
import com.qianfanyun.base.base.BaseActivity
import com.qianfanyun.base.entity.BaseEntity
import com.qianfanyun.base.util.ImageLoaderUtil
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog
import com.wangjing.utilslibrary.ResourceUtils
import dialog.LoadingDialogFactory
import id.UserSession
import listener.StreamStateListener
import live.LiveUtils
import network.ApiClient
import retrofit2.Call
import service.LiveService
import stream.StreamController

/**
 * The streamer's screen: a title, then "start" opens a live room on the server and, after a countdown,
 * pushes the camera to the room's push address; "end" closes the room and opens the summary
 * (LiveFinishActivity). Its parts are the classes beside it (binding, callbacks, dialog listeners).
 */
class StartLiveActivity : BaseActivity(), View.OnClickListener {

    /**
     * Created on first use rather than at construction, so the activity's context exists by the
     * time the layout is inflated.
     */
    val binding: ActivityStartliveBinding by lazy(StartLiveBindingInflater(this))

    /** The open room, as the server answered it. */
    var liveBean: BaseEntity<LiveEntity>? = null
    /**
     * Replaced twice: first by the preview in init, then by the stream bound to the room's push
     * address in handleLiveInfo; only the latest is held.
     */
    var streamController: StreamController? = null
    var loadingDialog: ProgressDialog? = null
    /**
     * onBackPressed reads isClosingLive and isLiveEnded, and tick stops rescheduling itself once
     * isLiveEnded is true.
     */
    var isClosingLive = false
    var isLiveEnded = false
    /**
     * Set by onStop and cleared by onStart, so it is true while the screen is not visible.
     */
    var isStopped = false
    var isMusicOn = false
    var isMusicClosed = false
    var musicName: String? = null
    var musicUrl: String? = null

    /** The live's length so far, HH:mm:ss. */
    var duration = "00:00:00"
    /**
     * Taken from elapsedRealtime when the push starts, so changing the wall clock does not change
     * the shown duration; it stays 0 until startPush runs.
     */
    private var startTime = 0L

    /** 100: the countdown ended, the push starts; 101: a second passed. */
    val handler = Handler(Looper.getMainLooper()) { msg ->
        when (msg.what) {
            100 -> startPush()
            101 -> tick()
        }
        // Returning true marks each message as handled; the handler runs on the main looper, so
        // both branches may touch views.
        true
    }

    override fun setAppTheme() {
        setStatusBarIconDark(false)
    }

    override fun init(savedInstanceState: Bundle?) {
        // A signed-out user is sent to login, and the return skips the button wiring and the
        // camera preview.
        if (!UserSession.getInstance().isLogin) {
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
            return
        }
        // Both panels share one layout with a start and a close button, so only these labels and
        // listeners tell them apart.
        binding.setupPanel.startButton.setText(R.string.live_start)
        binding.setupPanel.closeButton.setText(R.string.live_close)
        binding.startPanel.startButton.setText(R.string.live_stop_push)
        binding.startPanel.closeButton.setText(R.string.live_end)
        binding.setupPanel.startButton.setOnClickListener(this)
        binding.setupPanel.closeButton.setOnClickListener(this)
        // This button goes to LiveControlClickListener instead of onClick, which is why onClick
        // has no branch for it.
        binding.startPanel.startButton.setOnClickListener(LiveControlClickListener(this))
        binding.startPanel.closeButton.setOnClickListener(this)
        binding.musicLayout.setOnClickListener(this)
        // The camera preview before the room exists: no push address, nothing to restart.
        streamController = LiveStreamManager.prepareCameraStream(this, binding.glSurfaceView, "", null,
            SilentStreamCallback(), ResourceUtils.getString(R.string.debug))
    }

    /**
     * Views that match no branch are ignored.
     */
    override fun onClick(v: View?) {
        when (v) {
            binding.setupPanel.startButton -> createLive()
            binding.setupPanel.closeButton -> finish()
            binding.startPanel.closeButton -> showDialog("closelive", getString(R.string.live_close_confirm))
            binding.musicLayout -> showDialog("music", getString(R.string.live_close_music))
        }
    }

    private fun createLive() {
        // All four buttons stay disabled while the create request is pending, so repeated taps
        // cannot send a second request.
        binding.setupPanel.startButton.isEnabled = false
        binding.setupPanel.closeButton.isEnabled = false
        binding.startPanel.startButton.isEnabled = false
        binding.startPanel.closeButton.isEnabled = false
        // Held in a field so that onDestroy can dismiss it if the screen closes first.
        loadingDialog = LoadingDialogFactory.create(this)
        loadingDialog?.show()
        // Only the trimmed title is filled in; the remaining arguments are empty strings and
        // zeros. The answer goes to LiveInfoCallback.
        ApiClient.getInstance().create(LiveService::class.java).createLive(HostManager.HOST + "live/live/create",
            binding.etLiveTitle.text.toString().trim(), "", "", "", "", 0.0, 0.0, 0, "0", "")
            .enqueue(LiveInfoCallback(this))
    }

    /** The room is open: its push is prepared, and starts when the countdown ends. */
    fun handleLiveInfo(data: LiveEntity?, resumed: Boolean) {
        // A null room leaves the screen exactly as it is.
        if (data == null) {
            return
        }
        // A non-null liveBean marks a room as open: onBackPressed, tick and closeLive all check
        // it.
        liveBean = BaseEntity<LiveEntity>().also { it.data = data }
        binding.etLiveTitle.visibility = View.GONE
        binding.setupPanel.root.visibility = View.GONE
        binding.liveInfoLayout.root.visibility = View.VISIBLE
        binding.liveInfoLayout.tvLiveName.text = data.title
        // A missing avatar parses an empty string, and the default avatar is used as the
        // placeholder.
        ImageLoaderUtil.INSTANCE.loadUriImage(binding.liveInfoLayout.ivLiveAvatar, Uri.parse(data.user?.avatar ?: ""),
            R.mipmap.icon_default_avatar_female)
        showCounts(data)
        // The countdown starts only on READY when resumed is false, so a resumed room never
        // reaches startPush through this path.
        streamController = LiveStreamManager.prepareCameraStream(this, binding.glSurfaceView, data.push_stream,
            StreamStateListener { state ->
                if (state == StreamController.READY && !resumed) {
                    LiveUtils.startCountDown(binding.tvCountDown, StartDelayCallback(this))
                }
            }, StreamRestartCallback(), ResourceUtils.getString(R.string.debug))
    }

    private fun showCounts(data: LiveEntity) {
        // Null counts show as "0", so the label reads "0观看".
        binding.liveInfoLayout.tvWatchNum.text = (data.watch_num ?: "0") + "观看"
        binding.liveInfoLayout.hotLayout.tvHot.text = data.hot ?: "0"
    }

    private fun startPush() {
        LiveStreamManager.startCameraStream()
        binding.startPanel.root.visibility = View.VISIBLE
        startTime = SystemClock.elapsedRealtime()
        // The first tick comes one second after the push starts.
        handler.sendEmptyMessageDelayed(101, 1000L)
    }

    /** Every second the length; every fifth the room's counts from the server. */
    private fun tick() {
        // Integer division rounds down. For example, 3725000 ms gives 3725 s, which is 3725/3600 =
        // 1 h, 3725/60 % 60 = 2 min and 3725 % 60 = 5 s, shown as "01:02:05".
        val seconds = (SystemClock.elapsedRealtime() - startTime) / 1000
        duration = String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
        binding.tvLiveDuration.text = duration
        val id = liveBean?.data?.id
        // Delays drift, so the seconds value can jump (for example from 4 to 6), and that
        // fifth-second refresh is then skipped. No request is sent without a room id.
        if (seconds % 5 == 0L && id != null) {
            ApiClient.getInstance().create(LiveService::class.java).getLiveInfo(id.toString())
                .enqueue(object : HttpCallback<BaseEntity<LiveEntity>>() {
                    override fun onSuc(response: BaseEntity<LiveEntity>?) {
                        response?.data?.let { showCounts(it) }
                    }

                    // Rejections and failures are ignored, and the last counts stay on screen.
                    override fun onOtherRet(response: BaseEntity<LiveEntity>?, ret: Int) {}
                    override fun onFail(call: Call<BaseEntity<LiveEntity>>?, e: Throwable?, code: Int) {}
                    override fun onAfter() {}
                })
        }
        // The one-second loop continues until the live has ended; onDestroy also clears it.
        if (!isLiveEnded) {
            handler.sendEmptyMessageDelayed(101, 1000L)
        }
    }

    /** Ends the room on the server; silent: the screen closes at once, without the summary. */
    fun closeLive(silent: Boolean) {
        val id = liveBean?.data?.id
        // Without an open room there is nothing to end on the server, so the screen simply closes.
        if (id == null) {
            finish()
            return
        }
        ApiClient.getInstance().create(LiveService::class.java).finishLive(id.toString())
            .enqueue(LiveFinishCallback(silent, this))
        // When silent, the stream stops and the screen closes without waiting for the server;
        // otherwise LiveFinishCallback acts on the answer.
        if (silent) {
            LiveUtils.stopStreaming()
            finish()
        }
    }

    private fun showDialog(action: String, message: String) {
        val dialog = Custom2btnDialog(this)
        dialog.showInfo(message, getString(R.string.ok), getString(R.string.cancel))
        // The action string selects the confirm handler: "music" goes to
        // DialogConfirmClickListener, while "closelive" and "living" go to
        // DialogActionClickListener, which receives the action.
        if (action == "music") {
            dialog.okButton.setOnClickListener(DialogConfirmClickListener(dialog, action, this))
        } else {
            dialog.okButton.setOnClickListener(DialogActionClickListener(dialog, action, this))
        }
        // Cancel only dismisses the dialog and changes no state.
        dialog.cancelButton.setOnClickListener { dialog.dismiss() }
    }

    override fun onBackPressed() {
        // While a room is open and is neither ended nor closing, back asks for confirmation
        // instead of leaving.
        if (liveBean != null && !isLiveEnded && !isClosingLive) {
            showDialog("living", getString(R.string.live_leave_confirm))
        } else {
            super.onBackPressed()
        }
    }

    override fun onStart() {
        super.onStart()
        isStopped = false
    }

    override fun onStop() {
        super.onStop()
        isStopped = true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops any pending 100 or 101 message, so neither startPush nor tick runs after
        // destruction.
        handler.removeCallbacksAndMessages(null)
        loadingDialog?.dismiss()
        LiveStreamManager.release()
    }
}
