/*
 * Lists the option names in a plain ListView in the order of the given list, so a row's position
 * is also the option's index. The constructor builds the rows once. showDialog sets the mode and
 * then shows the dialog, and the click handler reads the mode only at click time.
 */
package com.pelmevex.app74590.wedgit;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.pelmevex.app74590.MyApplication;
import com.pelmevex.app74590.R;
import com.qianfanyun.base.entity.my.MakeFriendsData;

import java.util.ArrayList;
import java.util.List;

import makefriends.PickResultEvent;

/**
 * Picks one of the server's options of a profile field: the picked option's name and value go out on
 * the app bus as a PickResultEvent of the given mode, and the dialog closes.
 */
public class OptionPickerDialog extends Dialog {
    private final List<MakeFriendsData.OptionsEntity> options;
    private final ListView listView;
    /**
     * Set only by showDialog; it stays 0 if the dialog is opened with plain show().
     */
    private int mode;

    public OptionPickerDialog(Context context, List<MakeFriendsData.OptionsEntity> options) {
        super(context, R.style.DialogTheme);
        this.options = options;
        listView = new ListView(context);
        setContentView(listView);
        List<String> names = new ArrayList<>();
        for (MakeFriendsData.OptionsEntity option : options) {
            names.add(option.getName());
        }
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MakeFriendsData.OptionsEntity option = OptionPickerDialog.this.options.get(position);
                int value;
                try {
                    // An option whose value is not a whole number falls back to its one-based
                    // position, so the third row (position 2) posts 3.
                    value = Integer.parseInt(option.getVal());
                } catch (NumberFormatException e) {
                    value = position + 1;
                }
                MyApplication.getBus().post(new PickResultEvent(mode, option.getName(), value));
                dismiss();
            }
        });
    }

    public void showDialog(int mode) {
        this.mode = mode;
        show();
    }
}
