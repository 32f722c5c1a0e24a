/*
 * Shows a match screen for another user, whose id, name, avatar and profile fields arrive as
 * intent extras. The screen displays both avatars and a title that wraps the other user's escaped
 * nickname between two string resources. The chat button drops rapid repeat taps and sends
 * logged-out users to LoginActivity. Otherwise, depending on the AppSettings greet mode, it either
 * sends a greeting through MeetService.sayHi or opens ChatActivity with the stored profile fields.
 * init must run before onChatClick, because it fills the fields that the chat intent copies.
 */
package com.pelmevex.app74590.activity

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.widget.Toast
import com.pelmevex.app74590.R
import com.pelmevex.app74590.activity.Chat.ChatActivity
import com.pelmevex.app74590.databinding.ActivityPairsuccessBinding
import com.qianfanyun.base.base.BaseActivity
import com.qianfanyun.base.entity.BaseEntity
import imageloader.ImageLoader
import com.wangjing.utilslibrary.ClickUtils
import id.UserSession
import api.MeetService
import callback.HttpCallback
import config.AppSettings
import retrofit2.Call
import network.ApiClient
import util.UrlUtils
import android.view.LayoutInflater
import android.view.View

class PairSuccessActivity : BaseActivity() {
    /**
     * Stays 0 when the incoming intent has no "uid" extra; sayHi and ChatActivity then receive 0.
     */
    private var userId = 0
    private var isJoin = 0

    private var nickname: String? = null
    private var avatar: String? = null
    private var age: String? = null
    private var distance: String? = null
    private var height: String? = null

    /**
     * Inflates the binding by reflection. The first access in init also runs initExtraViews and
     * sets it as the content view.
     */
    private val bindingLazy = lazy {
        (ActivityPairsuccessBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityPairsuccessBinding)
            .apply {
                initExtraViews()
                setContentView(root)
            }
    }

    private val binding get() = bindingLazy.value

    fun onBackClick(view: View) {
        finish()
    }

    fun onChatClick(view: View) {
        if (ClickUtils.isFastClick()) {
            return
        }
        if (!UserSession.getInstance().isLogin()) {
            startActivity(Intent(mContext, LoginActivity::class.java))
            return
        }
        // Greet mode 1 sends a greeting and stays on this screen; any other mode opens the chat.
        if (AppSettings.getInstance().getGreetMode() == 1) {
            sendMsg()
        } else {
            val intent = Intent(mContext, ChatActivity::class.java)
            // The outgoing extra keys differ from the incoming ones. "name" is forwarded as
            // "nickname", "avatar" as "headimagename", and "isJoin" as "is_join"; uid is sent as a
            // string.
            intent.putExtra("uid", userId.toString())
            intent.putExtra("nickname", nickname)
            intent.putExtra("headimagename", avatar)
            intent.putExtra("isFromPaiFriend", true)
            intent.putExtra("is_join", isJoin)
            intent.putExtra("age", age)
            intent.putExtra("distance", distance)
            intent.putExtra("height", height)
            startActivity(intent)
        }
    }

    fun onCloseClick(view: View) {
        finish()
    }

    override fun init(savedInstanceState: Bundle?) {
        userId = intent.getIntExtra("uid", 0)
        nickname = intent.getStringExtra("name")
        avatar = intent.getStringExtra("avatar")
        isJoin = intent.getIntExtra("isJoin", 0)
        age = intent.getStringExtra("age")
        distance = intent.getStringExtra("distance")
        height = intent.getStringExtra("height")

        // The left avatar comes from the logged-in session and the right one from the intent
        // extra, with both URLs passed through UrlUtils.relpaceJING.
        ImageLoader.loadImage(binding.myAvatar, UrlUtils.relpaceJING(UserSession.getInstance().getFaceurl()))
        ImageLoader.loadImage(binding.otherAvatar, UrlUtils.relpaceJING(avatar))

        // The escaped nickname is placed in bold between the two resource strings and parsed as HTML.
        val spanned: Spanned = Html.fromHtml(
            resources.getString(R.string.you_and) + " <b><font>"
                    + Html.escapeHtml(nickname.toString()) + "</font></b> "
                    + resources.getString(R.string.double_like)
        )
        binding.titleText.text = spanned

        binding.backView.setOnClickListener {
            onBackClick(it)
        }

        binding.chatButton.setOnClickListener {
            onChatClick(it)
        }

        binding.closeView.setOnClickListener {
            onCloseClick(it)
        }
    }

    override fun setAppTheme() {

    }


    /** 发送招呼
     */
    fun sendMsg() {
        // Only a successful reply produces feedback, shown as a toast; the other callbacks do
        // nothing.
        val call = ApiClient.getInstance()!!.create(MeetService::class.java).sayHi(userId)
        call?.enqueue(object : HttpCallback<BaseEntity<Any?>>() {
            override fun onSuc(response: BaseEntity<Any?>?) {
                Toast.makeText(mContext, resources.getString(R.string.sayhi_success), Toast.LENGTH_SHORT,).show()
            }

            override fun onAfter() {
            }

            override fun onFail(call: Call<BaseEntity<Any?>>?, t: Throwable?, httpCode: Int) {
            }

            override fun onOtherRet(response: BaseEntity<Any?>?, ret: Int) {
            }


        })
    }
}
