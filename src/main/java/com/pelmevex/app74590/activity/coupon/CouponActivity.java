package com.pelmevex.app74590.activity.coupon;

import android.content.Intent;
import android.os.Bundle;

import com.pelmevex.app74590.R;
import com.pelmevex.app74590.fragment.coupon.CouponHistoryFragment;
import com.qianfanyun.base.base.BaseActivity;

/**
 * 我的优惠券 (the mycoupon link, signed in): the user's unused coupons as the server lists them, and the
 * way to the history of the used, expired and deleted ones (CouponHistoryActivity).
 */
public class CouponActivity extends BaseActivity {

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_coupon);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_container, new CouponHistoryFragment(1)).commitNow();
        }
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_history).setOnClickListener(v -> startActivity(new Intent(this, CouponHistoryActivity.class)));
    }
}
