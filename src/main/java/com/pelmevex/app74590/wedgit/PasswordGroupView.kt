/*
 * A four-digit numeric code entry, built in code as a horizontal row of four square EditTexts.
 * Each box's watcher stores the first character of the changed text in the next free slot of
 * codes, at inputCount, whichever box received it. It then rewrites every box from codes with the
 * watchers detached. The delete key is handled for the whole group and clears the last filled
 * slot. When all four slots are filled, the joined digits are passed to onInputPasswordSuccess,
 * and reset clears the count, the slots and the boxes. editTexts and watchers are parallel lists,
 * so index i in one always matches index i in the other.
 */
package com.pelmevex.app74590.wedgit

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.KeyEvent
import android.widget.EditText
import android.widget.LinearLayout
import com.pelmevex.app74590.R
import com.wangjing.utilslibrary.AbiUtils
import com.wangjing.utilslibrary.KeyboardUtils

class PasswordGroupView : LinearLayout {
    private val passwordLength = 4                     // 密码长度
    private var inputCount = 0                            // 记录输入个数
    /**
     * Empty strings mark unfilled slots; inputCount is the index of the next slot to fill.
     */
    private var codes: Array<String> = Array(passwordLength) { "" }
    private val editTexts: MutableList<EditText> = mutableListOf()  // 用于显示密码的EditText数组
    /**
     * Kept so that each box's own watcher can be detached before its text is set from code.
     */
    private val watchers: MutableList<TextWatcher> = mutableListOf()  // 用于显示密码的EditText TextWatcher数组
    var onInputPasswordSuccess: (String) -> Unit = {}  // 密码输入完成的回调


    // 构造函数：初始化布局和EditText
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        this.orientation = HORIZONTAL  // 设置布局方向为水平

        for (i in 0 until passwordLength) {
            val editText = EditText(context)
            editText.setBackgroundResource(R.drawable.bg_corner_4_ededed)
            // Every box is a 43dp square.
            val number_width_size = AbiUtils.dp2px(getContext(), 43f)
            val layoutParams = LayoutParams(number_width_size, number_width_size)
            // Only the gaps between boxes get a margin, so the last box has none.
            if (i < passwordLength - 1) {
                layoutParams.rightMargin = AbiUtils.dp2px(getContext(), 8f)
            }
            editText.layoutParams = layoutParams
            // With the cursor, selection and long press turned off, each box works only as a
            // display of its slot.
            editText.isCursorVisible = false
            editText.setTextIsSelectable(false)
            editText.isLongClickable = false

            editText.textSize = 17f
            editText.gravity = Gravity.CENTER  // 居中显示密码
            editText.inputType = InputType.TYPE_CLASS_NUMBER  // 设置输入类型为数字

            // 为每个EditText附加TextWatcher监听器，用于监听密码输入
            val watch = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Characters typed after the fourth slot is filled are not stored, but the
                    // boxes are still redrawn below.
                    if (inputCount < passwordLength) {
                        codes[inputCount] = s!!.toString().substring(0, 1)
                        inputCount++
                    }
                    // The watchers are removed while setText runs, because otherwise each setText
                    // would call onTextChanged again and fill more slots.
                    editTexts.forEachIndexed { index, editText ->
                        editText.removeTextChangedListener(watchers[index])
                        editText.setText(codes[index])
                        editText.addTextChangedListener(watchers[index])
                    }
                    // Once the count reaches four, every later text change in any box emits the
                    // code again.
                    if (inputCount >= passwordLength) {
                        onPasswordFilled()
                    }
                }

                override fun afterTextChanged(s: Editable?) {
                }

            }
            watchers.add(watch)
            editText.addTextChangedListener(watch)
            editTexts.add(editText)
            addView(editText)
        }
        // The soft keyboard is opened on the first box after a 200ms delay rather than straight
        // away in the constructor.
        postDelayed({
            focusFirstEditText()
        }, 200)
    }

    // 获取第一个EditText的焦点
    private fun focusFirstEditText() {
        KeyboardUtils.showSoftInput(editTexts[0])
    }

    // 当所有输入框输入完毕时调用
    private fun onPasswordFilled() {
        emitPassword()
    }

    // 拦截按键事件，处理删除操作
    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        // 拦截删除键
        if (event != null && event.keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN) {
            // With nothing entered, the delete key is still consumed, because the method returns
            // true.
            if (inputCount >= 1) {
                // Only the most recently filled slot is cleared, again with its watcher detached
                // so that clearing it does not count as input.
                editTexts[inputCount - 1].removeTextChangedListener(watchers[inputCount - 1])
                editTexts[inputCount - 1].setText("")
                codes[inputCount - 1] = ""
                editTexts[inputCount - 1].addTextChangedListener(watchers[inputCount - 1])
                inputCount--
            }
            return true
        }
        return super.dispatchKeyEvent(event)
    }

    // 重置输入框
    fun reset() {
        inputCount = 0
        // A new array replaces the slots, so any code already emitted keeps its own string.
        codes = Array(passwordLength) { "" }
        editTexts.forEachIndexed { index, editText ->
            editText.removeTextChangedListener(watchers[index])
            editText.setText("")
            editText.addTextChangedListener(watchers[index])
        }
    }

    // 获取输入的密码并触发回调
    fun emitPassword() {
        // Unfilled slots add nothing, so calling this early gives a code shorter than four digits.
        val results = codes.joinToString("")
        onInputPasswordSuccess(results)
    }
}
