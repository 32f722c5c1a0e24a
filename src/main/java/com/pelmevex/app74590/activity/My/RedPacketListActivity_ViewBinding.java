/*
 * Binds six views that RedPacketListActivity keeps in fields, looking each one up by id under a
 * root view, and clears them again on unbind. No click listeners are set here; the activity
 * attaches its own. unbind may succeed only once, and the target field serves as the marker that
 * bindings were already cleared.
 */
package com.pelmevex.app74590.activity.My;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app74590.R;
import com.pelmevex.app74590.wedgit.PagerSlidingTabStrip;
import com.qianfanyun.qfui.rlayout.RTextView;

public class RedPacketListActivity_ViewBinding implements Unbinder {
  public RedPacketListActivity target;

  @UiThread
  public RedPacketListActivity_ViewBinding(RedPacketListActivity target) {
    // The decor view is the lookup root, so all six ids must be found within the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedPacketListActivity_ViewBinding(RedPacketListActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not of the requested class; the quoted field name
    // appears in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvTitle'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", PagerSlidingTabStrip.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
    target.rl_tip = Utils.findRequiredViewAsType(source, R.id.rl_tip, "field 'rl_tip'", RelativeLayout.class);
    target.tv_button = Utils.findRequiredViewAsType(source, R.id.tv_button, "field 'tv_button'", RTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedPacketListActivity target = this.target;
    // A repeated unbind fails here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvTitle = null;
    target.tabLayout = null;
    target.vpContent = null;
    target.rl_tip = null;
    target.tv_button = null;
  }
}
