/*
 * Shows the account text and QR code image read from AppSettings, and a long press on the image
 * opens an ActionDialog for the image URL.
 */
package com.pelmevex.app74590.activity

import android.os.Bundle
import android.view.View

import com.pelmevex.app74590.R
import com.pelmevex.app74590.databinding.ActivityMatchmakerBinding
import com.pelmevex.app74590.wedgit.dialog.ActionDialog
import com.qianfanyun.base.base.BaseActivity

import imageloader.ImageLoader
import imageloader.ImageLoaderConfig

import config.AppSettings

/**
 * 展示微信号与二维码，长按二维码弹出操作框
 */
class MatchmakerActivity : BaseActivity() {
    /**
     * Created in init; until then the long-press handler's null-checked call does nothing.
     */
    private var copyDialog: ActionDialog? = null

    private val binding: ActivityMatchmakerBinding by lazy {
        ActivityMatchmakerBinding.inflate(layoutInflater).apply {
            initExtraViews()
            setContentView(this.root)
        }
    }

    private fun onCloseClick(view: View) {
        finish()
    }

    /**
     * Returns true, so the long press is consumed and no click follows it.
     */
    private fun onQrLongClick(url: String?, view: View): Boolean {
        copyDialog?.showWithUrl(url)
        return true
    }

    override fun init(savedInstanceState: Bundle?) {
        val wxAccount = AppSettings.getInstance().getWxAccount()
        binding.tvWxAccount.text = resources.getString(R.string.wx_account) + "：" + wxAccount
        val qrCodeUrl = AppSettings.getInstance().getWxQrCodeUrl()
        // Uses the same color resource as both placeholder and error image, so a blank or failing
        // URL still fills the view.
        ImageLoader.INSTANCE.loadImage(
            binding.ivCodeMatchmaker,
            qrCodeUrl,
            ImageLoaderConfig.Companion.builder().placeholder(R.color.color_e3e3e3).errorPlaceholder(R.color.color_e3e3e3).build()
        )
        copyDialog = ActionDialog(mContext)
        binding.btnClose.setOnClickListener { onCloseClick(it) }
        // Captures the URL read above, so the dialog gets the value from when init ran.
        binding.ivCodeMatchmaker.setOnLongClickListener { onQrLongClick(qrCodeUrl, it) }
    }

    override fun setAppTheme() {
    }
}
