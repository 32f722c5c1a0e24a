/*
 * Connects NewForumPublishActivity to its layout. The constructor looks up each required view
 * under the source view and stores it in the activity's field. It also gives thirteen views a
 * click listener, and each listener forwards the tapped view to the activity's onViewClicked.
 * unbind reverses all of this in one pass: it nulls the activity's fields and this object's own
 * view references. It may run only once per binding. Bind only after the activity's content view
 * is set, because every lookup is required and throws when an id is missing.
 */
package com.pelmevex.app74590.newforum.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.pelmevex.app74590.R;
import com.pelmevex.app74590.newforum.widget.ExpressionView;

/**
 * Butter Knife binding of NewForumPublishActivity: fills its bound view fields and routes its @OnClick views to onViewClicked.
 */
public class NewForumPublishActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; it is set to null by unbind, and that null is how a second unbind is
     * detected.
     */
    private NewForumPublishActivity target;
    /**
     * Click views kept so that unbind can remove their listeners. All of them except tv_cancel are
     * the same view instances also stored in the activity's fields.
     */
    private View view_tv_cancel;
    private View view_publish_forum_title;
    private View view_tv_choose_watch_limit;
    private View view_iv_fengmian;
    private View view_iv_zaiyao;
    private View view_iv_huati;
    private View view_iv_at;
    private View view_iv_emoje;
    private View view_iv_yingyue;
    private View view_iv_dashang;
    private View view_tv_forum_preview;
    private View view_tv_choose_address;
    private View view_iv_delete_address;

    @UiThread
    public NewForumPublishActivity_ViewBinding(NewForumPublishActivity target) {
        // Uses the window's decor view as the root, so ids anywhere in the activity's window are
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewForumPublishActivity_ViewBinding(final NewForumPublishActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws an exception naming the field when the id is missing or
        // the view has another type. A layout edit that drops or retypes a view therefore fails
        // here, at bind time.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.publishForumTitle = Utils.findRequiredViewAsType(source, R.id.publish_forum_title, "field 'publishForumTitle'", TextView.class);
        target.tv_choose_address = Utils.findRequiredViewAsType(source, R.id.tv_choose_address, "field 'tv_choose_address'", TextView.class);
        target.iv_delete_address = Utils.findRequiredViewAsType(source, R.id.iv_delete_address, "field 'iv_delete_address'", ImageView.class);
        target.tv_choose_watch_limit = Utils.findRequiredViewAsType(source, R.id.tv_choose_watch_limit, "field 'tv_choose_watch_limit'", TextView.class);
        target.ivFengmian = Utils.findRequiredViewAsType(source, R.id.iv_fengmian, "field 'ivFengmian'", ImageView.class);
        target.ivZaiyao = Utils.findRequiredViewAsType(source, R.id.iv_zaiyao, "field 'ivZaiyao'", ImageView.class);
        target.ivHuati = Utils.findRequiredViewAsType(source, R.id.iv_huati, "field 'ivHuati'", ImageView.class);
        target.ivAt = Utils.findRequiredViewAsType(source, R.id.iv_at, "field 'ivAt'", ImageView.class);
        target.ivEmoje = Utils.findRequiredViewAsType(source, R.id.iv_emoje, "field 'ivEmoje'", ImageView.class);
        target.ivYingyue = Utils.findRequiredViewAsType(source, R.id.iv_yingyue, "field 'ivYingyue'", ImageView.class);
        target.ivDashang = Utils.findRequiredViewAsType(source, R.id.iv_dashang, "field 'ivDashang'", ImageView.class);
        // The view at this id must be an ExpressionView or a subclass of it, or the type check
        // throws.
        target.expression_view = Utils.findRequiredViewAsType(source, R.id.expression_view, "field 'expression_view'", ExpressionView.class);
        target.tv_forum_preview = Utils.findRequiredViewAsType(source, R.id.tv_forum_preview, "field 'tv_forum_preview'", TextView.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        target.activityPublish = Utils.findRequiredViewAsType(source, R.id.activity_publish, "field 'activityPublish'", RelativeLayout.class);
        target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
        // The description string is used only in the exception message when the view is missing.
        view_tv_cancel = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
        // DebouncingOnClickListener ignores a click that comes while an earlier one is still being
        // handled, so a quick double tap on cancel calls onViewClicked once.
        view_tv_cancel.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the tapped view itself, which is the same instance this binding found by
                // id.
                target.onViewClicked(p0);
            }
        });
        // The same view as target.publishForumTitle, bound here a second time as a click source.
        view_publish_forum_title = Utils.findRequiredView(source, R.id.publish_forum_title, "method 'onViewClicked'");
        view_publish_forum_title.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Also stored as target.tv_choose_watch_limit; taps go to the same handler as the other
        // views.
        view_tv_choose_watch_limit = Utils.findRequiredView(source, R.id.tv_choose_watch_limit, "method 'onViewClicked'");
        view_tv_choose_watch_limit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Each toolbar icon from here down to iv_dashang is both a field of the activity and a
        // click source for onViewClicked.
        view_iv_fengmian = Utils.findRequiredView(source, R.id.iv_fengmian, "method 'onViewClicked'");
        view_iv_fengmian.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view_iv_zaiyao = Utils.findRequiredView(source, R.id.iv_zaiyao, "method 'onViewClicked'");
        view_iv_zaiyao.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view_iv_huati = Utils.findRequiredView(source, R.id.iv_huati, "method 'onViewClicked'");
        view_iv_huati.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view_iv_at = Utils.findRequiredView(source, R.id.iv_at, "method 'onViewClicked'");
        view_iv_at.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view_iv_emoje = Utils.findRequiredView(source, R.id.iv_emoje, "method 'onViewClicked'");
        view_iv_emoje.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view_iv_yingyue = Utils.findRequiredView(source, R.id.iv_yingyue, "method 'onViewClicked'");
        view_iv_yingyue.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view_iv_dashang = Utils.findRequiredView(source, R.id.iv_dashang, "method 'onViewClicked'");
        view_iv_dashang.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The preview button, stored as target.tv_forum_preview as well.
        view_tv_forum_preview = Utils.findRequiredView(source, R.id.tv_forum_preview, "method 'onViewClicked'");
        view_tv_forum_preview.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The address text and its delete icon below both send their taps to onViewClicked as
        // well.
        view_tv_choose_address = Utils.findRequiredView(source, R.id.tv_choose_address, "method 'onViewClicked'");
        view_tv_choose_address.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view_iv_delete_address = Utils.findRequiredView(source, R.id.iv_delete_address, "method 'onViewClicked'");
        view_iv_delete_address.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NewForumPublishActivity target = this.target;
        // A second unbind throws here instead of clearing everything twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else, so any later unbind call fails the check above.
        this.target = null;
        // From here on, the activity's view fields read null, so code that touches them after
        // unbind must check for it.
        target.recyclerView = null;
        target.publishForumTitle = null;
        target.tv_choose_address = null;
        target.iv_delete_address = null;
        target.tv_choose_watch_limit = null;
        target.ivFengmian = null;
        target.ivZaiyao = null;
        target.ivHuati = null;
        target.ivAt = null;
        target.ivEmoje = null;
        target.ivYingyue = null;
        target.ivDashang = null;
        target.expression_view = null;
        target.tv_forum_preview = null;
        target.llBottom = null;
        target.activityPublish = null;
        target.rlTitleBar = null;
        // Each listener is removed before its reference is dropped, so a view that outlives the
        // binding no longer calls into the activity.
        view_tv_cancel.setOnClickListener(null);
        view_tv_cancel = null;
        view_publish_forum_title.setOnClickListener(null);
        view_publish_forum_title = null;
        view_tv_choose_watch_limit.setOnClickListener(null);
        view_tv_choose_watch_limit = null;
        view_iv_fengmian.setOnClickListener(null);
        view_iv_fengmian = null;
        view_iv_zaiyao.setOnClickListener(null);
        view_iv_zaiyao = null;
        view_iv_huati.setOnClickListener(null);
        view_iv_huati = null;
        view_iv_at.setOnClickListener(null);
        view_iv_at = null;
        view_iv_emoje.setOnClickListener(null);
        view_iv_emoje = null;
        view_iv_yingyue.setOnClickListener(null);
        view_iv_yingyue = null;
        view_iv_dashang.setOnClickListener(null);
        view_iv_dashang = null;
        view_tv_forum_preview.setOnClickListener(null);
        view_tv_forum_preview = null;
        view_tv_choose_address.setOnClickListener(null);
        view_tv_choose_address = null;
        view_iv_delete_address.setOnClickListener(null);
        // The last click view; after this every reference this binding held is gone.
        view_iv_delete_address = null;
    }
}
