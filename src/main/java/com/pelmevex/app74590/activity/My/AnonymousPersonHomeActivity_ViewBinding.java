/*
 * Binds the views of an AnonymousPersonHomeActivity: the one-argument constructor searches the
 * activity's window decor view, the two-argument one any given root. Each required view is found
 * by id, cast and stored on the activity. rl_finish and rl_share get debouncing click listeners
 * that call the activity's onClick, and rl_share is also stored as a field. unbind reverses all of
 * this once: it clears the target, nulls every field and detaches both listeners, and a second
 * call throws.
 */
package com.pelmevex.app74590.activity.My;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.pelmevex.app74590.R;
import com.pelmevex.app74590.wedgit.PagerSlidingTabStrip;
import com.qianfanyun.base.wedgit.myscrolllayout.ScrollableLayout;

/**
 * Butter Knife binding of AnonymousPersonHomeActivity: fills its bound view fields and routes its @OnClick views to onClick.
 */
public class AnonymousPersonHomeActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    private AnonymousPersonHomeActivity target;
    /**
     * Kept, along with view_rl_share, only so unbind can detach the click listeners.
     */
    private View view_rl_finish;
    private View view_rl_share;

    @UiThread
    public AnonymousPersonHomeActivity_ViewBinding(AnonymousPersonHomeActivity target) {
        // The decor view covers the whole window, so the activity's content views are found there
        // once its layout is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AnonymousPersonHomeActivity_ViewBinding(final AnonymousPersonHomeActivity target, View source) {
        // source must already contain every id below, since all are required.
        this.target = target;
        View view;
        // Throws IllegalStateException naming the field when an id is missing or its view has
        // another class.
        target.mPagerSlidingTabStrip = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mPagerSlidingTabStrip'", PagerSlidingTabStrip.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
        target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", LinearLayout.class);
        target.cl_root = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'cl_root'", RelativeLayout.class);
        // Bound with View.class, so any view class under this id is accepted.
        target.divider_bottom = Utils.findRequiredViewAsType(source, R.id.divider_bottom, "field 'divider_bottom'", View.class);
        target.icon_arrow_left = Utils.findRequiredViewAsType(source, R.id.icon_arrow_left, "field 'icon_arrow_left'", ImageView.class);
        target.icon_more = Utils.findRequiredViewAsType(source, R.id.icon_more, "field 'icon_more'", ImageView.class);
        target.scrollableLayout = Utils.findRequiredViewAsType(source, R.id.scrollableLayout, "field 'scrollableLayout'", ScrollableLayout.class);
        target.tv_title_bakname = Utils.findRequiredViewAsType(source, R.id.tv_title_bakname, "field 'tv_title_bakname'", TextView.class);
        target.tv_title_username = Utils.findRequiredViewAsType(source, R.id.tv_title_username, "field 'tv_title_username'", TextView.class);
        target.ll_blacklist = Utils.findRequiredViewAsType(source, R.id.ll_blacklist, "field 'll_blacklist'", LinearLayout.class);
        target.iv_black_msg = Utils.findRequiredViewAsType(source, R.id.iv_black_msg, "field 'iv_black_msg'", ImageView.class);
        target.tv_black_msg = Utils.findRequiredViewAsType(source, R.id.tv_black_msg, "field 'tv_black_msg'", TextView.class);
        // Field names differ from their ids here: ll_sayhi is view_active_company, and topSpace
        // below is space_company.
        target.ll_sayhi = Utils.findRequiredViewAsType(source, R.id.view_active_company, "field 'll_sayhi'", LinearLayout.class);
        target.rv_header = Utils.findRequiredViewAsType(source, R.id.rv_header, "field 'rv_header'", RecyclerView.class);
        target.topSpace = Utils.findRequiredViewAsType(source, R.id.space_company, "field 'topSpace'", View.class);
        target.flShopContainer = Utils.findRequiredViewAsType(source, R.id.fl_shop_container, "field 'flShopContainer'", FrameLayout.class);
        // rl_finish is only a click target; no field on the activity receives it.
        view = Utils.findRequiredView(source, R.id.rl_finish, "method 'onClick'");
        view_rl_finish = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // rl_share is looked up once, then used both as a field and as a click target.
        view = Utils.findRequiredView(source, R.id.rl_share, "field 'rl_share' and method 'onClick'");
        // castView checks that the view is a RelativeLayout before storing it in the field.
        target.rl_share = Utils.castView(view, R.id.rl_share, "field 'rl_share'", RelativeLayout.class);
        view_rl_share = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AnonymousPersonHomeActivity target = this.target;
        // A second call throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPagerSlidingTabStrip = null;
        target.mViewPager = null;
        // Nulled together with the other fields, though the constructor set it last.
        target.rl_share = null;
        target.rl_title = null;
        target.cl_root = null;
        target.divider_bottom = null;
        target.icon_arrow_left = null;
        target.icon_more = null;
        target.scrollableLayout = null;
        target.tv_title_bakname = null;
        target.tv_title_username = null;
        target.ll_blacklist = null;
        target.iv_black_msg = null;
        target.tv_black_msg = null;
        target.ll_sayhi = null;
        target.rv_header = null;
        target.topSpace = null;
        target.flShopContainer = null;
        // Detaching the listeners drops the anonymous listeners, which hold the activity, from the
        // views.
        view_rl_finish.setOnClickListener(null);
        view_rl_finish = null;
        view_rl_share.setOnClickListener(null);
        view_rl_share = null;
    }
}
