package com.pelmevex.app74590.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pelmevex.app74590.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The dating screens' confirmations, by type: 0 the photo limit is reached (open VIP), 1 a pairing
 * needs VIP, 2 use the first photo as avatar, 3 the greeting's own text (message). Confirming calls
 * onConfirm with the type.
 */
public class ConfirmDialog2 extends Dialog {

    public ConfirmDialog2(Context context, final int type, String message, final Function1<Integer, Unit> onConfirm) {
        super(context, R.style.DialogTheme);
        setContentView(R.layout.dialog_regist_bind_phone);
        String[] texts = context.getResources().getStringArray(R.array.person_confirm_texts);
        ((TextView) findViewById(R.id.content)).setText(message == null || message.isEmpty() ? texts[Math.min(type, texts.length - 1)] : message);
        Button ok = findViewById(R.id.ok);
        ok.setText(R.string.person_confirm_ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                onConfirm.invoke(type);
            }
        });
        Button cancel = findViewById(R.id.cancel);
        cancel.setText(R.string.person_confirm_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public ConfirmDialog2(Context context, int type, Function1<Integer, Unit> onConfirm) {
        this(context, type, "", onConfirm);
    }
}
