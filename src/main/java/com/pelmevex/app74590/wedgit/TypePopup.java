/*
 * Rebuilds its rows from the given types on each setData call, one padded TextView per type, with
 * the selected type in red and the rest in dark grey. Clicking a row only posts the event. It
 * neither dismisses the popup nor changes the highlight, so a new selection shows only after
 * setData runs again.
 */
package com.pelmevex.app74590.wedgit;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.qianfanyun.base.util.EventBusProvider;
import com.wangjing.dbhelper.model.TypesBean;

import java.util.List;

import event.TypeChangeEvent;

/**
 * The thread-type list of a forum board, shown under its title. Picking a type posts a
 * TypeChangeEvent with the type's id.
 */
public class TypePopup extends PopupWindow {

    private final Activity activity;
    private final LinearLayout list;

    public TypePopup(Activity activity) {
        super(activity);
        this.activity = activity;
        list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        setContentView(list);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setOutsideTouchable(true);
        // Being focusable as well as outside-touchable lets a touch outside the popup, or the back
        // key, dismiss it.
        setFocusable(true);
    }

    public void setData(List<TypesBean> types) {
        list.removeAllViews();
        // 12dp of padding on every side, rounded to pixels; at density 3.0 that is 36 px.
        int pad = Math.round(12 * activity.getResources().getDisplayMetrics().density);
        for (final TypesBean bean : types) {
            TextView item = new TextView(activity);
            item.setText(bean.getTypename());
            item.setPadding(pad, pad, pad, pad);
            item.setTextColor(bean.isSelect() ? Color.parseColor("#FF4C4C") : Color.parseColor("#333333"));
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBusProvider.INSTANCE.post(new TypeChangeEvent(bean.getTypeid()));
                }
            });
            list.addView(item);
        }
    }

    /**
     * Counts the rows from the last setData call, and is 0 before any call.
     */
    public int getItemCount() {
        return list.getChildCount();
    }

    public View getItem(int position) {
        return list.getChildAt(position);
    }

    public void showBelow(View anchor) {
        showAsDropDown(anchor);
    }

    /**
     * isShowing is checked first, so close does nothing on a popup that is not shown.
     */
    public void close() {
        if (isShowing()) {
            dismiss();
        }
    }
}
