/*
 * Bottom sheet that shows the signed-in user's avatar, name and phone from UserSession, next to a
 * target page name and description. It also has a privacy toggle and a link to a bundled agreement
 * page. Construction inflates the layout and wires the views. setH5Info only stores text; onStart
 * copies that text into the views and applies the peek height, so call setH5Info before show. This
 * class sets no listeners on the confirm and cancel buttons; callers reach them through btnOk and
 * btnCancel and read privacyChecked.
 */
package com.pelmevex.app74590.wedgit.dialog

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout

import com.pelmevex.app74590.R
import com.pelmevex.app74590.databinding.DialogCcbWhiteConfirmBinding
import com.pelmevex.app74590.webviewlibrary.SystemWebviewActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.qianfanyun.base.util.ImageLoadHelper
import com.qianfanyun.base.wedgit.button.VariableStateButton
import com.wangjing.utilslibrary.AbiUtils
import com.wangjing.utilslibrary.ResourceUtils
import com.wangjing.utilslibrary.StringUtil
import id.UserSession

class CcbWhiteConfirmDialog constructor(context: Context) :
    BottomSheetDialog(context) {
    private var behavior: BottomSheetBehavior<FrameLayout>? = null
    private val peekHeight: Int = AbiUtils.dp2px(context, 375f)
    /**
     * The context must be an Activity, or construction throws ClassCastException. This is declared
     * above init because setContentView, reached from setupViews, triggers onContentChanged, which
     * reads it.
     */
    private val activity = context as Activity
    /**
     * Lazy: the first access inflates the layout and sets it as content, which has to happen
     * before the bottom sheet container can be looked up.
     */
    private val binding: DialogCcbWhiteConfirmBinding by lazy {
        DialogCcbWhiteConfirmBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }
    val btnCancel: VariableStateButton
        get() = binding.btnCancel
    val btnOk: VariableStateButton
        get() = binding.btnOk
    private var h5Name = ""
    private var description = ""
    var privacyChecked = false

    init {
        setupViews()
    }

    private fun setupViews() {
        ImageLoadHelper.loadAvatar(binding.imvAvatar, UserSession.getInstance().faceurl)
        binding.tvUserName.text = UserSession.getInstance().userName
        binding.tvPhone.text = StringUtil.maskPhone(UserSession.getInstance().phone)
        binding.tvInfoTitle.text = "${ResourceUtils.getString(R.string.app_name)}用户信息"
        // The container is made transparent so only the inflated layout paints a background.
        val bottomSheet = delegate
            .findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
        bottomSheet
            .setBackgroundColor(
                context
                    .resources.getColor(
                        R.color.transparent))
        behavior = BottomSheetBehavior.from(bottomSheet)
        // Touches outside the sheet do not dismiss it.
        setCanceledOnTouchOutside(false)
        binding.imvPrivacy.setOnClickListener { onPrivacyClick(it) }
        binding.tvAgreement.setOnClickListener { onAgreementClick(it) }
    }

    private fun onPrivacyClick(v: View) {
       if (privacyChecked){
           binding.imvPrivacy.setImageResource(R.mipmap.ic_privacy_noselected)
       }else{
           binding.imvPrivacy.setImageResource(R.mipmap.ic_privacy_selected)
       }
        // The icon shows the state after the tap: starting from false, the selected icon is set
        // and the flag becomes true.
        privacyChecked = !privacyChecked
    }

    private fun onAgreementClick(v: View) {
        // Opens a page from the app's local assets in the app's web view activity.
        SystemWebviewActivity.jump(context, "file:///android_asset/ccbagreement.html","", false, false, true, 0, false, "")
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
            // Stretches the window to the full display width in pixels.
            params.width = dm.width
        }
        window?.attributes = params
    }

    override fun onStart() {
        super.onStart()
        behavior?.setPeekHeight(peekHeight)
        binding.tvH5Name.text = h5Name
        binding.tvDes.text = description
    }
}
