/*
 * Shows a viewer the end screen of a live stream they were watching. The streamer's avatar, name
 * and view count come from intent extras. Buttons open the streamer's profile, follow the
 * streamer, open their replay list in the web store view, or go back. init reads the extras into
 * fields that onClick and followUser use later, and ButterKnife routes the five clickable views to
 * onClick once bound in init.
 */
package com.pelmevex.app74590.activity.live

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import butterknife.ButterKnife
import butterknife.OnClick
import com.pelmevex.app74590.R
import com.pelmevex.app74590.activity.LoginActivity
import com.pelmevex.app74590.activity.My.PersonHomeActivity
import com.pelmevex.app74590.databinding.ActivityLivelookfinishBinding
import com.pelmevex.app74590.databinding.LayoutTopsapceStartliveProcessingBinding
import com.pelmevex.app74590.util.AppUtils
import com.qianfanyun.base.base.BaseActivity
import com.qianfanyun.base.entity.BaseEntity
import com.qianfanyun.base.util.ImageLoaderUtil
import com.qianfanyun.base.util.StatusBarUtils
import com.qianfanyun.base.util.UserActionUtils
import id.UserSession
import callback.HttpCallback
import host.HostUtils
import api.FollowApi
import retrofit2.Call
import network.ApiClient

class LiveLookFinishActivity : BaseActivity(), View.OnClickListener {

    // Inflated on first access, which also sets it as the content view
    val binding: ActivityLivelookfinishBinding by lazy {
        val viewBinding = ActivityLivelookfinishBinding.inflate(layoutInflater)
        initExtraViews()
        setContentView(viewBinding.root)
        viewBinding
    }

    var avatar: String? = null

    var username: String? = null

    var looknum: String? = null

    var isFollow: Int = 0

    /**
     * Stays -1 only when the intent carries no extras at all; see init.
     */
    var uid: Int = -1

    /**
     * These bindings take effect only after ButterKnife.bind(this) runs in init; views outside
     * this list never reach onClick.
     */
    @OnClick(R.id.iv_back_livelookfinish, R.id.btn_user_livelookfinish,
        R.id.btn_follow_livelookfinish,R.id.btn_go_reservetlist,
        R.id.btn_back_livelookfinish)
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back_livelookfinish -> {
                finish()
            }
            R.id.btn_user_livelookfinish -> {
                val mIntent = Intent(mContext, PersonHomeActivity::class.java)
                // The profile screen receives the uid as a string extra, not an Int.
                mIntent.putExtra("uid", ""+uid)
                startActivity(mIntent)

            }
            R.id.btn_follow_livelookfinish -> {
                followUser()
            }
            R.id.btn_back_livelookfinish ->{
                // When opened from the live list the screen just closes; otherwise it opens the
                // live-list page before closing.
                if (intent != null && intent.hasExtra("isFromLiveList") && intent.getBooleanExtra("isFromLiveList", false)) {
                    finish()
                } else {
                    AppUtils.openUrl(
                        mContext,
                        HostUtils.getBaseUrl() + "store-view/live/list",
                        false
                    )
                    finish()
                }
            }
            R.id.btn_go_reservetlist ->{
                AppUtils.openUrl(
                    mContext,
                    HostUtils.getBaseUrl() + "store-view/live/list?user_id=" + uid + "&userName=" + Uri.encode(username ?: ""),
                    false
                )
                finish()
            }
        }
    }

    /**
     * Posts a follow request for uid, with a fixed second argument of 1, through Retrofit's
     * asynchronous enqueue. Only success has an effect: a toast, hiding the follow button, and
     * reporting user action 2. Failures and other return codes are dropped silently, so the button
     * stays visible.
     */
    private fun followUser() {
        if (UserSession.getInstance().isLogin()) {
            val call: Call<BaseEntity<String>>? = ApiClient.getInstance().create(
                FollowApi::class.java).followUser("" + uid, 1
            )
            call?.enqueue(object : HttpCallback<BaseEntity<String>>() {
                override fun onSuc(baseModel: BaseEntity<String>?) {
                    Toast.makeText(
                        mContext,
                        "关注成功",
                        Toast.LENGTH_SHORT
                    ).show()
                    binding.btnFollowLivelookfinish.setVisibility(View.GONE)
                    UserActionUtils.report(mContext, 2)
                }

                override fun onAfter() {}
                override fun onFail(
                    call: Call<BaseEntity<String>>?,
                    t: Throwable?,
                    httpCode: Int
                ) {
                }

                override fun onOtherRet(response: BaseEntity<String>?, ret: Int) {}
            })
        } else {
            // Without a session nothing is sent; the login screen opens, and nothing retries the
            // follow afterwards.
            var intent = Intent(mContext,LoginActivity::class.java)
            mContext.startActivity(intent)
        }
    }

    /**
     * Reading binding first inflates the layout and sets it as the content view, which
     * ButterKnife.bind needs so the click targets exist.
     */
    public override fun init(savedInstanceState: Bundle?) {
        val bindingTop = LayoutTopsapceStartliveProcessingBinding.bind(binding.root)
        ButterKnife.bind(this)
        try {
            val extras = intent.extras
            username = extras?.getString("username")
            avatar = extras?.getString("avatar")
            looknum = extras?.getString("looknum")
            // Bundle.getInt returns 0 for a missing key. With extras present but no "isfollow" or
            // "uid", the follow button therefore shows and uid becomes 0; the ?: fallbacks apply
            // only when extras is null.
            isFollow = extras?.getInt("isfollow") ?: 0
            uid = extras?.getInt("uid") ?: -1
            val llParams1 = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            llParams1.height = StatusBarUtils.getStatusBarHeight(this)
            bindingTop.topSpace.setLayoutParams(llParams1)

            ImageLoaderUtil.INSTANCE.loadUriImage(
                findViewById(R.id.iv_avatar_livelookfinish),
                Uri.parse(avatar ?: ""), R.mipmap.icon_default_avatar_female
            )
            binding.tvNameLivelookfinish.setText(username ?: "")
            // A missing view count shows as one viewer.
            binding.tvNumLivelookfinish.setText((if (looknum != null) looknum else "1") + "人看过")
            // The follow button is shown only when isFollow is 0; any other value hides it.
            if (isFollow == 0) {
                binding.btnFollowLivelookfinish.setVisibility(View.VISIBLE)
            } else {
                binding.btnFollowLivelookfinish.setVisibility(View.GONE)
            }
            binding.btnGoReservetlist.setText((username ?: "") + "的回放列表")
        } catch (e: Exception) {
            // Any failure is printed, and the remaining fields and views keep their defaults.
            e.printStackTrace()
        }
    }


    override fun setAppTheme() {
        setStatusBarIconDark(false)
    }
}
