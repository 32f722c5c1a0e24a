/*
 * Shows a menu of up to three tappable text rows and a divider from one layout. The constructors
 * keep the context, inflate the layout and look up the rows and the divider. Callers then attach
 * click listeners and pick a variant that fills the texts and hides unused rows. None of the
 * variant methods calls show, so the caller displays the dialog afterwards.
 */
package com.pelmevex.app74590.wedgit;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.pelmevex.app74590.R;
import com.wangjing.utilslibrary.AbiUtils;
import com.wangjing.utilslibrary.EventLogUtils;

public class BottomMenuDialog extends Dialog {

    public TextView item1;

    public TextView item2;

    public TextView item3;
    public View divdier;
    /**
     * Kept for the dp to pixel conversion in showThreeItemsStyled.
     */
    public Context context;

    public TextView getFirstText() {
        return item1;
    }

    public TextView getSecondText() {
        return item2;
    }

    public TextView getThirdText() {
        return item3;
    }

    public BottomMenuDialog(Context context) {
        super(context, R.style.DialogTheme);
		this.context=context;
        initViews();
    }

    public BottomMenuDialog(Context context, int themeResId) {
        super(context, themeResId);
		this.context=context;
        initViews();
    }

    public final void initViews() {

        setContentView(R.layout.dialog_custom_item);

        item1 = (TextView)findViewById(R.id.text_1);
        item2 = (TextView)findViewById(R.id.text_2);
        item3 = (TextView)findViewById(R.id.text_3);
        divdier=(View)findViewById(R.id.divider_2);
        // Tapping outside closes the menu by default; only showThreeItemsStyled turns this off,
        // and nothing here turns it back on.
        setCanceledOnTouchOutside(true);
    }

    public void setFirstClickListener(View.OnClickListener listener) {

        item1.setOnClickListener(listener);
    }

    public void setSecondClickListener(View.OnClickListener listener) {

        item2.setOnClickListener(listener);
    }

    public void setThirdClickListener(View.OnClickListener listener) {

        item3.setOnClickListener(listener);
    }

    public void showTwoItems(String item1Title, String item2Title) {

        item1.setText(item1Title);

        item2.setText(item2Title);

        item3.setVisibility(View.GONE);
    }

	public void showThreeItemsStyled(String item1Title, String item2Title, String item3Title, int color,float size) {

        // Fixes the first row at 48 dp converted to pixels and centers its text with no padding,
        // unlike the other two rows.
        item1.setHeight(AbiUtils.dp2px(context,48.0F));
        item1.setPadding(0,0,0,0);

        item1.setGravity(Gravity.CENTER);

        item1.setText(item1Title);
        item2.setText(item2Title);
        item3.setText(item3Title);
        item1.setTextColor(color);
        item2.setTextColor(color);
        item3.setTextColor(color);
        item1.setTextSize(size);
        item2.setTextSize(size);
        item3.setTextSize(size);
        // The divider is touched only here, so other variants leave it in whatever state the
        // layout or an earlier call set.
        divdier.setVisibility(View.VISIBLE);
        item3.setVisibility(View.VISIBLE);
        setCanceledOnTouchOutside(false);
    }

	public void showFirstOnly(String item1Title) {

		item1.setText(item1Title);

		// Hides the other two rows; a later setThreeTexts shows only the third again, so the
		// second stays hidden.
		item2.setVisibility(View.GONE);
		item3.setVisibility(View.GONE);
	}

	public void setThreeTexts(String first, String second, String third) {
	    // Writes the first text and the first row view to the event log under a fixed tag before
	    // the texts are set.
	    EventLogUtils.e("morton_test", "first: " + first);
	    EventLogUtils.e("morton_test","item1: " + item1);
		item1.setText(first);
		item2.setText(second);
		item3.setText(third);

		item3.setVisibility(View.VISIBLE);
	}
}
