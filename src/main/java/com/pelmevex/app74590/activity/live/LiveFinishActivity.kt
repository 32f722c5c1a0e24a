/*
 * Shows the broadcaster's summary after a live stream ends. It fills the avatar, duration, hot,
 * look, gift and count views from the matching string intent extras. init sizes the status-bar
 * spacer and then fills the views, with the binding inflated on first use. Both back controls
 * route to onClick, which closes the screen.
 */
package com.pelmevex.app74590.activity.live

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.LinearLayout
import com.pelmevex.app74590.R
import com.pelmevex.app74590.databinding.ActivityLivefinishBinding
import com.pelmevex.app74590.databinding.LayoutTopsapceStartliveProcessingBinding
import com.qianfanyun.base.base.BaseActivity
import com.qianfanyun.base.util.ImageLoaderUtil
import com.qianfanyun.base.util.StatusBarUtils

class LiveFinishActivity : BaseActivity(), View.OnClickListener {

    // Inflated on first access, which also sets it as the content view
    val binding: ActivityLivefinishBinding by lazy {
        val viewBinding = ActivityLivefinishBinding.inflate(layoutInflater)
        initExtraViews()
        setContentView(viewBinding.root)
        viewBinding
    }

    override fun init(savedInstanceState: Bundle?) {
        val bindingTop = LayoutTopsapceStartliveProcessingBinding.bind(binding.root)
        val linearParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // The spacer takes the status bar's height, so the content starts below it.
        linearParams.height = StatusBarUtils.getStatusBarHeight(this)
        bindingTop.topSpace.setLayoutParams(linearParams)
        // Any exception in this block is printed and the remaining steps are skipped, which can
        // leave later fields empty and the back controls without listeners.
        try {
            val extras = intent.extras
            ImageLoaderUtil.INSTANCE.loadUriImage(binding.ivAvatarLivefinish,
                Uri.parse(extras?.getString("avatar") ?: ""),
                R.mipmap.icon_default_avatar_female)
            binding.tvDurationLivefinish.setText(extras?.getString("duration"))
            binding.tvHotLivefinish.setText(extras?.getString("hot"))
            binding.tvLookLivefinish.setText(extras?.getString("look"))
            binding.tvGiftLivefinish.setText(extras?.getString("gift"))
            // A missing "num" extra is concatenated as the text "null".
            var num = "这是您的第" + extras?.getString("num") + "次直播"
            val style = SpannableStringBuilder(num)
            // The span starts after the five-character prefix and stops before the three-character
            // suffix, so only the count is coloured: for "12" the string is 10 characters long and
            // the span covers 5 until 7.
            style.setSpan(ForegroundColorSpan(
                Color.parseColor("#F93952")),5, num.length-3,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            binding.tvCountLivefinish.setText(style)
            binding.ivBackLivefinish.setOnClickListener(this@LiveFinishActivity)
            binding.btnBackLivefinish.setOnClickListener(this@LiveFinishActivity)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back_livefinish, R.id.btn_back_livefinish -> {
                finish()
            }
        }
    }

    override fun setAppTheme() {
        setStatusBarIconDark(false)
    }
}
