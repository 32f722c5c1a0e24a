/*
 * Shows one coupon's details as text in the plain-screen layout, fetched by the coupon_id extra.
 * The title is set on the activity and copied into the layout's own title view, and the back view
 * finishes. When the request returns, the text view shows either the formatted coupon with its
 * state, the server's message or a failure string.
 */
package com.pelmevex.app74590.activity.coupon;

import android.os.Bundle;
import android.text.format.DateFormat;
import android.widget.TextView;

import com.pelmevex.app74590.R;
import com.pelmevex.app74590.entity.coupon.CouponHistoryEntity;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;

import api.CouponApi;
import callback.HttpCallback;
import network.ApiClient;
import retrofit2.Call;

/**
 * 优惠券详情页 (the coupondetail link, a red packet's coupon award): the user's coupon of the extra
 * "coupon_id" (its user coupon id) as the server holds it: its name, amount off, expiry and state.
 */
public class CouponDesActivity extends BaseActivity {
    private TextView detail;

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_plain_screen);
        setTitle("优惠券详情");
        ((TextView) findViewById(R.id.tv_plain_title)).setText(getTitle());
        findViewById(R.id.tv_plain_back).setOnClickListener(v -> finish());
        detail = findViewById(R.id.tv_plain_extras);
        // A missing extra becomes 0, which is still sent to the server.
        ApiClient.getInstance().create(CouponApi.class).getCouponDetail(getIntent().getIntExtra("coupon_id", 0))
                .enqueue(new HttpCallback<BaseEntity<CouponHistoryEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<CouponHistoryEntity> response) {
                        CouponHistoryEntity coupon = response.getData();
                        int status = coupon.getStatus();
                        // Status 2 reads used, 3 deleted and 4 expired; any other value, 1
                        // included, reads 未使用.
                        String state = status == 2 ? getString(R.string.already_used) : status == 3
                                ? getString(R.string.already_deleted) : status == 4 ? getString(R.string.already_expired) : "未使用";
                        // DateFormat takes milliseconds, so the expiry is scaled by 1000 from
                        // seconds. The state goes on a new line after the formatted row.
                        detail.setText(getString(R.string.coupon_row, coupon.getName(), coupon.getAmount(),
                                DateFormat.format("yyyy-MM-dd", coupon.getExpire_time() * 1000).toString()) + "\n" + state);
                    }

                    @Override
                    public void onOtherRet(BaseEntity<CouponHistoryEntity> response, int ret) {
                        detail.setText(response.getText());
                    }

                    @Override
                    public void onFail(Call<BaseEntity<CouponHistoryEntity>> call, Throwable e, int code) {
                        detail.setText(R.string.coupon_failed);
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }
}
