/*
 * Connects PersonHomeActivity's fields to views in a layout and forwards taps on six views to its
 * onClick. The one-argument constructor looks views up in the window's decor view, so the content
 * view must already be set; the two-argument one takes any root. Each required lookup throws if
 * the id is missing or has the wrong type. unbind may run once: it nulls every bound field and
 * detaches the six listeners, using views kept in its own fields.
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
import com.qianfanyun.base.wedgit.button.VariableStateButton;
import com.qianfanyun.base.wedgit.myscrolllayout.ScrollableLayout;
import com.qianfanyun.qfui.rlayout.RImageView;
import com.qianfanyun.qfui.tablelayout.QFSlidingTabLayout;

/**
 * Butter Knife binding of PersonHomeActivity: fills its bound view fields and routes its @OnClick views to onClick.
 */
public class PersonHomeActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind. A non-null value is what lets unbind run, so a second call throws.
     */
    private PersonHomeActivity target;
    /**
     * rl_finish has no target field, so this reference is the only way unbind can reach it to
     * remove its listener.
     */
    private View view_rl_finish;
    /**
     * Kept apart from target.rl_share because unbind nulls the target fields before it clears the
     * listeners.
     */
    private View view_rl_share;
    private View view_bt_care_top;
    private View view_iv_active_company;
    private View view_iv_gift_company;
    private View view_iv_sayhi_company;

    @UiThread
    public PersonHomeActivity_ViewBinding(PersonHomeActivity target) {
        // Uses the decor view as the root, so every id must already be in the activity's inflated
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PersonHomeActivity_ViewBinding(final PersonHomeActivity target, View source) {
        this.target = target;
        View view;
        // The quoted text names the field, and it appears in the exception thrown when the id is
        // absent or the view is not the given class.
        target.cl_root = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'cl_root'", RelativeLayout.class);
        target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", LinearLayout.class);
        target.icon_arrow_left = Utils.findRequiredViewAsType(source, R.id.icon_arrow_left, "field 'icon_arrow_left'", ImageView.class);
        target.icon_more = Utils.findRequiredViewAsType(source, R.id.icon_more, "field 'icon_more'", ImageView.class);
        target.scrollableLayout = Utils.findRequiredViewAsType(source, R.id.scrollableLayout, "field 'scrollableLayout'", ScrollableLayout.class);
        target.rv_header = Utils.findRequiredViewAsType(source, R.id.rv_header, "field 'rv_header'", RecyclerView.class);
        // Field name and id differ here: activeView binds view_active_company.
        target.activeView = Utils.findRequiredViewAsType(source, R.id.view_active_company, "field 'activeView'", LinearLayout.class);
        target.mPagerSlidingTabStrip = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mPagerSlidingTabStrip'", QFSlidingTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
        target.ll_blacklist = Utils.findRequiredViewAsType(source, R.id.ll_blacklist, "field 'll_blacklist'", LinearLayout.class);
        target.iv_black_msg = Utils.findRequiredViewAsType(source, R.id.iv_black_msg, "field 'iv_black_msg'", ImageView.class);
        target.tv_black_msg = Utils.findRequiredViewAsType(source, R.id.tv_black_msg, "field 'tv_black_msg'", TextView.class);
        target.tv_title_username = Utils.findRequiredViewAsType(source, R.id.tv_title_username, "field 'tv_title_username'", TextView.class);
        target.tv_title_bakname = Utils.findRequiredViewAsType(source, R.id.tv_title_bakname, "field 'tv_title_bakname'", TextView.class);
        target.divider_bottom = Utils.findRequiredViewAsType(source, R.id.divider_bottom, "field 'divider_bottom'", View.class);
        // ivTopAvatar binds iv_avatar, and topSpace binds space_company.
        target.ivTopAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivTopAvatar'", ImageView.class);
        target.flShopContainer = Utils.findRequiredViewAsType(source, R.id.fl_shop_container, "field 'flShopContainer'", FrameLayout.class);
        target.topSpace = Utils.findRequiredViewAsType(source, R.id.space_company, "field 'topSpace'", View.class);
        // The description names only the method: rl_finish is clickable but not kept on the
        // activity.
        view = Utils.findRequiredView(source, R.id.rl_finish, "method 'onClick'");
        view_rl_finish = view;
        // The debouncing listener ignores a tap that follows a handled one too quickly, so a quick
        // double tap runs onClick once. All six views pass the tapped view, so onClick can switch
        // on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_share, "field 'rl_share' and method 'onClick'");
        // castView checks the type of the view already found, because that view serves as both a
        // field and a click source.
        target.rl_share = Utils.castView(view, R.id.rl_share, "field 'rl_share'", RelativeLayout.class);
        view_rl_share = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_care_top, "field 'btTopFollow' and method 'onClick'");
        target.btTopFollow = Utils.castView(view, R.id.bt_care_top, "field 'btTopFollow'", VariableStateButton.class);
        view_bt_care_top = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // ivActive, ivGift and ivSayhi, like rl_share and btTopFollow, are both bound fields and
        // onClick sources.
        view = Utils.findRequiredView(source, R.id.iv_active_company, "field 'ivActive' and method 'onClick'");
        target.ivActive = Utils.castView(view, R.id.iv_active_company, "field 'ivActive'", RImageView.class);
        view_iv_active_company = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_gift_company, "field 'ivGift' and method 'onClick'");
        target.ivGift = Utils.castView(view, R.id.iv_gift_company, "field 'ivGift'", RImageView.class);
        view_iv_gift_company = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_sayhi_company, "field 'ivSayhi' and method 'onClick'");
        target.ivSayhi = Utils.castView(view, R.id.iv_sayhi_company, "field 'ivSayhi'", RImageView.class);
        view_iv_sayhi_company = view;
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
        PersonHomeActivity target = this.target;
        // A second unbind fails fast instead of working on already cleared state.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields makes the activity drop its view references after unbind.
        target.cl_root = null;
        target.rl_title = null;
        target.icon_arrow_left = null;
        target.icon_more = null;
        target.scrollableLayout = null;
        target.rv_header = null;
        target.activeView = null;
        target.mPagerSlidingTabStrip = null;
        target.mViewPager = null;
        target.ll_blacklist = null;
        target.iv_black_msg = null;
        target.tv_black_msg = null;
        target.ivActive = null;
        target.ivGift = null;
        target.ivSayhi = null;
        target.tv_title_username = null;
        target.tv_title_bakname = null;
        target.rl_share = null;
        target.btTopFollow = null;
        target.divider_bottom = null;
        target.ivTopAvatar = null;
        target.flShopContainer = null;
        target.topSpace = null;
        // Listeners are removed through the stored views, because the target fields were just
        // nulled and rl_finish never had one.
        view_rl_finish.setOnClickListener(null);
        view_rl_finish = null;
        view_rl_share.setOnClickListener(null);
        view_rl_share = null;
        view_bt_care_top.setOnClickListener(null);
        view_bt_care_top = null;
        view_iv_active_company.setOnClickListener(null);
        view_iv_active_company = null;
        view_iv_gift_company.setOnClickListener(null);
        view_iv_gift_company = null;
        view_iv_sayhi_company.setOnClickListener(null);
        view_iv_sayhi_company = null;
    }
}
