/*
 * Screen for editing a dating nickname. The current name arrives as the "name" extra and
 * suggestions as the "list" extra, shown in a wrapping list whose taps fill the text field. A text
 * watcher checks each edit for 2 to 12 characters, enables the save button to match and keeps
 * nameValid in step. Saving, either directly or from the back-press dialog, sends the text through
 * UserService, and NameUpdateCallback closes the screen on success.
 */
package com.pelmevex.app74590.activity.My

import android.content.ClipData
import android.content.ClipboardManager
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast

import com.pelmevex.app74590.R
import com.pelmevex.app74590.activity.adapter.EditDatingNameAdapter
import com.pelmevex.app74590.wedgit.AutoLineFeedLayoutManager
import com.qianfanyun.base.base.BaseActivity
import com.wangjing.utilslibrary.ClickUtils

import dialog.ConfirmDialog

import network.ApiClient

import service.UserService

class EditDatingNameActivity: BaseActivity() {
    private lateinit var mAdapter: EditDatingNameAdapter
    /**
     * The first access runs EditDatingNameBindingLambda, which inflates the layout and sets it as
     * the content view, so init's first use of binding is what puts the layout on screen.
     */
    private val binding by lazy(EditDatingNameBindingLambda(this))
    /**
     * True only while the text last passed the length check; onBackPressed reads it to decide
     * whether to ask about saving.
     */
    private var nameValid = false

    private fun onBackButtonClick(view: View) {
        onBackPressed()
    }

    private fun onSaveClick(view: View) {
        updateName()
    }

    private fun onCopyClick(view: View?) {
        // 获取系统剪贴板
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        // 创建一个剪贴数据集，包含一个普通文本数据条目（需要复制的数据）
        val clip = ClipData.newPlainText("username", binding.nameText.text.toString())
        // 把数据集设置（复制）到剪贴板
        clipboard.setPrimaryClip(clip)
        Toast.makeText(mContext, resources.getString(R.string.dating_nickname_copy), Toast.LENGTH_SHORT)
            .show()
    }

    /**
     * 保存确认弹窗确认
     */
    private fun onSaveDialogConfirm(confirmDialog: ConfirmDialog, view: View?) {
        confirmDialog.dismiss()
        updateName()
    }

    /**
     * 丢弃确认弹窗确认
     */
    private fun onDiscardDialogConfirm(confirmDialog: ConfirmDialog, view: View?) {
        confirmDialog.dismiss()
        finish()
    }

    /**
     * The disabled color is the same #666666 with an alpha byte added, so a disabled button shows
     * fainter rather than in another color.
     */
    fun canEnabled(canClick: Boolean) {
        if (canClick) {
            binding.saveButton.isEnabled = true
            binding.saveButton.setTextColor(Color.parseColor("#666666"))
        } else {
            binding.saveButton.isEnabled = false
            binding.saveButton.setTextColor(Color.parseColor("#80666666"))
        }
    }


    override fun init(savedInstanceState: Bundle?) {
        // This runs before the watcher is added below, so the incoming name is not checked:
        // nameValid stays false and the save button keeps its layout state until the first edit.
        binding.nameText.setText(intent?.getStringExtra("name") ?: "")
        binding.nameList.layoutManager = AutoLineFeedLayoutManager()
        // Setting the text also fires the watcher, which recomputes nameValid, so a one-letter
        // suggestion still ends up invalid.
        mAdapter = EditDatingNameAdapter(this) {
            nameValid = true
            binding.nameText.setText(it)
        }
        binding.nameList.adapter = mAdapter
        binding.nameText.addTextChangedListener(object :TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty()) {
                    nameValid = false
                    binding.nameText.hint = resources.getString(R.string.set_dating_nickname)
                    canEnabled(false)
                }else if (s.length < 2) {
                    nameValid = false
                    Toast.makeText(mContext, resources.getString(R.string.low_limit), Toast.LENGTH_SHORT)
                        .show()
                    canEnabled(false)
                } else if (s.length > 12) {
                    nameValid = false
                    Toast.makeText(mContext, resources.getString(R.string.most_limit), Toast.LENGTH_SHORT)
                        .show()
                    canEnabled(false)
                }else{
                    nameValid = true
                    canEnabled(true)
                }
            }
        })
        binding.backView.setOnClickListener {
            onBackButtonClick(it)
        }
        binding.saveButton.setOnClickListener {
            onSaveClick(it)
        }
        binding.copyView.setOnClickListener {
            onCopyClick(it)
        }
        intent?.getStringArrayListExtra("list")?.let {
            mAdapter.setData(it)
        }
    }

    override fun onBackPressed() {
        // With a valid name, back asks first: Save runs updateName, which closes the screen only
        // on server success, and Cancel discards and finishes; an invalid or untouched name
        // finishes at once.
        if (nameValid) {
            val dialog = ConfirmDialog(this)
            dialog.showInfo(resources.getString(R.string.dialog_nearby_hint_hint),resources.getString(R.string.dating_nickname_save),resources.getString(R.string.save),resources.getString(R.string.cancel))
            dialog.getOkButton().setOnClickListener { view: View? -> onSaveDialogConfirm(dialog, view) }
            dialog.getCancelButton().setOnClickListener { view: View? -> onDiscardDialogConfirm(dialog, view) }
        }else{
            finish()
        }
    }

    override fun setAppTheme() {

    }

    fun updateName() {
        if (ClickUtils.isFastClick()) {
            return
        }
        val nameStr = binding.nameText.text.toString()
        // The callback gets the same string that was sent, so the posted event carries exactly
        // that name; if updateDatingName returns null, nothing is sent.
        ApiClient.getInstance().create(UserService::class.java).updateDatingName(nameStr)?.enqueue(NameUpdateCallback(nameStr, this))
    }
}
