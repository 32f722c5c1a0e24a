/*
 * Builds its option rows in code inside a vertical LinearLayout. setType loads the option strings
 * and setSelection sets the highlighted index, and both rebuild every row through fill. A tap
 * stores the new index, rebuilds the rows, then calls onSelect with that option's text and index;
 * nothing here dismisses the window.
 */
package popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pelmevex.app74590.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A drop-down of status options. Type 3 lists the like times (all, last 7 days, last 30 days); a
 * tapped option is handed to onSelect with its index, and the selected one is shown in colour.
 */
public class StatusPopupWindow extends PopupWindow {
    private final Context context;
    private final Function2<String, Integer, Unit> onSelect;
    private final LinearLayout list;
    /**
     * Stays empty until setType is called, and any type other than 3 also leaves it empty, so no
     * rows show.
     */
    private String[] options = new String[0];
    /**
     * An index into options, 0 by default, so the first option is highlighted until changed; an
     * index outside the range highlights no row.
     */
    private int selection;

    public StatusPopupWindow(Context context, Function2<String, Integer, Unit> onSelect) {
        super(context);
        this.context = context;
        this.onSelect = onSelect;
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        setContentView(list);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setFocusable(true);
    }

    public void setType(int type) {
        options = type == 3 ? context.getResources().getStringArray(R.array.meet_like_time) : new String[0];
        fill();
    }

    public void setSelection(int selection) {
        this.selection = selection;
        fill();
    }

    private void fill() {
        // Clears the old rows first, so each call leaves exactly options.length rows.
        list.removeAllViews();
        for (int i = 0; i < options.length; i++) {
            final int index = i;
            TextView item = new TextView(context);
            // Every row gets this same id.
            item.setId(R.id.tv_status_option);
            item.setText(options[i]);
            // These padding values are raw pixels, not dp.
            item.setPadding(32, 24, 32, 24);
            item.setTextColor(i == selection ? Color.parseColor("#757BF7") : Color.parseColor("#222222"));
            item.setOnClickListener(v -> {
                selection = index;
                // Rebuilding before onSelect means the new highlight already shows when the
                // callback runs; for example, tapping the third row recolours it and then passes
                // options[2] and 2.
                fill();
                onSelect.invoke(options[index], index);
            });
            list.addView(item);
        }
    }
}
