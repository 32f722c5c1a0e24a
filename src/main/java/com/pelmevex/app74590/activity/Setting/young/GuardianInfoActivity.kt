/*
 * Collects a guardian's name and ID card number and uses them to switch young mode on without any
 * password step. Two text watchers make the confirm button clickable only while both fields are
 * non-empty. On click, only the ID number is checked, with ValidateUtils.isIdCard. Valid input is
 * saved to the default MMKV store, where VerifyGuardianInfoActivity later compares against it.
 * Base-function mode is then enabled and the app restarts at BaseFunctionActivity.
 */
package com.pelmevex.app74590.activity.Setting.young

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.pelmevex.app74590.activity.basefunction.BaseFunctionActivity
import com.pelmevex.app74590.databinding.ActivityGuardianInfoBinding
import com.qianfanyun.base.base.BaseBindingActivity
import com.qianfanyun.base.base.kt.BaseViewModel
import com.tencent.mmkv.MMKV
import com.wangjing.utilslibrary.KeyboardUtils
import com.wangjing.utilslibrary.ValidateUtils
import config.DebugConfig

class GuardianInfoActivity : BaseBindingActivity<ActivityGuardianInfoBinding, BaseViewModel>() {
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
        binding.btnConfirm.setOnClickListener {
            val name = binding.etName.text.toString()
            val idcard = binding.etIdCard.text.toString()
            // The name is stored exactly as typed; no format check is applied to it here.
            if (ValidateUtils.isIdCard(idcard) ){
                MMKV.defaultMMKV().putBoolean("is_open_young_mode", true)
                MMKV.defaultMMKV().putString("guardian_name", name)
                MMKV.defaultMMKV().putString("guardian_idcard", idcard)
                MMKV.defaultMMKV().encode("useBaseFunctionMode", true)
                // Both the stored flag and the in-memory DebugConfig field are set, so the mode
                // holds for this process and after restarts.
                DebugConfig.useBaseFunctionMode = true
                val intent = Intent(mContext, BaseFunctionActivity::class.java)
                // NEW_TASK with CLEAR_TASK removes every activity in the current task, this one
                // included, so no finish() call is needed here.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                startActivity(intent)
                showToast("已开启")
            }else{
                binding.tvError.visibility = View.VISIBLE
                binding.tvError.text = "身份证格式不正确"
            }
        }
        binding.etName.addTextChangedListener(
            GuardianNameWatcher(
                binding
            )
        )
        binding.etIdCard.addTextChangedListener(
            GuardianIdCardWatcher(
                binding
            )
        )
        // The keyboard request is posted with a 200 ms delay rather than made directly, so it runs
        // after init has returned.
        binding.etName.postDelayed({
            KeyboardUtils.showSoftInput(binding.etName)
        }, 200)
    }

    /**
     * Both watchers recompute the same condition from both fields, so the button follows whichever
     * field changed; for example, clearing the ID field after typing a name makes it unclickable.
     */
    class GuardianNameWatcher(val binding: ActivityGuardianInfoBinding) :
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

    class GuardianIdCardWatcher(val binding: ActivityGuardianInfoBinding) :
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
