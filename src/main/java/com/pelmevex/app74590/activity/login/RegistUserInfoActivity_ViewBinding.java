/*
 * Connects RegistUserInfoActivity's view fields to the views of its layout and sends clicks on
 * eleven views to the activity's single onClick(View), which must tell them apart by id. The
 * constructor looks up each view in the source tree, casts it where a field is bound, and keeps
 * every clicked view in a view_* field of its own. unbind() later clears the activity's fields and
 * removes those listeners. Binding must happen after the layout is set, and unbind() may run only
 * once per binding.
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
 * Butter Knife binding of RegistUserInfoActivity: fills its bound view fields and routes its @OnClick views to onClick.
 */
public class RegistUserInfoActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; it is null after unbind(), which is how a second unbind() is detected.
     */
    private RegistUserInfoActivity target;

    /**
     * Each view_* field keeps a view that was given a click listener, so unbind() can remove that
     * listener without looking the view up again; rl_finish has only this entry, because the
     * activity has no field for it.
     */
    private View view_btn_next;
    private View view_icon_regist_female;
    private View view_icon_regist_male;
    private View view_iv_select_privacy_register;
    private View view_rl_finish;
    private View view_tv_privacy;
    private View view_tv_service;
    private View view_tv_female_label;
    private View view_tv_male_label;
    private View view_icon_regist_baomi_userinfo;
    private View view_tv_baomi_label_userinfo;

    @UiThread
    public RegistUserInfoActivity_ViewBinding(RegistUserInfoActivity target) {
        // Uses the window's decor view as the root of every lookup, so the activity's content view
        // must already be set or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegistUserInfoActivity_ViewBinding(final RegistUserInfoActivity target, View source) {
        this.target = target;
        View view;
        // findRequiredViewAsType throws IllegalStateException naming the field when the id is
        // absent or the view is of another class, so a layout change that drops or retypes a view
        // fails here at binding rather than later as a null field.
        target.tv_des_privacy = Utils.findRequiredViewAsType(source, R.id.tv_des_privacy_register, "field 'tv_des_privacy'", TextView.class);
        // A view that is both a field and a click target is found once as a plain View, then cast
        // for the field and kept untyped for its listener.
        view = Utils.findRequiredView(source, R.id.tv_privacy, "field 'tv_privacy' and method 'onClick'");
        target.tv_privacy = Utils.castView(view, R.id.tv_privacy, "field 'tv_privacy'", TextView.class);
        view_tv_privacy = view;
        // DebouncingOnClickListener drops a repeat click that arrives before the previous one has
        // been handled; every listener here calls the same onClick, so p0 is the only thing that
        // tells the views apart.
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
        view = Utils.findRequiredView(source, R.id.iv_select_privacy_register, "field 'iv_isselect_privacy' and method 'onClick'");
        target.iv_isselect_privacy = Utils.castView(view, R.id.iv_select_privacy_register, "field 'iv_isselect_privacy'", ImageView.class);
        view_iv_select_privacy_register = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mWarningView = Utils.findRequiredViewAsType(source, R.id.warningview, "field 'mWarningView'", WarningView.class);
        target.mUsernameEditText = Utils.findRequiredViewAsType(source, R.id.username, "field 'mUsernameEditText'", EditText.class);
        target.mPasswordEditText = Utils.findRequiredViewAsType(source, R.id.password, "field 'mPasswordEditText'", EditText.class);
        view = Utils.findRequiredView(source, R.id.icon_regist_female, "field 'icon_regist_female' and method 'onClick'");
        target.icon_regist_female = Utils.castView(view, R.id.icon_regist_female, "field 'icon_regist_female'", ImageView.class);
        view_icon_regist_female = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.icon_regist_baomi_userinfo, "field 'icon_regist_baomi' and method 'onClick'");
        target.icon_regist_baomi = Utils.castView(view, R.id.icon_regist_baomi_userinfo, "field 'icon_regist_baomi'", ImageView.class);
        view_icon_regist_baomi_userinfo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.icon_regist_male, "field 'icon_regist_male' and method 'onClick'");
        target.icon_regist_male = Utils.castView(view, R.id.icon_regist_male, "field 'icon_regist_male'", ImageView.class);
        view_icon_regist_male = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_female_label, "field 'tv_female_label' and method 'onClick'");
        target.tv_female_label = Utils.castView(view, R.id.tv_female_label, "field 'tv_female_label'", TextView.class);
        view_tv_female_label = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_male_label, "field 'tv_male_label' and method 'onClick'");
        target.tv_male_label = Utils.castView(view, R.id.tv_male_label, "field 'tv_male_label'", TextView.class);
        view_tv_male_label = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_baomi_label_userinfo, "field 'tv_baomi_label' and method 'onClick'");
        target.tv_baomi_label = Utils.castView(view, R.id.tv_baomi_label_userinfo, "field 'tv_baomi_label'", TextView.class);
        view_tv_baomi_label_userinfo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // btn_next is bound as VariableStateButton, and the cast fails at binding if the layout
        // declares another class for that id.
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onClick'");
        target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", VariableStateButton.class);
        view_btn_next = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.imv_check = Utils.findRequiredViewAsType(source, R.id.imv_check, "field 'imv_check'", ImageView.class);
        target.et_check = Utils.findRequiredViewAsType(source, R.id.et_check, "field 'et_check'", EditText.class);
        target.rl_check = Utils.findRequiredViewAsType(source, R.id.rl_check, "field 'rl_check'", RelativeLayout.class);
        target.ll_tiaokuan = Utils.findRequiredViewAsType(source, R.id.ll_tiaokuan, "field 'll_tiaokuan'", LinearLayout.class);
        target.v_username_divider = Utils.findRequiredViewAsType(source, R.id.v_username_divider, "field 'v_username_divider'", View.class);
        target.v_password_divider = Utils.findRequiredViewAsType(source, R.id.v_password_divider, "field 'v_password_divider'", View.class);
        target.v_check_divider = Utils.findRequiredViewAsType(source, R.id.v_check_divider, "field 'v_check_divider'", View.class);
        // rl_finish is looked up only for its click; the description names just the method because
        // no activity field holds this view.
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
        // The target is read and nulled before anything is cleared, so a second call throws at
        // once instead of clearing the fields twice.
        RegistUserInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these lines the activity's view fields are null, so code that runs after unbind
        // must not use them.
        target.tv_des_privacy = null;
        target.tv_privacy = null;
        target.tv_service = null;
        target.iv_isselect_privacy = null;
        target.mWarningView = null;
        target.mUsernameEditText = null;
        target.mPasswordEditText = null;
        target.icon_regist_female = null;
        target.icon_regist_baomi = null;
        target.icon_regist_male = null;
        target.tv_female_label = null;
        target.tv_male_label = null;
        target.tv_baomi_label = null;
        target.btn_next = null;
        target.imv_check = null;
        target.et_check = null;
        target.rl_check = null;
        target.ll_tiaokuan = null;
        target.v_username_divider = null;
        target.v_password_divider = null;
        target.v_check_divider = null;

        // Removing each listener releases the anonymous class that holds the activity, so a view
        // that outlives the binding no longer keeps it alive; every view_* field is set here,
        // because a constructor that gets past all its lookups assigns each one.
        view_btn_next.setOnClickListener(null);
        view_btn_next = null;
        view_icon_regist_female.setOnClickListener(null);
        view_icon_regist_female = null;
        view_icon_regist_male.setOnClickListener(null);
        view_icon_regist_male = null;
        view_iv_select_privacy_register.setOnClickListener(null);
        view_iv_select_privacy_register = null;
        view_rl_finish.setOnClickListener(null);
        view_rl_finish = null;
        view_tv_privacy.setOnClickListener(null);
        view_tv_privacy = null;
        view_tv_service.setOnClickListener(null);
        view_tv_service = null;
        view_tv_female_label.setOnClickListener(null);
        view_tv_female_label = null;
        view_tv_male_label.setOnClickListener(null);
        view_tv_male_label = null;
        view_icon_regist_baomi_userinfo.setOnClickListener(null);
        view_icon_regist_baomi_userinfo = null;
        view_tv_baomi_label_userinfo.setOnClickListener(null);
        view_tv_baomi_label_userinfo = null;
    }
}
