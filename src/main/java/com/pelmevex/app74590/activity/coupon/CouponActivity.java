package com.pelmevex.app74590.activity.coupon;

import com.pelmevex.app74590.base.PlainScreenActivity;

/**
 * CouponActivity in its plainest working form (it opens and shows its title and extras); its area fills it in.
 */
public class CouponActivity extends PlainScreenActivity {
}
