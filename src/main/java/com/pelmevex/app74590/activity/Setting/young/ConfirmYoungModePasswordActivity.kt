/*
 * Second step of setting the young-mode password: the user re-enters the code chosen on the
 * previous screen, which arrives as the "password" extra. On a match, the password is stored in
 * the default MMKV store and YoungModeManager is notified. Young mode and base-function mode are
 * then switched on, and the app restarts at BaseFunctionActivity. On a mismatch, the input is
 * cleared and an error hint is animated so the user can retry.
 */
package com.pelmevex.app74590.activity.Setting.young

import android.content.Intent
import android.os.Bundle
import android.view.View
import anim.ViewAnimUtils
import com.pelmevex.app74590.activity.basefunction.BaseFunctionActivity
import com.pelmevex.app74590.databinding.ActivityConfirmYoungPasswordBinding
import com.pelmevex.app74590.util.YoungModeManager
import com.qianfanyun.base.base.BaseBindingActivity
import com.qianfanyun.base.base.kt.BaseViewModel
import com.tencent.mmkv.MMKV
import config.DebugConfig

class ConfirmYoungModePasswordActivity :
    BaseBindingActivity<ActivityConfirmYoungPasswordBinding, BaseViewModel>() {
    override fun setAppTheme() {
    }

    override fun init(savedInstanceState: Bundle?) {
        initView()
    }

    private fun initView() {
        binding.btnBack.setOnClickListener {
            finish()
        }
        binding.toolbar.setContentInsetsAbsolute(0, 0)
        binding.passwordInputView.onInputPasswordSuccess = {
            val password = intent.getStringExtra("password")
            if (it == password) {
                MMKV.defaultMMKV().putString("young_mode_password", password)
                YoungModeManager.onPasswordSaved()
                // finish() only schedules closing, so the flag writes and the restart below still
                // run in this callback.
                finish()
                MMKV.defaultMMKV().putBoolean("is_open_young_mode", true)
                MMKV.defaultMMKV().encode("useBaseFunctionMode", true)
                DebugConfig.useBaseFunctionMode = true
                val intent = Intent(mContext, BaseFunctionActivity::class.java)
                // Clearing the task leaves BaseFunctionActivity as the only screen, so back cannot
                // return to settings.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                startActivity(intent)
            } else {
                binding.passwordInputView.reset()
                binding.tvWrong.visibility = View.VISIBLE
                ViewAnimUtils.animateHint(binding.tvWrong)
            }
        }
    }
}
