/*
 * Connects ThirdLoginBindPhoneActivity's fields to the views of its layout and routes clicks on
 * seven views to the activity's single onClick(View). The constructor searches the source tree
 * once per id, casts each view to its field's type and keeps each clicked view in its own view_*
 * field. unbind() then nulls the activity's fields and removes those listeners. Binding needs the
 * layout already set, and unbind() can run only once.
 */
package com.pelmevex.app74590.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
 * Butter Knife binding of ThirdLoginBindPhoneActivity: fills its bound view fields and routes its @OnClick views to onClick.
 */
public class ThirdLoginBindPhoneActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind(); a second unbind() sees this and throws.
     */
    private ThirdLoginBindPhoneActivity target;

    /**
     * The clicked views, kept so unbind() can detach their listeners; unlike in
     * RegistUserInfoActivity's binding, rl_finish here is also an activity field (rlFinish).
     */
    private View view_rl_finish;
    private View view_btn_next;
    private View view_tv_bind_account;
    private View view_tv_get_message;
    private View view_tv_service;
    private View view_tv_privacy;
    private View view_iv_select_privacy_login;

    @UiThread
    public ThirdLoginBindPhoneActivity_ViewBinding(ThirdLoginBindPhoneActivity target) {
        // Searches from the window's decor view, so the content view must be set before this
        // binding is created.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ThirdLoginBindPhoneActivity_ViewBinding(final ThirdLoginBindPhoneActivity target, View source) {
        this.target = target;
        View view;
        // Each required lookup throws IllegalStateException naming the field if the id is missing
        // or the view is of another class, so the whole binding fails at construction instead of
        // leaving a null field.
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etChecksms = Utils.findRequiredViewAsType(source, R.id.et_check_sms, "field 'etChecksms'", EditText.class);
        target.v_phone_divider = Utils.findRequiredViewAsType(source, R.id.v_phone_divider, "field 'v_phone_divider'", View.class);
        target.v_check_divider = Utils.findRequiredViewAsType(source, R.id.v_check_divider, "field 'v_check_divider'", View.class);
        target.v_sms_divider = Utils.findRequiredViewAsType(source, R.id.v_sms_divider, "field 'v_sms_divider'", View.class);
        // A clickable view is found once as a plain View, cast for its field and kept untyped for
        // its listener; the description names both the field and onClick for the error message.
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
        target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", VariableStateButton.class);
        view_btn_next = view;
        // Every listener forwards to the same onClick, so the activity must dispatch on p0's id;
        // the debouncing base class drops a repeat click that comes before the previous one has
        // been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_service, "field 'tvService' and method 'onClick'");
        target.tvService = Utils.castView(view, R.id.tv_service, "field 'tvService'", TextView.class);
        view_tv_service = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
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
        // tvRead is bound only as a field and gets no click listener.
        target.tvRead = Utils.findRequiredViewAsType(source, R.id.tv_read, "field 'tvRead'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_get_message, "field 'tvGetMessage' and method 'onClick'");
        target.tvGetMessage = Utils.castView(view, R.id.tv_get_message, "field 'tvGetMessage'", TextView.class);
        view_tv_get_message = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_bind_account, "field 'tvBindAccount' and method 'onClick'");
        target.tvBindAccount = Utils.castView(view, R.id.tv_bind_account, "field 'tvBindAccount'", TextView.class);
        view_tv_bind_account = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.imv_check = Utils.findRequiredViewAsType(source, R.id.imv_check, "field 'imv_check'", ImageView.class);
        target.etCheck = Utils.findRequiredViewAsType(source, R.id.et_check, "field 'etCheck'", EditText.class);
        target.rl_check = Utils.findRequiredViewAsType(source, R.id.rl_check, "field 'rl_check'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_finish, "field 'rlFinish' and method 'onClick'");
        target.rlFinish = Utils.castView(view, R.id.rl_finish, "field 'rlFinish'", RelativeLayout.class);
        view_rl_finish = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.warningView = Utils.findRequiredViewAsType(source, R.id.warningview, "field 'warningView'", WarningView.class);
        target.tvSmsCode = Utils.findRequiredViewAsType(source, R.id.tv_sms_code, "field 'tvSmsCode'", TextView.class);
        target.rlCountry = Utils.findRequiredViewAsType(source, R.id.rl_country, "field 'rlCountry'", RelativeLayout.class);
        target.tvCountryName = Utils.findRequiredViewAsType(source, R.id.tv_country_name, "field 'tvCountryName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.countryDivider = Utils.findRequiredViewAsType(source, R.id.country_divider, "field 'countryDivider'", View.class);
        // The id is iv_select_privacy_login while the field is iv_privacy, so the layout must
        // carry that id for binding to succeed.
        view = Utils.findRequiredView(source, R.id.iv_select_privacy_login, "field 'iv_privacy' and method 'onClick'");
        target.iv_privacy = Utils.castView(view, R.id.iv_select_privacy_login, "field 'iv_privacy'", ImageView.class);
        view_iv_select_privacy_login = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read and then nulled before anything is cleared, so a repeat call throws
        // IllegalStateException rather than touching the activity again.
        ThirdLoginBindPhoneActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // From here on the activity's view fields are null, so code that runs later, such as a
        // network callback, must check them before use.
        target.etPhone = null;
        target.etChecksms = null;
        target.v_phone_divider = null;
        target.v_check_divider = null;
        target.v_sms_divider = null;
        target.btnNext = null;
        target.tvService = null;
        target.tvPrivacy = null;
        target.tvRead = null;
        target.tvGetMessage = null;
        target.tvBindAccount = null;
        target.imv_check = null;
        target.etCheck = null;
        target.rl_check = null;
        target.rlFinish = null;
        target.warningView = null;
        target.tvSmsCode = null;
        target.rlCountry = null;
        target.tvCountryName = null;
        target.tvPhone = null;
        target.countryDivider = null;
        target.iv_privacy = null;
        target.tv_tip = null;

        // Listeners are removed so that views outliving the binding stop referring to the
        // activity; every view_* field is set, because a constructor that got past all its lookups
        // assigned each one.
        view_rl_finish.setOnClickListener(null);
        view_rl_finish = null;
        view_btn_next.setOnClickListener(null);
        view_btn_next = null;
        view_tv_bind_account.setOnClickListener(null);
        view_tv_bind_account = null;
        view_tv_get_message.setOnClickListener(null);
        view_tv_get_message = null;
        view_tv_service.setOnClickListener(null);
        view_tv_service = null;
        view_tv_privacy.setOnClickListener(null);
        view_tv_privacy = null;
        view_iv_select_privacy_login.setOnClickListener(null);
        view_iv_select_privacy_login = null;
    }
}
