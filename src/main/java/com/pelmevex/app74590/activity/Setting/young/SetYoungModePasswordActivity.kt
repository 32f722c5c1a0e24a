/*
 * First step of setting a young-mode password: the entered code is not stored here. It is passed
 * as the "password" extra to ConfirmYoungModePasswordActivity, which saves it and turns young mode
 * on only if the re-entry matches.
 */
package com.pelmevex.app74590.activity.Setting.young

import android.content.Intent
import android.os.Bundle
import com.pelmevex.app74590.databinding.ActivitySetYoungPasswordBinding
import com.qianfanyun.base.base.BaseBindingActivity
import com.qianfanyun.base.base.kt.BaseViewModel

class SetYoungModePasswordActivity :
    BaseBindingActivity<ActivitySetYoungPasswordBinding, BaseViewModel>() {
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
        // Finishing first keeps this screen off the back stack, so backing out of confirmation
        // skips it.
        binding.passwordInputView.onInputPasswordSuccess = {
            finish()
            val intent = Intent(mContext, ConfirmYoungModePasswordActivity::class.java)
            intent.putExtra("password", it)
            startActivity(intent)
        }
    }
}
