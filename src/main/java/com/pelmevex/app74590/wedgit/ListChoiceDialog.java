/*
 * Shows a list of string choices in a themed dialog and reports the pick through the application
 * event bus. A constructor takes the items directly or from a string array resource and builds the
 * list view. showList sets the adapter, records the request code and displays the dialog. A tap
 * posts an event and closes the dialog.
 */
package com.pelmevex.app74590.wedgit;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.pelmevex.app74590.MyApplication;
import com.pelmevex.app74590.R;

import event.ListItemSelectEvent;

public class ListChoiceDialog extends Dialog {
    public ListView listView;
    public Context context;
    public String[] items;
    /**
     * Echoed in the selection event so listeners can tell which caller opened the list; it is 0
     * until showList sets it.
     */
    public int requestCode;

    public ListChoiceDialog(Context context, String[] items) {
        super(context, R.style.DialogTheme);
        this.context = context;
        setupList(items);
    }

    public ListChoiceDialog(Context context, int aryId) {
        super(context, R.style.DialogTheme);
        this.context = context;
        String[] items = context.getResources().getStringArray(aryId);
        setupList(items);
    }

    public ListView getListView() {
        return listView;
    }

    public final void setupList(String[] items) {
        this.items = items;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_custom_list, null);
        LinearLayout.LayoutParams params;
        // Sizes are in pixels: more than 6 items fix the list at 600 by 580, while 6 or fewer wrap
        // their height.
        if (this.items.length > 6) {
            params = new LinearLayout.LayoutParams(600, 580);
        } else {
            params = new LinearLayout.LayoutParams(600, LinearLayout.LayoutParams.WRAP_CONTENT);
        }
        params.gravity = Gravity.CENTER_HORIZONTAL;
        setContentView(view, params);
        listView = (ListView) view.findViewById(R.id.lv_content);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                String select = ListChoiceDialog.this.items[position];
                ListItemSelectEvent event = new ListItemSelectEvent();
                event.setRequestCode(requestCode);
                event.setContent(select);
                // The event position is 1-based; for example, tapping the first row posts 1 while
                // the item text comes from index 0.
                event.setPosition(position + 1);
                MyApplication.getBus().post(event);
                dismiss();
            }
        });
    }

    public void showList(int requestCode) {
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, R.layout.item_content_detail, R.id.tv_content, items);
        listView.setAdapter(adapter);
        this.requestCode = requestCode;
        show();
    }
}
