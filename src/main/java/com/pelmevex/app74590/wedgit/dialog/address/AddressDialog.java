/*
 * Shows two editable fields, prefilled with the given province and city, and one confirm button.
 * On confirm it trims both fields, closes, and passes a single joined place string to the listener
 * set through setOnAddressSelectListener. Nothing is passed when the province is blank or no
 * listener is set.
 */
package com.pelmevex.app74590.wedgit.dialog.address;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.pelmevex.app74590.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Picks a place to live (the dating filter's "habitation"): the province and the city, starting from the
 * given ones; confirming hands the listener the place ("province" once where the city is the province).
 */
public class AddressDialog extends Dialog {
    private final EditText provinceView;
    private final EditText cityView;
    /**
     * Null until setOnAddressSelectListener is called; a later call replaces the earlier listener.
     */
    private Function1<String, Unit> listener;

    public AddressDialog(Context context, String province, String city) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        provinceView = new EditText(context);
        provinceView.setId(R.id.et_address_province);
        provinceView.setText(province);
        provinceView.setHint("省份");
        cityView = new EditText(context);
        cityView.setId(R.id.et_address_city);
        cityView.setText(city);
        cityView.setHint("城市");
        Button ok = new Button(context);
        ok.setId(R.id.btn_address_ok);
        ok.setText(R.string.person_confirm_ok);
        ok.setOnClickListener(v -> {
            String p = provinceView.getText().toString().trim();
            String c = cityView.getText().toString().trim();
            // The dialog closes before the check, so a blank province closes it without any
            // result.
            dismiss();
            if (listener != null && !p.isEmpty()) {
                // The parts are joined with no separator: province "广东" and city "深圳" give "广东深圳",
                // while city "" or "北京" with province "北京" gives "北京".
                listener.invoke(c.isEmpty() || c.equals(p) ? p : p + c);
            }
        });
        root.addView(provinceView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(cityView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(ok);
        setContentView(root);
        // Set after setContentView so the window spans the screen width instead of wrapping the
        // two fields.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setOnAddressSelectListener(Function1<String, Unit> listener) {
        this.listener = listener;
    }
}
