/*
 * Gives typed access to the back button, tab strip and ViewPager of activity_coupon_history. The
 * views are looked up once in the private constructor, which both inflate and bind reach through
 * bind.
 */
package com.pelmevex.app74590.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;
import com.pelmevex.app74590.R;
import com.pelmevex.app74590.wedgit.PagerSlidingTabStrip;

public final class ActivityCouponHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final RelativeLayout btnBack;
  @NonNull
  public final PagerSlidingTabStrip tabLayout;
  @NonNull
  public final ViewPager viewPager;

  private ActivityCouponHistoryBinding(@NonNull View rootView) {
    // Casting to LinearLayout ties this class to the layout's top element. If that element changes
    // type, this line throws ClassCastException.
    this.rootView = (LinearLayout) rootView;
    this.btnBack = rootView.findViewById(R.id.btn_back);
    this.tabLayout = rootView.findViewById(R.id.tabLayout);
    this.viewPager = rootView.findViewById(R.id.viewPager);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCouponHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCouponHistoryBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root itself rather than the parent, which is what bind
    // expects. When attaching is wanted, the addView call below does it instead.
    View root = inflater.inflate(R.layout.activity_coupon_history, parent, false);
    // addView on a null parent would fail, so callers asking to attach must supply one.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCouponHistoryBinding bind(@NonNull View rootView) {
    return new ActivityCouponHistoryBinding(rootView);
  }
}
