/*
 * Second step of changing the young-mode password: the code typed here must equal the "password"
 * extra from ResetYoungModePasswordActivity. On a match, it overwrites the stored password in
 * MMKV, calls YoungModeManager.onPasswordSaved and closes, leaving the young-mode and
 * base-function flags untouched. On a mismatch, it clears the input and animates the error hint.
 */
package com.pelmevex.app74590.activity.Setting.young

import android.os.Bundle
import android.view.View
import anim.ViewAnimUtils
import com.pelmevex.app74590.databinding.ActivityResetConfirmYoungPasswordBinding
import com.pelmevex.app74590.util.YoungModeManager
import com.qianfanyun.base.base.BaseBindingActivity
import com.qianfanyun.base.base.kt.BaseViewModel
import com.tencent.mmkv.MMKV

class ResetConfirmYoungModePasswordActivity :
    BaseBindingActivity<ActivityResetConfirmYoungPasswordBinding, BaseViewModel>() {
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
                finish()
            } else {
                // Resetting the input lets the user retry without leaving this screen.
                binding.passwordInputView.reset()
                binding.tvWrong.visibility = View.VISIBLE
                ViewAnimUtils.animateHint(binding.tvWrong)
            }
        }
    }
}
