/*
 * Dialog around a single text field capped at 30 characters, with OK and Cancel buttons that
 * callers reach through getters to attach their own handlers. showInfo fills the field, shows both
 * buttons and raises the keyboard shortly after the dialog appears. showOneBtn shows a scrollable
 * message with only a relabelled OK button.
 */
package com.pelmevex.app74590.newforum.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.InputFilter;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.pelmevex.app74590.R;
import com.wangjing.utilslibrary.TaskDispatcher;

public class AddPicNoteDialog extends Dialog {
    private EditText et_note;


    private TextView mOkButton;

    /**
     * The cancel button.
     */
    private TextView mCancelButton;



    /**
     * Instantiates a new dialog.
     *
     * @param context the context
     */
    public AddPicNoteDialog(Context context) {
        this(context, R.style.DialogTheme);
        // The delegated constructor has already run init, and this call runs it again, so the
        // fields end up pointing at the views of the second setContentView.
        init();
    }

    /**
     * Instantiates a new dialog.
     *
     * @param context  the context
     * @param theme    the theme
     */
    public AddPicNoteDialog(Context context, int theme) {
        super(context, theme);
        init();
    }


    private void init() {
        setContentView(R.layout.dialog_addpic_note);

        et_note = (EditText) findViewById(R.id.et_note);
        // The filter also applies to text set through setText, so a longer string passed to
        // showInfo or showOneBtn is cut to 30 characters.
        InputFilter[] filters = {new InputFilter.LengthFilter(30)};
        et_note.setFilters(filters);

        mOkButton = (TextView) findViewById(R.id.ok);
        mCancelButton = (TextView) findViewById(R.id.cancel);

    }

    /**
     * Gets the cancel button.
     *
     * @return the cancel button
     */
    public TextView getCancelButton() {
        return mCancelButton;
    }

    public EditText getEdit() {
        return et_note;
    }


    /**
     * Gets the ok button.
     *
     * @return the ok button
     */
    public TextView getOkButton() {
        return mOkButton;

    }

    /**
     * 设置宽高
     *
     * @param width
     * @param height
     */
    public void setWidthAndHeight(int width, int height) {
        WindowManager.LayoutParams wl = getWindow().getAttributes();
        wl.width = width;
        wl.height = height;
        // Takes pixel sizes or the LayoutParams MATCH_PARENT/WRAP_CONTENT constants, and
        // onWindowAttributesChanged pushes the edited attributes to the window.
        onWindowAttributesChanged(wl);
    }


    public void showInfo(String info) {
        et_note.setText(info);
        mOkButton.setVisibility(View.VISIBLE);
        mCancelButton.setVisibility(View.VISIBLE);

        show();
        // The keyboard request waits 200 ms so it runs after show() has put the dialog window on
        // screen and the field can take focus.
        TaskDispatcher.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                showKeyboard();
            }
        },200);
    }

    /**
     * 显示软键盘
     */
    public void showKeyboard() {
        if (et_note != null) {
            et_note.setFocusable(true);
            et_note.setFocusableInTouchMode(true);
            et_note.requestFocus();
            InputMethodManager inputManager = (InputMethodManager) et_note
                    .getContext().getSystemService(
                            Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(et_note, 0);

        }
    }

    public void showOneBtn(String message, String btnName) {
        // Later showInfo calls do not reset the OK label, so the label set here stays.
        et_note.setText(message);
        et_note.setMovementMethod(ScrollingMovementMethod.getInstance());
        mOkButton.setText(btnName);
        mOkButton.setVisibility(View.VISIBLE);
        mCancelButton.setVisibility(View.GONE);
        show();
    }
}
