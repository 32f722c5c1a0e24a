/*
 * Connects LoginSmsActivity's view fields to its layout and sends three of its views' clicks to
 * its onClick. The constructor finds each view by id inside the root view and checks it against
 * the field's type, so a layout without one of these ids or with a different view class fails
 * right there with the field named. The privacy, service and privacy-select views also get
 * debounced listeners, and those views are kept here as well. unbind reverses all of this: it
 * nulls every field on the activity, then removes the listeners through the saved views, and it
 * may be called only once.
 */
package com.pelmevex.app74590.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.pelmevex.app74590.R;
import com.pelmevex.app74590.wedgit.WarningView;
import com.qianfanyun.base.wedgit.button.VariableStateButton;

/**
 * Butter Knife binding of LoginSmsActivity: fills its bound view fields and routes its @OnClick views to onClick.
 */
public class LoginSmsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null means the bindings are already cleared.
     */
    private LoginSmsActivity target;

    /**
     * These references let unbind detach the listeners after the activity's own fields are nulled.
     */
    private View view_tv_service;
    private View view_tv_privacy;
    private View view_iv_select_privacy_login;

    /**
     * Uses the window's decor view as the root, so the activity's content view must already be set
     * when this runs.
     */
    @UiThread
    public LoginSmsActivity_ViewBinding(LoginSmsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginSmsActivity_ViewBinding(final LoginSmsActivity target, View source) {
        this.target = target;
        View view;
        // Each lookup throws IllegalStateException, naming the quoted field, if the id is missing
        // from the root or the view is not the given class.
        target.registTv = Utils.findRequiredViewAsType(source, R.id.tv_regist_login, "field 'registTv'", TextView.class);
        target.givBg = Utils.findRequiredViewAsType(source, R.id.giv_bg, "field 'givBg'", ImageView.class);
        target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
        target.et_check = Utils.findRequiredViewAsType(source, R.id.et_check, "field 'et_check'", EditText.class);
        target.et_check_sms = Utils.findRequiredViewAsType(source, R.id.et_check_sms, "field 'et_check_sms'", EditText.class);
        target.imv_check = Utils.findRequiredViewAsType(source, R.id.imv_check, "field 'imv_check'", ImageView.class);
        target.btn_login = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btn_login'", VariableStateButton.class);
        target.tv_country = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'tv_country'", TextView.class);
        target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
        target.rl_country = Utils.findRequiredViewAsType(source, R.id.rl_country, "field 'rl_country'", RelativeLayout.class);
        target.rl_finish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
        target.tv_regist = Utils.findRequiredViewAsType(source, R.id.tv_regist, "field 'tv_regist'", TextView.class);
        target.tv_forget = Utils.findRequiredViewAsType(source, R.id.tv_forget, "field 'tv_forget'", TextView.class);
        target.rlCheckSms = Utils.findRequiredViewAsType(source, R.id.rl_check_sms, "field 'rlCheckSms'", RelativeLayout.class);
        target.tv_password_login = Utils.findRequiredViewAsType(source, R.id.tv_password_login, "field 'tv_password_login'", TextView.class);
        target.rl_check = Utils.findRequiredViewAsType(source, R.id.rl_check, "field 'rl_check'", RelativeLayout.class);
        target.warningView = Utils.findRequiredViewAsType(source, R.id.warningview, "field 'warningView'", WarningView.class);
        target.tv_get_message = Utils.findRequiredViewAsType(source, R.id.tv_get_message, "field 'tv_get_message'", TextView.class);
        target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvDescPrivacy = Utils.findRequiredViewAsType(source, R.id.tv_des_privacy, "field 'tvDescPrivacy'", TextView.class);
        // The view is looked up once and used both as the field and as the listener host, so the
        // description names both the field and the method.
        view = Utils.findRequiredView(source, R.id.tv_service, "field 'tvService' and method 'onClick'");
        target.tvService = Utils.castView(view, R.id.tv_service, "field 'tvService'", TextView.class);
        view_tv_service = view;
        // Butter Knife's debouncing lets through only one click per frame across all such
        // listeners, so a second tap in the same frame is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three views call the same onClick, which must tell them apart by the view
                // passed in.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_privacy, "field 'tvPrivacy' and method 'onClick'");
        target.tvPrivacy = Utils.castView(view, R.id.tv_privacy, "field 'tvPrivacy'", TextView.class);
        view_tv_privacy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The layout id iv_select_privacy_login fills the field iv_privacy.
        view = Utils.findRequiredView(source, R.id.iv_select_privacy_login, "field 'iv_privacy' and method 'onClick'");
        target.iv_privacy = Utils.castView(view, R.id.iv_select_privacy_login, "field 'iv_privacy'", ImageView.class);
        view_iv_select_privacy_login = view;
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
        // A local copy lets the field be cleared first, so a second call hits the check below.
        LoginSmsActivity target = this.target;
        // Calling unbind twice throws instead of failing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the activity no longer holds any bound view.
        target.registTv = null;
        target.givBg = null;
        target.et_phone = null;
        target.et_check = null;
        target.et_check_sms = null;
        target.imv_check = null;
        target.btn_login = null;
        target.tv_country = null;
        target.tv_phone = null;
        target.rl_country = null;
        target.rl_finish = null;
        target.tv_regist = null;
        target.tv_forget = null;
        target.rlCheckSms = null;
        target.tv_password_login = null;
        target.rl_check = null;
        target.warningView = null;
        target.tv_get_message = null;
        target.llPhone = null;
        target.tvTitle = null;
        target.tvDescPrivacy = null;
        target.tvService = null;
        target.tvPrivacy = null;
        target.iv_privacy = null;

        // The saved views are used here because the matching activity fields are already null.
        view_tv_service.setOnClickListener(null);
        view_tv_service = null;
        view_tv_privacy.setOnClickListener(null);
        view_tv_privacy = null;
        view_iv_select_privacy_login.setOnClickListener(null);
        view_iv_select_privacy_login = null;
    }
}
