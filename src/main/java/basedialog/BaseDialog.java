package basedialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.pelmevex.app74590.R;

import butterknife.ButterKnife;

/**
 * A dialog with its layout ({@link #getLayoutId()}) and its views bound by Butter Knife; then
 * {@link #init()}, {@link #initData()}, the listeners ({@link #setListener()}, {@link #initListener()})
 * and the window ({@link #setDialogAttributes(Dialog)}, {@link #initWindow(Dialog)}).
 */
public abstract class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        this(context, R.style.DialogTheme);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public abstract int getLayoutId();

    public void init() {
    }

    public void initData() {
    }

    public void setListener() {
    }

    public void initListener() {
    }

    public void setDialogAttributes(Dialog dialog) {
    }

    public void initWindow(Dialog dialog) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        init();
        initData();
        setListener();
        initListener();
        setDialogAttributes(this);
        initWindow(this);
    }
}
