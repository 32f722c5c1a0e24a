/*
 * First step of changing the young-mode password: once a full code is entered, this screen closes
 * itself and hands the code to ResetConfirmYoungModePasswordActivity as the "password" extra for
 * re-entry.
 */
package com.pelmevex.app74590.activity.Setting.young

import android.content.Intent
import android.os.Bundle
import com.pelmevex.app74590.databinding.ActivityResetYoungPasswordBinding
import com.qianfanyun.base.base.BaseBindingActivity
import com.qianfanyun.base.base.kt.BaseViewModel

class ResetYoungModePasswordActivity : BaseBindingActivity<ActivityResetYoungPasswordBinding, BaseViewModel>() {
    override fun setAppTheme() {
    }

    override fun init(savedInstanceState: Bundle?) {
        initView()
    }

    private fun initView(){
        binding.btnBack.setOnClickListener {
            finish()
        }
        binding.toolbar.setContentInsetsAbsolute(0,0)
        // Finishing first keeps this screen off the back stack, so backing out of the confirm
        // screen skips it.
        binding.passwordInputView.onInputPasswordSuccess = {
            finish()
            val intent = Intent(mContext, ResetConfirmYoungModePasswordActivity::class.java)
            intent.putExtra("password",it)
            startActivity(intent)
        }
    }
}
