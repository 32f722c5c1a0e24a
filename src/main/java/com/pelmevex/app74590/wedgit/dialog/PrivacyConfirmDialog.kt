package com.pelmevex.app74590.wedgit.dialog

import android.content.Context
import androidx.appcompat.app.AlertDialog

/**
 * Asks the user to accept the privacy policy and the user agreement before a sign-in or a code is
 * sent; the action runs only on consent.
 */
class PrivacyConfirmDialog(private val context: Context) {
    fun show(onConfirm: () -> Unit) {
        AlertDialog.Builder(context)
            .setMessage("请阅读并同意《隐私政策》和《用户协议》")
            .setPositiveButton("同意") { dialog, _ ->
                dialog.dismiss()
                onConfirm()
            }
            .setNegativeButton("不同意", null)
            .show()
    }
}
