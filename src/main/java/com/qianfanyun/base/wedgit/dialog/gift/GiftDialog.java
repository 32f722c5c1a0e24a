package com.qianfanyun.base.wedgit.dialog.gift;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.pelmevex.app74590.entity.gift.GiftSourceEntity;
import com.wangjing.utilslibrary.AppUtils;

/**
 * Giving a gift to a thread's author. Gifts are paid with gold bought through the payment service, an
 * outside service that answers unpaid here: the sheet says so.
 */
public class GiftDialog {
    private GiftSourceEntity source;

    public void show(FragmentManager fragmentManager, GiftSourceEntity source) {
        this.source = source;
        if (AppUtils.getTopActivity() != null) {
            new AlertDialog.Builder(AppUtils.getTopActivity())
                    .setMessage("支付未完成，无法赠送礼物")
                    .setPositiveButton("确定", null)
                    .show();
        }
    }

    public GiftSourceEntity getSource() {
        return source;
    }
}
