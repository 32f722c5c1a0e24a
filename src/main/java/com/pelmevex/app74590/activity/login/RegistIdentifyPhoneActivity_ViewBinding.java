/*
 * Connects RegistIdentifyPhoneActivity's view fields to its layout and sends six views' clicks to
 * its onClick. The constructor looks up each view by id in the root view, checking its type, and a
 * missing or mismatched view fails right away with the field named. The next button, country row,
 * privacy checkbox, privacy and service links, and the finish row get debounced listeners; the
 * finish row has a listener but no field. The clickable views are kept here so that unbind, after
 * nulling every activity field, can detach their listeners. unbind may run only once.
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
 * Butter Knife binding of RegistIdentifyPhoneActivity: fills its bound view fields and routes its @OnClick views to onClick.
 */
public class RegistIdentifyPhoneActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards, which makes a second unbind throw.
     */
    private RegistIdentifyPhoneActivity target;

    /**
     * Six views get listeners; these references are the only way unbind reaches them, and for
     * rl_finish the only reference at all.
     */
    private View view_iv_isselect_privacy_register;
    private View view_next;
    private View view_rl_finish;
    private View view_rl_select_country;
    private View view_tv_privacy;
    private View view_tv_service;

    /**
     * The decor view is the root, so the activity's layout must be set before binding.
     */
    @UiThread
    public RegistIdentifyPhoneActivity_ViewBinding(RegistIdentifyPhoneActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegistIdentifyPhoneActivity_ViewBinding(final RegistIdentifyPhoneActivity target, View source) {
        this.target = target;
        View view;
        // Each lookup throws IllegalStateException naming the field when the id is absent or the
        // view has another class.
        target.mPhoneEditText = Utils.findRequiredViewAsType(source, R.id.et_national_phone, "field 'mPhoneEditText'", EditText.class);
        target.mWarningView = Utils.findRequiredViewAsType(source, R.id.warningview, "field 'mWarningView'", WarningView.class);
        // The same view serves as the field and as the listener host, so it is found once and then
        // cast.
        view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onClick'");
        target.next = Utils.castView(view, R.id.next, "field 'next'", VariableStateButton.class);
        view_next = view;
        // Debounced: across all such listeners only one click per frame gets through, so a quick
        // double tap on next does not submit twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rl_check = Utils.findRequiredViewAsType(source, R.id.rl_check, "field 'rl_check'", RelativeLayout.class);
        target.imv_check = Utils.findRequiredViewAsType(source, R.id.imv_check, "field 'imv_check'", ImageView.class);
        target.et_check = Utils.findRequiredViewAsType(source, R.id.et_check, "field 'et_check'", EditText.class);
        target.tv_country = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'tv_country'", TextView.class);
        target.givBg = Utils.findRequiredViewAsType(source, R.id.giv_bg, "field 'givBg'", ImageView.class);
        // The country row is a field and also calls onClick, so the activity must check for this
        // view there.
        view = Utils.findRequiredView(source, R.id.rl_select_country, "field 'rl_select_country' and method 'onClick'");
        target.rl_select_country = Utils.castView(view, R.id.rl_select_country, "field 'rl_select_country'", RelativeLayout.class);
        view_rl_select_country = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rl_national_phone = Utils.findRequiredViewAsType(source, R.id.rl_national_phone, "field 'rl_national_phone'", RelativeLayout.class);
        target.tv_country_code = Utils.findRequiredViewAsType(source, R.id.tv_country_code, "field 'tv_country_code'", TextView.class);
        // The layout id iv_isselect_privacy_register fills the field iv_isselect_privacy.
        view = Utils.findRequiredView(source, R.id.iv_isselect_privacy_register, "field 'iv_isselect_privacy' and method 'onClick'");
        target.iv_isselect_privacy = Utils.castView(view, R.id.iv_isselect_privacy_register, "field 'iv_isselect_privacy'", ImageView.class);
        view_iv_isselect_privacy_register = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_privacy, "field 'tvPrivacy' and method 'onClick'");
        target.tvPrivacy = Utils.castView(view, R.id.tv_privacy, "field 'tvPrivacy'", TextView.class);
        view_tv_privacy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_service, "field 'tv_service' and method 'onClick'");
        target.tv_service = Utils.castView(view, R.id.tv_service, "field 'tv_service'", TextView.class);
        view_tv_service = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_des_privacy = Utils.findRequiredViewAsType(source, R.id.tv_des_privacy, "field 'tv_des_privacy'", TextView.class);
        // The finish row gets a listener but no field, so the activity cannot reach it except
        // through onClick's view argument.
        view = Utils.findRequiredView(source, R.id.rl_finish, "method 'onClick'");
        view_rl_finish = view;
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
        // Copied to a local so the field can be cleared before the work below.
        RegistIdentifyPhoneActivity target = this.target;
        // A repeated unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every field filled in the constructor; rl_finish has none to clear.
        target.mPhoneEditText = null;
        target.mWarningView = null;
        target.next = null;
        target.etPhone = null;
        target.tvTitle = null;
        target.rl_check = null;
        target.imv_check = null;
        target.et_check = null;
        target.tv_country = null;
        target.givBg = null;
        target.rl_select_country = null;
        target.rl_national_phone = null;
        target.tv_country_code = null;
        target.iv_isselect_privacy = null;
        target.tv_tip = null;
        target.tvPrivacy = null;
        target.tv_service = null;
        target.tv_des_privacy = null;

        // Listeners are removed through the saved views because the activity's fields no longer
        // point to them.
        view_iv_isselect_privacy_register.setOnClickListener(null);
        view_iv_isselect_privacy_register = null;
        view_next.setOnClickListener(null);
        view_next = null;
        view_rl_finish.setOnClickListener(null);
        view_rl_finish = null;
        view_rl_select_country.setOnClickListener(null);
        view_rl_select_country = null;
        view_tv_privacy.setOnClickListener(null);
        view_tv_privacy = null;
        view_tv_service.setOnClickListener(null);
        view_tv_service = null;
    }
}
