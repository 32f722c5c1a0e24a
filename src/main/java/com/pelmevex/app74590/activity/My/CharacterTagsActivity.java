/*
 * Edits the shared tag list MyApplication.mTags in place: the add button appends a trimmed,
 * non-empty name while fewer than ten are held, and a tap on a row removes that entry. After
 * either change showTags rebuilds every row from the list, so the screen never keeps its own copy;
 * the list itself is the result.
 */
package com.pelmevex.app74590.activity.My;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.pelmevex.app74590.MyApplication;
import com.pelmevex.app74590.R;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.my.TagsData;

/**
 * The dating tags pick: the profile's tags (MyApplication.mTags, as the profile editor shows them on its
 * return), ten at most; a tap takes one off, a typed one is added. The editor keeps them with its save.
 */
public class CharacterTagsActivity extends BaseActivity {
    /**
     * Container that showTags empties and refills, one TextView per entry of MyApplication.mTags.
     */
    private ViewGroup tags;

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_person_edit_row);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.character_tags_title);
        tags = findViewById(R.id.ll_person_row_items);
        EditText name = findViewById(R.id.et_person_row);
        name.setHint(R.string.character_tags_hint);
        TextView add = findViewById(R.id.btn_person_row_save);
        add.setText(R.string.character_tags_add);
        add.setOnClickListener(v -> {
            String text = name.getText().toString().trim();
            if (text.isEmpty()) {
                return;
            }
            // The cap counts every tag already in the shared list: with ten held, the add is
            // refused with a toast and the typed text stays in the box.
            if (MyApplication.mTags.size() >= 10) {
                Toast.makeText(mContext, R.string.character_tags_full, Toast.LENGTH_SHORT).show();
                return;
            }
            TagsData tag = new TagsData();
            tag.setName(text);
            MyApplication.mTags.add(tag);
            name.setText("");
            showTags();
        });
        showTags();
    }

    private void showTags() {
        tags.removeAllViews();
        for (TagsData tag : MyApplication.mTags) {
            TextView row = new TextView(this);
            row.setPadding(0, 16, 0, 16);
            row.setText(tag.getName());
            row.setOnClickListener(v -> {
                // The click runs after showTags has finished iterating, so changing the list here
                // is fine; the rows are then rebuilt from the shorter list.
                MyApplication.mTags.remove(tag);
                showTags();
            });
            tags.addView(row);
        }
    }
}
