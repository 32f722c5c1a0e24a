package com.pelmevex.app74590.activity.My.wallet;

import android.os.Bundle;

import com.pelmevex.app74590.MyApplication;
import com.pelmevex.app74590.wedgit.dialog.address.AddressDialog;
import com.qianfanyun.base.base.BaseActivity;

import kotlin.Unit;
import makefriends.PickResultEvent;

/**
 * The province pick of an address (the dating profile's place to live): the province and city
 * (AddressDialog); the place goes to the profile editor (PickResultEvent 25), which keeps it with its save.
 */
public class AddressProvinceActivity extends BaseActivity {

    @Override
    protected void init(Bundle savedInstanceState) {
        AddressDialog dialog = new AddressDialog(this, "", "");
        dialog.setOnAddressSelectListener(place -> {
            MyApplication.getBus().post(new PickResultEvent(25, place, 0));
            return Unit.INSTANCE;
        });
        dialog.setOnDismissListener(d -> finish());
        dialog.show();
    }
}
