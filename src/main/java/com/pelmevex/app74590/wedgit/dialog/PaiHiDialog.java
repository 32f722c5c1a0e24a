package com.pelmevex.app74590.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmevex.app74590.MyApplication;
import com.pelmevex.app74590.R;
import com.pelmevex.app74590.entity.pai.PaiHiEntity;
import com.qianfanyun.base.entity.event.pai.PaiGreetEvent;

import java.util.List;

/**
 * The greetings one may send a user: picking one posts a PaiGreetEvent with the tag of the page that
 * opened the list, which sends it.
 */
public class PaiHiDialog extends Dialog {
    private final String tag;
    private final LinearLayout list;
    private final TextView title;

    public PaiHiDialog(Context context, String tag) {
        super(context);
        this.tag = tag;
        setContentView(R.layout.dialog_pai_hi);
        list = findViewById(R.id.ll_hi_list);
        title = findViewById(R.id.tv_hi_title);
    }

    /** Shows the greetings for uid (name and avatar of the user; isVip: the user is a VIP). */
    public void show(final int uid, List<PaiHiEntity.PaiHiData> greetings, String avatar, String username, boolean isVip) {
        title.setText(getContext().getString(R.string.person_say_hi_to, username == null ? "" : username));
        list.removeAllViews();
        for (final PaiHiEntity.PaiHiData greeting : greetings) {
            TextView item = new TextView(getContext());
            item.setText(greeting.getText());
            item.setPadding(24, 24, 24, 24);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    MyApplication.getBus().post(new PaiGreetEvent(uid, greeting.getId(), tag));
                }
            });
            list.addView(item);
        }
        show();
    }

    public void showHiList(int uid, List<PaiHiEntity.PaiHiData> greetings, String avatar, String username, boolean isVip) {
        show(uid, greetings, avatar, username, isVip);
    }
}
