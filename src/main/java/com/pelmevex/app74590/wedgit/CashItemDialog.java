/*
 * Shows a menu of up to three tappable text rows from its own layout. The constructors inflate the
 * layout, look up the rows and allow closing by an outside tap. Callers attach click listeners,
 * then pick a variant that fills the texts and hides unused rows, and call show themselves, since
 * no method here does.
 */
package com.pelmevex.app74590.wedgit;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.pelmevex.app74590.R;
import com.wangjing.utilslibrary.EventLogUtils;

public class CashItemDialog extends Dialog {

    public TextView item1;

    public TextView item2;

    public TextView item3;

    public TextView getFirstText() {
        return item1;
    }

    public TextView getSecondText() {
        return item2;
    }

    public TextView getThirdText() {
        return item3;
    }

    public CashItemDialog(Context context) {
        super(context, R.style.DialogTheme);

        initViews();
    }

    public CashItemDialog(Context context, int themeResId) {
        super(context, themeResId);

        initViews();
    }

    public final void initViews() {

        setContentView(R.layout.dialog_custom_cash_item);

        item1 = (TextView)findViewById(R.id.text_1);
        item2 = (TextView)findViewById(R.id.text_2);
        item3 = (TextView)findViewById(R.id.text_3);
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

        // Hiding with GONE lets the remaining rows take up the freed space; setThreeTexts is the
        // only method that shows the third row again.
        item3.setVisibility(View.GONE);
    }

	public void showFirstOnly(String item1Title) {

		item1.setText(item1Title);

		item2.setVisibility(View.GONE);
		item3.setVisibility(View.GONE);
	}

	public void setThreeTexts(String first, String second, String third) {
	    EventLogUtils.e("morton_test", "first: " + first);
	    EventLogUtils.e("morton_test","item1: " + item1);
		item1.setText(first);
		item2.setText(second);
		item3.setText(third);

		// Only the third row is made visible, so after showFirstOnly the second row stays GONE
		// while its new text is set.
		item3.setVisibility(View.VISIBLE);
	}
}
