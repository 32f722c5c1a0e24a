/*
 * Edits one line of text prefilled from the DECLARATION extra; saving trims it and, when anything
 * remains, posts it on MyApplication's bus as PickResultEvent 10 and closes, so the result reaches
 * the editor through the bus rather than setResult.
 */
package com.pelmevex.app74590.activity.My;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.pelmevex.app74590.MyApplication;
import com.pelmevex.app74590.R;
import com.qianfanyun.base.base.BaseActivity;

import makefriends.PickResultEvent;

/**
 * The dating declaration editor: opened with the profile's declaration (DECLARATION); saving hands the
 * new one to the profile editor (PickResultEvent 10), which keeps it with its save.
 */
public class DeclarationActivity extends BaseActivity {

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_person_edit_row);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.declaration_title);
        EditText declaration = findViewById(R.id.et_person_row);
        declaration.setHint(R.string.declaration_hint);
        declaration.setText(getIntent().getStringExtra("DECLARATION"));
        TextView save = findViewById(R.id.btn_person_row_save);
        save.setText(R.string.person_row_save);
        save.setOnClickListener(v -> {
            String text = declaration.getText().toString().trim();
            // Blank or all-space input is refused with a toast and the screen stays open, so
            // nothing is posted.
            if (text.isEmpty()) {
                Toast.makeText(mContext, R.string.declaration_empty, Toast.LENGTH_SHORT).show();
                return;
            }
            // The trimmed text is what gets posted, so leading and trailing spaces never reach the
            // editor.
            MyApplication.getBus().post(new PickResultEvent(10, text, 0));
            finish();
        });
    }
}
