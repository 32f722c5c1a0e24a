/*
 * Wires PaiFragment to its layout. The constructor looks up 32 views by id, checks each against
 * its field's class and stores it on the fragment, and unbind sets the same 32 fields back to
 * null. No listeners are attached, so there is nothing else to undo. The object must be unbound
 * only once, and the target field tracks that.
 */
package com.pelmevex.app74590.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app74590.R;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.pelmevex.app74590.wedgit.CircleIndicator;
import com.pelmevex.app74590.wedgit.CyclePaiViewPager;
import com.pelmevex.app74590.wedgit.DoubleTapTextView;
import com.pelmevex.app74590.wedgit.PagerSlidingTabStrip;
import com.pelmevex.app74590.wedgit.PaiViewPager;
import ru.noties.scrollable.ScrollableLayout;

/** The view bindings of PaiFragment (Butter Knife's output form). */
public class PaiFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first in unbind; its null is how a repeat unbind is
   * detected.
   */
  private PaiFragment target;

  /**
   * Lookups run in field order. The first missing or mistyped id throws IllegalStateException and
   * leaves every later field unset.
   */
  public PaiFragment_ViewBinding(PaiFragment target, View source) {
    this.target = target;

    // The quoted text only labels the field in the error message; the R.id decides which view is
    // found.
    target.slRoot = Utils.findRequiredViewAsType(source, R.id.slRoot, "field 'slRoot'", ScrollableLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.llHeaderContainer = Utils.findRequiredViewAsType(source, R.id.llHeaderContainer, "field 'llHeaderContainer'", LinearLayout.class);
    target.llHeader = Utils.findRequiredViewAsType(source, R.id.llHeader, "field 'llHeader'", LinearLayout.class);
    // The id's spelling (tablayout) differs from the field name, so renaming the layout id means
    // editing it here; the field name does not follow.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", PagerSlidingTabStrip.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", PaiViewPager.class);
    target.imv_pai = Utils.findRequiredViewAsType(source, R.id.imv_pai, "field 'imv_pai'", SimpleDraweeView.class);
    target.sdv_icon_pai = Utils.findRequiredViewAsType(source, R.id.sdv_icon_pai, "field 'sdv_icon_pai'", SimpleDraweeView.class);
    // This is AppCompat's Toolbar, so the layout's toolbar must be that class or a subclass for
    // the check to pass.
    target.paifragment_tool_bar = Utils.findRequiredViewAsType(source, R.id.paifragment_tool_bar, "field 'paifragment_tool_bar'", Toolbar.class);
    target.tvPai = Utils.findRequiredViewAsType(source, R.id.tv_pai, "field 'tvPai'", DoubleTapTextView.class);
    target.llBlock = Utils.findRequiredViewAsType(source, R.id.llBlock, "field 'llBlock'", LinearLayout.class);
    target.rlBlockFriend = Utils.findRequiredViewAsType(source, R.id.rlBlockFriend, "field 'rlBlockFriend'", RelativeLayout.class);
    target.rlBlockTopic = Utils.findRequiredViewAsType(source, R.id.rlBlockTopic, "field 'rlBlockTopic'", RelativeLayout.class);
    target.rlBlockNearby = Utils.findRequiredViewAsType(source, R.id.rlBlockNearby, "field 'rlBlockNearby'", RelativeLayout.class);
    target.rlBlockTalent = Utils.findRequiredViewAsType(source, R.id.rlBlockTalent, "field 'rlBlockTalent'", RelativeLayout.class);
    target.rl_block_meet = Utils.findRequiredViewAsType(source, R.id.rl_block_meet, "field 'rl_block_meet'", RelativeLayout.class);
    target.imvRedPoint = Utils.findRequiredViewAsType(source, R.id.imv_red_point, "field 'imvRedPoint'", ImageView.class);
    // Typed as plain View, so any element type in the layout is accepted for this divider.
    target.dividerBlock = Utils.findRequiredViewAsType(source, R.id.divider_block, "field 'dividerBlock'", View.class);
    target.dividerRecommend = Utils.findRequiredViewAsType(source, R.id.divider_recommend, "field 'dividerRecommend'", View.class);
    target.rlAd = Utils.findRequiredViewAsType(source, R.id.rlAd, "field 'rlAd'", RelativeLayout.class);
    // Custom widgets from the wedgit package must be that class or a subclass in the layout, or
    // the type check throws.
    target.cycleViewPager = Utils.findRequiredViewAsType(source, R.id.cycleViewPager, "field 'cycleViewPager'", CyclePaiViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);
    target.llRecommendTopic = Utils.findRequiredViewAsType(source, R.id.llRecommendTopic, "field 'llRecommendTopic'", LinearLayout.class);
    target.rlRecommendTopicTop = Utils.findRequiredViewAsType(source, R.id.rlRecommendTopicTop, "field 'rlRecommendTopicTop'", RelativeLayout.class);
    target.rvTopic = Utils.findRequiredViewAsType(source, R.id.rvTopic, "field 'rvTopic'", RecyclerView.class);
    target.llRecommendHot = Utils.findRequiredViewAsType(source, R.id.llRecommendHot, "field 'llRecommendHot'", LinearLayout.class);
    target.rlDayHotTop = Utils.findRequiredViewAsType(source, R.id.rlDayHotTop, "field 'rlDayHotTop'", RelativeLayout.class);
    // Another id whose style differs from its field: rv_hot for rvHot.
    target.rvHot = Utils.findRequiredViewAsType(source, R.id.rv_hot, "field 'rvHot'", RecyclerView.class);
    target.tabHold = Utils.findRequiredViewAsType(source, R.id.tab_hold, "field 'tabHold'", View.class);
    target.dividerTab = Utils.findRequiredViewAsType(source, R.id.divider_tab, "field 'dividerTab'", View.class);
    target.rlUpload = Utils.findRequiredViewAsType(source, R.id.rl_upload, "field 'rlUpload'", RelativeLayout.class);
    target.tvUploadSize = Utils.findRequiredViewAsType(source, R.id.tv_upload_size, "field 'tvUploadSize'", TextView.class);
  }

  @Override
  public void unbind() {
    PaiFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each view reference lets the destroyed view tree be collected while the fragment
    // lives on. The order mirrors the constructor, with one line per bound field.
    target.slRoot = null;
    target.swipeRefreshLayout = null;
    target.llHeaderContainer = null;
    target.llHeader = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.imv_pai = null;
    target.sdv_icon_pai = null;
    target.paifragment_tool_bar = null;
    target.tvPai = null;
    target.llBlock = null;
    target.rlBlockFriend = null;
    target.rlBlockTopic = null;
    target.rlBlockNearby = null;
    target.rlBlockTalent = null;
    target.rl_block_meet = null;
    target.imvRedPoint = null;
    target.dividerBlock = null;
    target.dividerRecommend = null;
    target.rlAd = null;
    target.cycleViewPager = null;
    target.indicator = null;
    target.llRecommendTopic = null;
    target.rlRecommendTopicTop = null;
    target.rvTopic = null;
    target.llRecommendHot = null;
    target.rlDayHotTop = null;
    target.rvHot = null;
    target.tabHold = null;
    target.dividerTab = null;
    target.rlUpload = null;
    // tvUploadSize is the last of the 32. A field added to the constructor needs its own null line
    // here too.
    target.tvUploadSize = null;
  }
}
