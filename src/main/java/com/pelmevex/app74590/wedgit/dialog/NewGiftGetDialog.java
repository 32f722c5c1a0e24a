/*
 * Shows the full-screen claim dialog, which displays the granted gold and offers a button that
 * opens the mall URL. It plugs into BaseDialogFragment's hooks: getLayoutId supplies the layout,
 * setListener wires the close and shop buttons, setData writes the gold text and setWindowParams
 * styles the window. Callers chain setGoldNum and setMallUrl before showNewGiftGet, since setData
 * and the click handler read those fields.
 */
package com.pelmevex.app74590.wedgit.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.pelmevex.app74590.R;
import com.pelmevex.app74590.util.AppUtils;
import com.qianfanyun.base.base.dialog.BaseDialogFragment;

public class NewGiftGetDialog extends BaseDialogFragment {
    public String mallUrl;
    public String goldNum;
    @BindView(R.id.imv_close)
    ImageView imvClose;
    @BindView(R.id.imv_gift)
    ImageView imvGift;
    @BindView(R.id.tx_gold_num)
    TextView txGoldNum;
    /**
     * Bound to the btn_login_get id but used as the enter-shop button.
     */
    @BindView(R.id.btn_login_get)
    Button imvEnterShop;
    @BindView(R.id.ll_gold)
    LinearLayout llGold;


    public static class Factory {
        public Factory() {
        }

        public static NewGiftGetDialog create() {
            return new NewGiftGetDialog();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_new_gift_get;
    }

    @Override
    public void init() {

    }

    @Override
    public void setListener() {
        imvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        imvEnterShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mallUrl is read at click time, so the value set before showing is the one
                // opened; dismiss follows the navigation.
                AppUtils.openUrl(getContext(), mallUrl);
                dismiss();
            }
        });
    }

    @Override
    public void setData() {
        // String concatenation turns a null goldNum into the text "null" instead of failing, while
        // a set value "50" shows as "50".
        txGoldNum.setText("" + goldNum);
    }

    @Override
    public void setWindowParams(Dialog dialog) {
        // Takes the width and height from the host activity's display so the window fills the
        // screen, which needs an attached activity.
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        dialog.getWindow().setLayout(dm.widthPixels, dm.heightPixels);//使dialog可以全屏
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
        layoutParams.dimAmount = 0.65f; // 指定该值可使背景变暗
        dialog.getWindow().setAttributes(layoutParams);
    }

    public NewGiftGetDialog setGoldNum(String goldNum) {
        this.goldNum = goldNum;
        return this;
    }

    public NewGiftGetDialog setMallUrl(String mallUrl) {
        this.mallUrl = mallUrl;
        return this;
    }

    public void showNewGiftGet(FragmentManager fragmentManager) {
        // Unlike NewGiftDialog.showNewGift, this lets exceptions from show reach the caller.
        show(fragmentManager, "newGiftGet");
    }
}
