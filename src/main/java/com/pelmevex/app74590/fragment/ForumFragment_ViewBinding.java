/*
 * Binds each view field of ForumFragment to the view with the matching id in the given root.
 * findRequiredViewAsType fails when a view is missing or has the wrong type, and names the field
 * in its message. unbind sets every bound field back to null and drops the target. A second unbind
 * throws, so each binding instance can be cleared only once.
 */
package com.pelmevex.app74590.fragment;

import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app74590.R;
import com.pelmevex.app74590.wedgit.CircleIndicator;
import com.pelmevex.app74590.wedgit.DoubleTapRelativeLayout;
import com.pelmevex.app74590.wedgit.PagerSlidingTabStrip;
import com.pelmevex.app74590.wedgit.PaiViewPager;
import com.pelmevex.app74590.wedgit.QFSwipeRefreshLayout;
import com.pelmevex.app74590.wedgit.QfRelativeLayout;
import com.pelmevex.app74590.wedgit.WrapContentHeightViewPager;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.autolayout.AutoLinearLayout;

import ru.noties.scrollable.ScrollableLayout;

public class ForumFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as already cleared.
   */
  private ForumFragment target;

  /**
   * All fields are filled at construction, so they can be used as soon as this returns and stay
   * set until unbind.
   */
  public ForumFragment_ViewBinding(ForumFragment target, View source) {
    this.target = target;

    // The description string is used only in the error raised when the id is missing or the view
    // has another type.
    target.tool_bar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'tool_bar'", Toolbar.class);
    target.sdv_icon = Utils.findRequiredViewAsType(source, R.id.sdv_icon, "field 'sdv_icon'", SimpleDraweeView.class);
    target.imv_publish = Utils.findRequiredViewAsType(source, R.id.imv_publish, "field 'imv_publish'", SimpleDraweeView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swipeRefreshLayout'", QFSwipeRefreshLayout.class);
    target.rl_search_forum = Utils.findRequiredViewAsType(source, R.id.rl_search_forum, "field 'rl_search_forum'", RelativeLayout.class);
    target.rl_content = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rl_content'", QfRelativeLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", WrapContentHeightViewPager.class);
    target.circleIndicator = Utils.findRequiredViewAsType(source, R.id.circleIndicator, "field 'circleIndicator'", CircleIndicator.class);
    target.vp_content = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vp_content'", PaiViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", PagerSlidingTabStrip.class);
    target.sl_root = Utils.findRequiredViewAsType(source, R.id.sl_root, "field 'sl_root'", ScrollableLayout.class);
    target.ll_header = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'll_header'", AutoLinearLayout.class);
    target.rl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", DoubleTapRelativeLayout.class);
  }

  @Override
  public void unbind() {
    ForumFragment target = this.target;
    // Guards against a double unbind, which would otherwise clear fields of a fragment that may
    // have been bound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so the guard above fires on any later
    // call.
    this.target = null;

    // Setting each field to null drops this fragment's references to the views.
    target.tool_bar = null;
    target.sdv_icon = null;
    target.imv_publish = null;
    target.swipeRefreshLayout = null;
    target.rl_search_forum = null;
    target.rl_content = null;
    target.viewPager = null;
    target.circleIndicator = null;
    target.vp_content = null;
    target.tabLayout = null;
    target.sl_root = null;
    target.ll_header = null;
    target.rl_top = null;
  }
}
