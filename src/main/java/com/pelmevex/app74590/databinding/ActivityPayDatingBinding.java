/*
 * Gives typed access to the views of the activity_pay_dating layout, so callers need neither
 * findViewById calls nor casts. An instance comes from inflate or from bind. inflate builds the
 * layout from XML and hands its root to bind. bind takes a root that is already inflated, looks up
 * each required child by ID, and stops at the first one that is absent. When every child is
 * present, bind passes them all to the constructor, which only stores the references. getRoot
 * returns the FrameLayout at the top of the layout, and the binding keeps no other state after it
 * is built.
 */
package com.pelmevex.app74590.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app74590.R;
import com.pelmevex.app74590.wedgit.CustomRecyclerView;
import com.qianfanyun.qfui.rlayout.RImageView;
import com.qianfanyun.qfui.rlayout.RLinearLayout;

/**
 * Implementing ViewBinding lets generic code treat this like any binding and ask for its root. The
 * class is final and every field is public final, so a binding is a fixed set of the references
 * that bind found; a view cannot be swapped in later.
 */
public final class ActivityPayDatingBinding implements ViewBinding {
  /**
   * bind casts the view it receives to FrameLayout, so a layout whose top element is some other
   * type fails with ClassCastException before this field is ever set.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * RImageView and RLinearLayout come from the qfui library rather than the platform, and callers
   * receive those exact types here.
   */
  @NonNull
  public final RImageView ivAvatarPayDating;

  @NonNull
  public final ImageView ivCheckAgreementVip;

  @NonNull
  public final ImageView ivOpenpayDating;

  @NonNull
  public final ImageView ivTimevipPayDating;

  @NonNull
  public final ImageView ivYearvipPayDating;

  @NonNull
  public final RLinearLayout llDesTimevip;

  @NonNull
  public final RLinearLayout llDesYearvip;

  @NonNull
  public final LinearLayout llMenuPayDating;

  @NonNull
  public final LinearLayout llTimevipPayDating;

  @NonNull
  public final LinearLayout llTimevipPriceDating;

  @NonNull
  public final LinearLayout llVipPayDating;

  @NonNull
  public final LinearLayout llYearvipPayDating;

  @NonNull
  public final LinearLayout llYearvipPriceDating;

  @NonNull
  public final RelativeLayout rlBackPayDating;

  /**
   * The rl*Card containers and the tv*CardName, tv*Price and average-price texts share prefixes
   * (month, quarter, year, time, time5, time10). They are still stored as independent fields and
   * nothing here groups them, so code that fills one card must pick the matching fields by name.
   */
  @NonNull
  public final RelativeLayout rlMonthCard;

  @NonNull
  public final RelativeLayout rlQuarterCard;

  @NonNull
  public final RelativeLayout rlTime10Card;

  @NonNull
  public final RelativeLayout rlTime5Card;

  @NonNull
  public final RelativeLayout rlTimeCard;

  @NonNull
  public final RelativeLayout rlYearCard;

  /**
   * The binding only stores this CustomRecyclerView reference and does no setup on it; any
   * configuration it needs is the caller's job.
   */
  @NonNull
  public final CustomRecyclerView rvYearvipDetail;

  @NonNull
  public final TextView titlePayDating;

  @NonNull
  public final TextView tvAgreementVip;

  @NonNull
  public final TextView tvCurrentValidityTime;

  /**
   * The IDs use mixed case: the id tv_monthCard_monthlyAverage_price backs this field while
   * tv_month_card_name backs tvMonthCardName, so both share the tvMonthCard prefix. Search the
   * layout for the underscored form when tracing a field to its XML.
   */
  @NonNull
  public final TextView tvMonthCardMonthlyAveragePrice;

  @NonNull
  public final TextView tvMonthCardName;

  @NonNull
  public final TextView tvMonthCardPrice;

  @NonNull
  public final TextView tvNamePayDating;

  @NonNull
  public final TextView tvNumCardPayPrivileges;

  @NonNull
  public final TextView tvQuarterCardMonthlyAveragePrice;

  @NonNull
  public final TextView tvQuarterCardName;

  @NonNull
  public final TextView tvQuarterCardPrice;

  @NonNull
  public final TextView tvTime10AveragePrice;

  @NonNull
  public final TextView tvTime10CardName;

  @NonNull
  public final TextView tvTime10Price;

  @NonNull
  public final TextView tvTime5AveragePrice;

  @NonNull
  public final TextView tvTime5CardName;

  @NonNull
  public final TextView tvTime5Price;

  @NonNull
  public final TextView tvTimeAveragePrice;

  @NonNull
  public final TextView tvTimeCardName;

  @NonNull
  public final TextView tvTimePrice;

  /**
   * tvTimevipPayDating and tvYearvipPayDating, together with the ivTimevip/ivYearvip and
   * llTimevip/llYearvip fields, form two parallel sets that differ only in the timevip/yearvip
   * part of their names. As with the card fields, the binding does not link them.
   */
  @NonNull
  public final TextView tvTimevipPayDating;

  @NonNull
  public final TextView tvYearCardMonthlyAveragePrice;

  @NonNull
  public final TextView tvYearCardName;

  @NonNull
  public final TextView tvYearCardPrice;

  @NonNull
  public final TextView tvYearvipPayDating;

  public ActivityPayDatingBinding(@NonNull FrameLayout rootView, @NonNull RImageView ivAvatarPayDating,
      @NonNull ImageView ivCheckAgreementVip, @NonNull ImageView ivOpenpayDating,
      @NonNull ImageView ivTimevipPayDating, @NonNull ImageView ivYearvipPayDating,
      @NonNull RLinearLayout llDesTimevip, @NonNull RLinearLayout llDesYearvip,
      @NonNull LinearLayout llMenuPayDating, @NonNull LinearLayout llTimevipPayDating,
      @NonNull LinearLayout llTimevipPriceDating, @NonNull LinearLayout llVipPayDating,
      @NonNull LinearLayout llYearvipPayDating, @NonNull LinearLayout llYearvipPriceDating,
      @NonNull RelativeLayout rlBackPayDating, @NonNull RelativeLayout rlMonthCard,
      @NonNull RelativeLayout rlQuarterCard, @NonNull RelativeLayout rlTime10Card,
      @NonNull RelativeLayout rlTime5Card, @NonNull RelativeLayout rlTimeCard,
      @NonNull RelativeLayout rlYearCard, @NonNull CustomRecyclerView rvYearvipDetail,
      @NonNull TextView titlePayDating, @NonNull TextView tvAgreementVip,
      @NonNull TextView tvCurrentValidityTime, @NonNull TextView tvMonthCardMonthlyAveragePrice,
      @NonNull TextView tvMonthCardName, @NonNull TextView tvMonthCardPrice,
      @NonNull TextView tvNamePayDating, @NonNull TextView tvNumCardPayPrivileges,
      @NonNull TextView tvQuarterCardMonthlyAveragePrice, @NonNull TextView tvQuarterCardName,
      @NonNull TextView tvQuarterCardPrice, @NonNull TextView tvTime10AveragePrice,
      @NonNull TextView tvTime10CardName, @NonNull TextView tvTime10Price,
      @NonNull TextView tvTime5AveragePrice, @NonNull TextView tvTime5CardName,
      @NonNull TextView tvTime5Price, @NonNull TextView tvTimeAveragePrice,
      @NonNull TextView tvTimeCardName, @NonNull TextView tvTimePrice,
      @NonNull TextView tvTimevipPayDating, @NonNull TextView tvYearCardMonthlyAveragePrice,
      @NonNull TextView tvYearCardName, @NonNull TextView tvYearCardPrice,
      @NonNull TextView tvYearvipPayDating) {
    // The references are stored as given, so the binding and the view tree point at the same
    // objects, and changes made through a field show on those views directly.
    this.rootView = rootView;
    this.ivAvatarPayDating = ivAvatarPayDating;
    this.ivCheckAgreementVip = ivCheckAgreementVip;
    this.ivOpenpayDating = ivOpenpayDating;
    this.ivTimevipPayDating = ivTimevipPayDating;
    this.ivYearvipPayDating = ivYearvipPayDating;
    this.llDesTimevip = llDesTimevip;
    this.llDesYearvip = llDesYearvip;
    this.llMenuPayDating = llMenuPayDating;
    this.llTimevipPayDating = llTimevipPayDating;
    this.llTimevipPriceDating = llTimevipPriceDating;
    this.llVipPayDating = llVipPayDating;
    this.llYearvipPayDating = llYearvipPayDating;
    this.llYearvipPriceDating = llYearvipPriceDating;
    this.rlBackPayDating = rlBackPayDating;
    this.rlMonthCard = rlMonthCard;
    this.rlQuarterCard = rlQuarterCard;
    this.rlTime10Card = rlTime10Card;
    this.rlTime5Card = rlTime5Card;
    this.rlTimeCard = rlTimeCard;
    this.rlYearCard = rlYearCard;
    this.rvYearvipDetail = rvYearvipDetail;
    this.titlePayDating = titlePayDating;
    this.tvAgreementVip = tvAgreementVip;
    this.tvCurrentValidityTime = tvCurrentValidityTime;
    this.tvMonthCardMonthlyAveragePrice = tvMonthCardMonthlyAveragePrice;
    this.tvMonthCardName = tvMonthCardName;
    this.tvMonthCardPrice = tvMonthCardPrice;
    this.tvNamePayDating = tvNamePayDating;
    this.tvNumCardPayPrivileges = tvNumCardPayPrivileges;
    this.tvQuarterCardMonthlyAveragePrice = tvQuarterCardMonthlyAveragePrice;
    this.tvQuarterCardName = tvQuarterCardName;
    this.tvQuarterCardPrice = tvQuarterCardPrice;
    this.tvTime10AveragePrice = tvTime10AveragePrice;
    this.tvTime10CardName = tvTime10CardName;
    this.tvTime10Price = tvTime10Price;
    this.tvTime5AveragePrice = tvTime5AveragePrice;
    this.tvTime5CardName = tvTime5CardName;
    this.tvTime5Price = tvTime5Price;
    this.tvTimeAveragePrice = tvTimeAveragePrice;
    this.tvTimeCardName = tvTimeCardName;
    this.tvTimePrice = tvTimePrice;
    this.tvTimevipPayDating = tvTimevipPayDating;
    this.tvYearCardMonthlyAveragePrice = tvYearCardMonthlyAveragePrice;
    this.tvYearCardName = tvYearCardName;
    this.tvYearCardPrice = tvYearCardPrice;
    this.tvYearvipPayDating = tvYearvipPayDating;
  }

  /**
   * Narrows the ViewBinding return type from View to FrameLayout, so callers can use FrameLayout
   * methods without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Overload for when there is no parent to attach to; it behaves exactly like inflate(inflater,
   * null, false).
   */
  @NonNull
  public static ActivityPayDatingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup from which to build LayoutParams for the
    // root, so the layout attributes on the root element are not applied at this point. The
    // container the root is later added to decides its parameters.
    return inflate(inflater, null, false);
  }

  /**
   * parent serves two purposes: it supplies layout parameters, and it is the target of addView
   * when attachToParent is true. Passing true with a null parent makes parent.addView throw
   * NullPointerException, so true requires a non-null parent.
   */
  @NonNull
  public static ActivityPayDatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with false and the root is attached by hand afterwards. With
    // true, LayoutInflater returns the parent rather than the layout's own root, and bind needs
    // the root view itself.
    View root = inflater.inflate(R.layout.activity_pay_dating, parent, false);
    // Attaching happens before bind runs, so if bind then throws for a missing view, the root has
    // already been added to parent and stays there.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both the attached and the unattached path go through the same bind, so they perform the same
    // lookups and fail the same way on a missing ID.
    return bind(root);
  }

  /**
   * Accepts any view already inflated from this layout and does no inflation itself. Each lookup
   * searches by ID only within rootView's hierarchy, so a view with a matching ID elsewhere on
   * screen is not found.
   */
  @NonNull
  public static ActivityPayDatingBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the first missing view can be named in the exception.
    int id;
    // The labeled block lets any failed lookup skip past the return to the error code below with a
    // single break. Control leaves the block without returning only through a break, because its
    // last statement is a return.
    missingId: {
      // Example: if iv_avatar_pay_dating is found but iv_check_agreement_vip is not, id still
      // holds R.id.iv_check_agreement_vip when the break runs. The lookups after it are never
      // tried, so one call reports one ID even if several views are absent.
      id = R.id.iv_avatar_pay_dating;
      // findChildViewById is generic and returns whatever type the variable expects without
      // checking it; the real cast happens on this assignment. If the layout puts a view of a
      // different class under this ID, the result is ClassCastException here, not the missing-view
      // exception.
      RImageView ivAvatarPayDating = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarPayDating == null) {
        break missingId;
      }

      id = R.id.iv_check_agreement_vip;
      ImageView ivCheckAgreementVip = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckAgreementVip == null) {
        break missingId;
      }

      id = R.id.iv_openpay_dating;
      ImageView ivOpenpayDating = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenpayDating == null) {
        break missingId;
      }

      id = R.id.iv_timevip_pay_dating;
      ImageView ivTimevipPayDating = ViewBindings.findChildViewById(rootView, id);
      if (ivTimevipPayDating == null) {
        break missingId;
      }

      id = R.id.iv_yearvip_pay_dating;
      ImageView ivYearvipPayDating = ViewBindings.findChildViewById(rootView, id);
      if (ivYearvipPayDating == null) {
        break missingId;
      }

      id = R.id.ll_des_timevip;
      RLinearLayout llDesTimevip = ViewBindings.findChildViewById(rootView, id);
      if (llDesTimevip == null) {
        break missingId;
      }

      id = R.id.ll_des_yearvip;
      RLinearLayout llDesYearvip = ViewBindings.findChildViewById(rootView, id);
      if (llDesYearvip == null) {
        break missingId;
      }

      id = R.id.ll_menu_pay_dating;
      LinearLayout llMenuPayDating = ViewBindings.findChildViewById(rootView, id);
      if (llMenuPayDating == null) {
        break missingId;
      }

      id = R.id.ll_timevip_pay_dating;
      LinearLayout llTimevipPayDating = ViewBindings.findChildViewById(rootView, id);
      if (llTimevipPayDating == null) {
        break missingId;
      }

      id = R.id.ll_timevip_price_dating;
      LinearLayout llTimevipPriceDating = ViewBindings.findChildViewById(rootView, id);
      if (llTimevipPriceDating == null) {
        break missingId;
      }

      id = R.id.ll_vip_pay_dating;
      LinearLayout llVipPayDating = ViewBindings.findChildViewById(rootView, id);
      if (llVipPayDating == null) {
        break missingId;
      }

      id = R.id.ll_yearvip_pay_dating;
      LinearLayout llYearvipPayDating = ViewBindings.findChildViewById(rootView, id);
      if (llYearvipPayDating == null) {
        break missingId;
      }

      id = R.id.ll_yearvip_price_dating;
      LinearLayout llYearvipPriceDating = ViewBindings.findChildViewById(rootView, id);
      if (llYearvipPriceDating == null) {
        break missingId;
      }

      id = R.id.rl_back_pay_dating;
      RelativeLayout rlBackPayDating = ViewBindings.findChildViewById(rootView, id);
      if (rlBackPayDating == null) {
        break missingId;
      }

      id = R.id.rl_month_card;
      RelativeLayout rlMonthCard = ViewBindings.findChildViewById(rootView, id);
      if (rlMonthCard == null) {
        break missingId;
      }

      id = R.id.rl_quarter_card;
      RelativeLayout rlQuarterCard = ViewBindings.findChildViewById(rootView, id);
      if (rlQuarterCard == null) {
        break missingId;
      }

      id = R.id.rl_time10_card;
      RelativeLayout rlTime10Card = ViewBindings.findChildViewById(rootView, id);
      if (rlTime10Card == null) {
        break missingId;
      }

      id = R.id.rl_time5_card;
      RelativeLayout rlTime5Card = ViewBindings.findChildViewById(rootView, id);
      if (rlTime5Card == null) {
        break missingId;
      }

      id = R.id.rl_time_card;
      RelativeLayout rlTimeCard = ViewBindings.findChildViewById(rootView, id);
      if (rlTimeCard == null) {
        break missingId;
      }

      id = R.id.rl_year_card;
      RelativeLayout rlYearCard = ViewBindings.findChildViewById(rootView, id);
      if (rlYearCard == null) {
        break missingId;
      }

      id = R.id.rv_yearvip_detail;
      CustomRecyclerView rvYearvipDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvYearvipDetail == null) {
        break missingId;
      }

      id = R.id.title_pay_dating;
      TextView titlePayDating = ViewBindings.findChildViewById(rootView, id);
      if (titlePayDating == null) {
        break missingId;
      }

      id = R.id.tv_agreement_vip;
      TextView tvAgreementVip = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreementVip == null) {
        break missingId;
      }

      id = R.id.tv_current_validity_time;
      TextView tvCurrentValidityTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentValidityTime == null) {
        break missingId;
      }

      id = R.id.tv_monthCard_monthlyAverage_price;
      TextView tvMonthCardMonthlyAveragePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthCardMonthlyAveragePrice == null) {
        break missingId;
      }

      id = R.id.tv_month_card_name;
      TextView tvMonthCardName = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthCardName == null) {
        break missingId;
      }

      id = R.id.tv_monthCard_price;
      TextView tvMonthCardPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthCardPrice == null) {
        break missingId;
      }

      id = R.id.tv_name_pay_dating;
      TextView tvNamePayDating = ViewBindings.findChildViewById(rootView, id);
      if (tvNamePayDating == null) {
        break missingId;
      }

      id = R.id.tv_num_card_pay_privileges;
      TextView tvNumCardPayPrivileges = ViewBindings.findChildViewById(rootView, id);
      if (tvNumCardPayPrivileges == null) {
        break missingId;
      }

      id = R.id.tv_quarterCard_monthlyAverage_price;
      TextView tvQuarterCardMonthlyAveragePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvQuarterCardMonthlyAveragePrice == null) {
        break missingId;
      }

      id = R.id.tv_quarter_card_name;
      TextView tvQuarterCardName = ViewBindings.findChildViewById(rootView, id);
      if (tvQuarterCardName == null) {
        break missingId;
      }

      id = R.id.tv_quarterCard_price;
      TextView tvQuarterCardPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvQuarterCardPrice == null) {
        break missingId;
      }

      id = R.id.tv_time10_average_price;
      TextView tvTime10AveragePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTime10AveragePrice == null) {
        break missingId;
      }

      id = R.id.tv_time10_card_name;
      TextView tvTime10CardName = ViewBindings.findChildViewById(rootView, id);
      if (tvTime10CardName == null) {
        break missingId;
      }

      id = R.id.tv_time10_price;
      TextView tvTime10Price = ViewBindings.findChildViewById(rootView, id);
      if (tvTime10Price == null) {
        break missingId;
      }

      id = R.id.tv_time5_average_price;
      TextView tvTime5AveragePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTime5AveragePrice == null) {
        break missingId;
      }

      id = R.id.tv_time5_card_name;
      TextView tvTime5CardName = ViewBindings.findChildViewById(rootView, id);
      if (tvTime5CardName == null) {
        break missingId;
      }

      id = R.id.tv_time5_price;
      TextView tvTime5Price = ViewBindings.findChildViewById(rootView, id);
      if (tvTime5Price == null) {
        break missingId;
      }

      id = R.id.tv_time_average_price;
      TextView tvTimeAveragePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeAveragePrice == null) {
        break missingId;
      }

      id = R.id.tv_time_card_name;
      TextView tvTimeCardName = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeCardName == null) {
        break missingId;
      }

      id = R.id.tv_time_price;
      TextView tvTimePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTimePrice == null) {
        break missingId;
      }

      id = R.id.tv_timevip_pay_dating;
      TextView tvTimevipPayDating = ViewBindings.findChildViewById(rootView, id);
      if (tvTimevipPayDating == null) {
        break missingId;
      }

      id = R.id.tv_yearCard_monthlyAverage_price;
      TextView tvYearCardMonthlyAveragePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvYearCardMonthlyAveragePrice == null) {
        break missingId;
      }

      id = R.id.tv_year_card_name;
      TextView tvYearCardName = ViewBindings.findChildViewById(rootView, id);
      if (tvYearCardName == null) {
        break missingId;
      }

      id = R.id.tv_yearCard_price;
      TextView tvYearCardPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvYearCardPrice == null) {
        break missingId;
      }

      id = R.id.tv_yearvip_pay_dating;
      TextView tvYearvipPayDating = ViewBindings.findChildViewById(rootView, id);
      if (tvYearvipPayDating == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, so each argument meets the constructor's
      // @NonNull parameters. Argument order must match the constructor's parameter order exactly:
      // many arguments share the type TextView, so a swapped pair would still compile while
      // binding the wrong views.
      return new ActivityPayDatingBinding((FrameLayout) rootView, ivAvatarPayDating,
          ivCheckAgreementVip, ivOpenpayDating, ivTimevipPayDating, ivYearvipPayDating,
          llDesTimevip, llDesYearvip, llMenuPayDating, llTimevipPayDating, llTimevipPriceDating,
          llVipPayDating, llYearvipPayDating, llYearvipPriceDating, rlBackPayDating, rlMonthCard,
          rlQuarterCard, rlTime10Card, rlTime5Card, rlTimeCard, rlYearCard, rvYearvipDetail,
          titlePayDating, tvAgreementVip, tvCurrentValidityTime, tvMonthCardMonthlyAveragePrice,
          tvMonthCardName, tvMonthCardPrice, tvNamePayDating, tvNumCardPayPrivileges,
          tvQuarterCardMonthlyAveragePrice, tvQuarterCardName, tvQuarterCardPrice,
          tvTime10AveragePrice, tvTime10CardName, tvTime10Price, tvTime5AveragePrice,
          tvTime5CardName, tvTime5Price, tvTimeAveragePrice, tvTimeCardName, tvTimePrice,
          tvTimevipPayDating, tvYearCardMonthlyAveragePrice, tvYearCardName, tvYearCardPrice,
          tvYearvipPayDating);
    }
    // getResourceName turns the numeric ID into package:type/entry form, e.g.
    // com.pelmevex.app74590:id/iv_check_agreement_vip in the example above, so the message shows
    // the XML name instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException even though nothing here was dereferenced.
    // Code that wants to catch a failed bind or inflate must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
