/*
 * Shows a bottom-anchored, full-width action sheet for an item, with rows for manage, copy,
 * blacklist, delete, report and cancel. The constructor inflates the layout, sizes the window and
 * wires every row to this dialog's onClick. setOptions then hides rows according to ownership and
 * permission, and stores the listener. onClick forwards each action row to the matching listener
 * method, but only the cancel row dismisses the dialog, so callers close it themselves after
 * handling an action.
 */
package com.pelmevex.app74590.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import com.pelmevex.app74590.R;
import com.wangjing.utilslibrary.AbiUtils;

public class PaiItemDialog extends Dialog implements View.OnClickListener {

    /**
     * Receives row taps; each method runs at most once per tap and only while a listener is set.
     */
    public interface PaiItemListener {
        void onManager();
        void onCopy();
        void onBlacklist();
        void onDelete();
        void onReport();
    }

    public Context context;
    public LinearLayout contentView;

    public LinearLayout manager;
    public LinearLayout copy;
    public LinearLayout blacklist;
    public LinearLayout delete;
    public LinearLayout report;
    public LinearLayout cancel;

    public PaiItemListener listener;

    public PaiItemDialog(Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;
        // Inflated with no parent so that initViews can look the rows up in this view;
        // setContentView then makes the window host it.
        contentView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_pai_item, null);
        this.setContentView(contentView);
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.qf_anim_bottom);
        // Width is the full screen width reported by AbiUtils and height wraps the rows, so hiding
        // rows shortens the sheet.
        window.setLayout(AbiUtils.getScreenWidth(context), LinearLayout.LayoutParams.WRAP_CONTENT);
        this.setCanceledOnTouchOutside(true);
        // Runs last because every lookup goes through contentView; an id missing from the layout
        // leaves its field null, and its setOnClickListener call then throws.
        initViews();
    }

    public final void initViews(){
        manager = (LinearLayout) contentView.findViewById(R.id.pai_item_manager);
        copy = (LinearLayout) contentView.findViewById(R.id.pai_item_copy);
        blacklist = (LinearLayout) contentView.findViewById(R.id.pai_item_blacklist);
        delete = (LinearLayout) contentView.findViewById(R.id.pai_item_delete);
        report = (LinearLayout) contentView.findViewById(R.id.pai_item_report);
        cancel = (LinearLayout) contentView.findViewById(R.id.pai_item_cancel);

        manager.setOnClickListener(this);
        copy.setOnClickListener(this);
        blacklist.setOnClickListener(this);
        delete.setOnClickListener(this);
        report.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }

    public void onInit() {

    }

    /**
     * Only hides rows and never shows them again, so flags from an earlier call on the same
     * instance still apply. For example, own=true with manageable=false leaves copy, delete and
     * cancel, while own=false with manageable=true leaves manager, copy, blacklist, report and
     * cancel.
     */
    public void setOptions(boolean own, boolean manageable, PaiItemListener listener) {
        if (own) {
            blacklist.setVisibility(View.GONE);
            report.setVisibility(View.GONE);
        } else {
            delete.setVisibility(View.GONE);
        }
        if (!manageable) {
            manager.setVisibility(View.GONE);
        }
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Taps on action rows before setOptions supplies a listener do nothing, while cancel
        // always dismisses.
        switch (v.getId()) {
            case R.id.pai_item_manager:
                if (listener != null) listener.onManager();
                break;
            case R.id.pai_item_copy:
                if (listener != null) listener.onCopy();
                break;
            case R.id.pai_item_blacklist:
                if (listener != null) listener.onBlacklist();
                break;
            case R.id.pai_item_delete:
                if (listener != null) listener.onDelete();
                break;
            case R.id.pai_item_report:
                if (listener != null) listener.onReport();
                break;
            case R.id.pai_item_cancel:
                this.dismiss();
                break;
        }
    }

}
