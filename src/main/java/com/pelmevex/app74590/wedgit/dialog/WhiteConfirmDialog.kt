/*
 * Bottom sheet set up the same way as CcbWhiteConfirmDialog, but without the privacy toggle or
 * agreement link. It shows the signed-in user's avatar and name, and the phone passed through
 * StringUtil.maskPhone. Text given to setH5Info is stored and copied into the views only in
 * onStart, together with the 375 dp peek height, so set it before show. Callers attach actions
 * through btnOk and btnCancel.
 */
package com.pelmevex.app74590.wedgit.dialog

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout

import com.pelmevex.app74590.R
import com.pelmevex.app74590.databinding.DialogWhiteConfirmBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.qianfanyun.base.util.ImageLoadHelper
import com.qianfanyun.base.wedgit.button.VariableStateButton
import com.wangjing.utilslibrary.AbiUtils
import com.wangjing.utilslibrary.ResourceUtils
import com.wangjing.utilslibrary.StringUtil
import id.UserSession

class WhiteConfirmDialog constructor(context: Context) :
    BottomSheetDialog(context) {
    private var behavior: BottomSheetBehavior<FrameLayout>? = null
    private val peekHeight: Int = AbiUtils.dp2px(context, 375f)
    /**
     * Needs an Activity context. It is initialized before init so that onContentChanged, fired by
     * the lazy binding's setContentView, can read the display.
     */
    private val activity = context as Activity
    /**
     * First used in setupViews, where inflating and setting content must come before the
     * design_bottom_sheet lookup.
     */
    private val binding: DialogWhiteConfirmBinding by lazy {
        DialogWhiteConfirmBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }
    val btnCancel: VariableStateButton
        get() = binding.btnCancel
    val btnOk: VariableStateButton
        get() = binding.btnOk
    private var h5Name = ""
    private var description = ""

    init {
        setupViews()
    }

    private fun setupViews() {
        ImageLoadHelper.loadAvatar(binding.imvAvatar, UserSession.getInstance().faceurl)
        binding.tvUserName.text = UserSession.getInstance().userName
        binding.tvPhone.text = StringUtil.maskPhone(UserSession.getInstance().phone)
        binding.tvInfoTitle.text = "${ResourceUtils.getString(R.string.app_name)}用户信息"
        val bottomSheet = delegate
            .findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
        bottomSheet
            .setBackgroundColor(
                context
                    .resources.getColor(
                        R.color.transparent))
        // Kept so onStart can apply the peek height each time the dialog starts.
        behavior = BottomSheetBehavior.from(bottomSheet)
        setCanceledOnTouchOutside(false)
    }

    fun setH5Info(h5Name: String, description: String) {
        this.h5Name = h5Name
        this.description = description
    }

    override fun onContentChanged() {
        super.onContentChanged()
        val dm = activity.windowManager.defaultDisplay
        val params: WindowManager.LayoutParams? = window?.attributes
        if (params != null) {
            params.width = dm.width
        }
        window?.attributes = params
    }

    override fun onStart() {
        super.onStart()
        // Text set through setH5Info after this point appears only on the next start.
        behavior?.setPeekHeight(peekHeight)
        binding.tvH5Name.text = h5Name
        binding.tvDes.text = description
    }
}
