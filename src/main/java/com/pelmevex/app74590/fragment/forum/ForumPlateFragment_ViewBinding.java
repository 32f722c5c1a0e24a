/*
 * Binds ForumPlateFragment's view fields from a root view in a single constructor call, and clears
 * them again in unbind. Each of the seventeen fields is looked up with
 * Utils.findRequiredViewAsType. That call fails at once, quoting the field name, if the id is
 * missing from the view or the view has another class. unbind nulls the same fields and the stored
 * target, so each binding can be unbound only once.
 */
package com.pelmevex.app74590.fragment.forum;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.pelmevex.app74590.R;
import com.pelmevex.app74590.wedgit.AlphaMaskLayout;
import com.pelmevex.app74590.wedgit.NoHScrollFixedViewPager;
import com.pelmevex.app74590.wedgit.PagerSlidingTabStrip;
import com.pelmevex.app74590.wedgit.QFSwipeRefreshLayout;
import com.qianfanyun.base.wedgit.MainTabBar.MainTabBar;
import com.qianfanyun.base.wedgit.doubleclick.DoubleTapRelativeLayout;

/**
 * Butter Knife binding of ForumPlateFragment: fills its @BindView fields from fragment_forum_plate.
 */
public class ForumPlateFragment_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind knows which fragment to clear. Null means unbind has already run.
   */
  private ForumPlateFragment target;

  @UiThread
  public ForumPlateFragment_ViewBinding(ForumPlateFragment target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when the id is absent or the view has
    // another class.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", PagerSlidingTabStrip.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", NoHScrollFixedViewPager.class);
    target.rl_finish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
    target.iv_publish = Utils.findRequiredViewAsType(source, R.id.iv_publish, "field 'iv_publish'", FloatingActionButton.class);
    target.rl_toolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rl_toolbar'", DoubleTapRelativeLayout.class);
    target.srf_refresh = Utils.findRequiredViewAsType(source, R.id.srf_refresh, "field 'srf_refresh'", QFSwipeRefreshLayout.class);
    target.tv_forum_name = Utils.findRequiredViewAsType(source, R.id.tv_forum_name, "field 'tv_forum_name'", TextView.class);
    target.imv_filter = Utils.findRequiredViewAsType(source, R.id.imv_filter, "field 'imv_filter'", ImageView.class);
    target.iv_forward = Utils.findRequiredViewAsType(source, R.id.iv_forward, "field 'iv_forward'", ImageView.class);
    target.aml_layout = Utils.findRequiredViewAsType(source, R.id.aml_layout, "field 'aml_layout'", AlphaMaskLayout.class);
    // The field and the id differ here: flAd is bound from fl_ad, and the error message quotes the
    // field name.
    target.flAd = Utils.findRequiredViewAsType(source, R.id.fl_ad, "field 'flAd'", FrameLayout.class);
    // barLayout is bound from the view with id appBar.
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'barLayout'", AppBarLayout.class);
    target.rv_content = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rv_content'", RecyclerView.class);
    target.icon_share = Utils.findRequiredViewAsType(source, R.id.icon_share, "field 'icon_share'", LinearLayout.class);
    // imvSearch is bound from imv_search.
    target.imvSearch = Utils.findRequiredViewAsType(source, R.id.imv_search, "field 'imvSearch'", ImageView.class);
    target.mainTabBar = Utils.findRequiredViewAsType(source, R.id.mainTabBar, "field 'mainTabBar'", MainTabBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForumPlateFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the check above catches any later call.
    this.target = null;

    // Dropping these references keeps the fragment from holding its views after they are gone.
    target.toolbar = null;
    target.tabLayout = null;
    target.viewpager = null;
    target.rl_finish = null;
    target.iv_publish = null;
    target.rl_toolbar = null;
    target.srf_refresh = null;
    target.tv_forum_name = null;
    target.imv_filter = null;
    target.iv_forward = null;
    target.aml_layout = null;
    target.flAd = null;
    target.barLayout = null;
    target.rv_content = null;
    target.icon_share = null;
    target.imvSearch = null;
    target.mainTabBar = null;
  }
}
