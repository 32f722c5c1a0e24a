/*
 * Gatekeeper for changing the young-mode password: the user must retype the guardian name and ID
 * number that GuardianInfoActivity stored in MMKV. Two text watchers make the confirm button
 * clickable only when both fields are non-empty. On click, both stored values are read and
 * compared with the input. A full match opens ResetYoungModePasswordActivity and closes this
 * screen; anything else shows the error view.
 */
package com.pelmevex.app74590.activity.Setting.young

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.pelmevex.app74590.databinding.ActivityVerifyGuardianInfoBinding
import com.qianfanyun.base.base.BaseBindingActivity
import com.qianfanyun.base.base.kt.BaseViewModel
import com.tencent.mmkv.MMKV
import com.wangjing.utilslibrary.KeyboardUtils

class VerifyGuardianInfoActivity :
    BaseBindingActivity<ActivityVerifyGuardianInfoBinding, BaseViewModel>() {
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
        binding.btnConfirm.setOnClickListener {
            val name = binding.etName.text.toString()
            val idcard = binding.etIdCard.text.toString()
            val n = MMKV.defaultMMKV().getString("guardian_name", null)
            val i = MMKV.defaultMMKV().getString("guardian_idcard", null)
            // Both stored values must exist and match exactly, case and whitespace included; if no
            // guardian was ever saved, getString returns the null default and every attempt fails.
            if (n != null && i != null && name == n && idcard == i) {
                startActivity(Intent(mContext, ResetYoungModePasswordActivity::class.java))
                // Closing after the launch keeps verification off the back stack, so backing out
                // of the reset flow does not land here.
                finish()
            } else {
                binding.tvError.visibility = View.VISIBLE
            }
        }
        binding.etName.addTextChangedListener(
            VerifyNameWatcher(
                binding
            )
        )
        binding.etIdCard.addTextChangedListener(
            VerifyIdCardWatcher(
                binding
            )
        )
        binding.etName.postDelayed({
            KeyboardUtils.showSoftInput(binding.etName)
        }, 200)
    }

    /**
     * Each watcher checks both fields, not just its own, so typing a name while the ID field is
     * still empty leaves the button unclickable.
     */
    class VerifyNameWatcher(val binding: ActivityVerifyGuardianInfoBinding) :
        TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable?) {
            binding.btnConfirm.isClickable =
                binding.etName.text.isNotEmpty() && binding.etIdCard.text.isNotEmpty()
        }

    }

    class VerifyIdCardWatcher(val binding: ActivityVerifyGuardianInfoBinding) :
        TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable?) {
            binding.btnConfirm.isClickable =
                binding.etName.text.isNotEmpty() && binding.etIdCard.text.isNotEmpty()
        }

    }
}
