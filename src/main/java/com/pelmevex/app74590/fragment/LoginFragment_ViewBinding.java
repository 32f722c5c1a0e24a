/*
 * Wires LoginFragment to its layout. The constructor looks up each view by id, casts it to the
 * field's type and stores it on the fragment, and four views also get a debouncing click listener
 * that calls the fragment's onClick. Those four views are kept in this object's own fields so
 * unbind can detach their listeners after the fragment's fields are nulled. unbind clears
 * everything once; a second call throws.
 */
package com.pelmevex.app74590.fragment;

import android.view.View;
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
import com.pelmevex.app74590.wedgit.ClearableEditText;
import com.pelmevex.app74590.wedgit.WarningView;
import com.qianfanyun.base.wedgit.button.VariableStateButton;

/**
 * Butter Knife binding of LoginFragment: fills its bound view fields and routes its @OnClick views to onClick.
 */
public class LoginFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses the null to detect a repeat call.
     */
    private LoginFragment target;

    /**
     * Kept apart from the fragment's fields because rl_finish has no field at all, and unbind
     * needs each clicked view to remove its listener.
     */
    private View view_tv_privacy;
    private View view_tv_service;
    private View view_rl_finish;
    private View view_iv_select_privacy_login;

    /**
     * Binding touches views, so it is marked to run on the main thread.
     */
    @UiThread
    public LoginFragment_ViewBinding(final LoginFragment target, View source) {
        this.target = target;
        View view;
        // Butter Knife's lookups throw IllegalStateException when an id is missing or the view is
        // not of the given class; the quoted text only names the field in that message. An
        // exception stops the constructor, so every later field stays unset.
        target.etUserName = Utils.findRequiredViewAsType(source, R.id.username, "field 'etUserName'", ClearableEditText.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.password, "field 'etPassword'", ClearableEditText.class);
        target.tvForget = Utils.findRequiredViewAsType(source, R.id.forget, "field 'tvForget'", TextView.class);
        target.warningView = Utils.findRequiredViewAsType(source, R.id.warningview, "field 'warningView'", WarningView.class);
        target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", VariableStateButton.class);
        target.linearName = Utils.findRequiredViewAsType(source, R.id.linear_name, "field 'linearName'", LinearLayout.class);
        target.tvRegister = Utils.findRequiredViewAsType(source, R.id.regist, "field 'tvRegister'", TextView.class);
        target.btnQq = Utils.findRequiredViewAsType(source, R.id.btn_qq, "field 'btnQq'", ImageView.class);
        target.btnWeixin = Utils.findRequiredViewAsType(source, R.id.btn_weixin, "field 'btnWeixin'", ImageView.class);
        target.btnWeibo = Utils.findRequiredViewAsType(source, R.id.btn_weibo, "field 'btnWeibo'", ImageView.class);
        target.llInputPassword = Utils.findRequiredViewAsType(source, R.id.ll_input_password, "field 'llInputPassword'", LinearLayout.class);
        target.tvDescPrivacy = Utils.findRequiredViewAsType(source, R.id.tv_des_privacy, "field 'tvDescPrivacy'", TextView.class);
        target.imageDropdown = Utils.findRequiredViewAsType(source, R.id.image_dropdown, "field 'imageDropdown'", ImageView.class);
        target.rlDrop = Utils.findRequiredViewAsType(source, R.id.rl_drop, "field 'rlDrop'", RelativeLayout.class);
        // Filled from the view with id con, whose name differs from the field's; the lookup goes
        // by the id alone.
        target.rlThirdloginTip = Utils.findRequiredViewAsType(source, R.id.con, "field 'rlThirdloginTip'", RelativeLayout.class);
        target.llThird = Utils.findRequiredViewAsType(source, R.id.ll_third, "field 'llThird'", LinearLayout.class);
        target.givBg = Utils.findRequiredViewAsType(source, R.id.giv_bg, "field 'givBg'", ImageView.class);
        // Lookup and cast are split here because the same view gets both a field and a listener.
        // The same pattern repeats for tv_privacy and tv_service.
        view = Utils.findRequiredView(source, R.id.iv_select_privacy_login, "field 'iv_privacy' and method 'onClick'");
        target.iv_privacy = Utils.castView(view, R.id.iv_select_privacy_login, "field 'iv_privacy'", ImageView.class);
        view_iv_select_privacy_login = view;
        // DebouncingOnClickListener drops further clicks until the main thread has run its queue
        // once more, so a quick double tap calls onClick a single time.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four listeners call the same onClick, which has to tell the views apart by
                // id.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_privacy, "field 'tvPrivacy' and method 'onClick'");
        target.tvPrivacy = Utils.castView(view, R.id.tv_privacy, "field 'tvPrivacy'", VariableStateButton.class);
        view_tv_privacy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_service, "field 'tvService' and method 'onClick'");
        target.tvService = Utils.castView(view, R.id.tv_service, "field 'tvService'", VariableStateButton.class);
        view_tv_service = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvSmsLogin = Utils.findRequiredViewAsType(source, R.id.tv_sms_login, "field 'tvSmsLogin'", TextView.class);
        // rl_finish is only a click target: no fragment field receives it.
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
        LoginFragment target = this.target;
        // Calling unbind a second time throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etUserName = null;
        target.etPassword = null;
        target.tvForget = null;
        target.warningView = null;
        target.btnLogin = null;
        target.linearName = null;
        target.tvRegister = null;
        target.btnQq = null;
        target.btnWeixin = null;
        target.btnWeibo = null;
        target.llInputPassword = null;
        target.tvDescPrivacy = null;
        target.imageDropdown = null;
        target.rlDrop = null;
        target.rlThirdloginTip = null;
        target.llThird = null;
        target.givBg = null;
        target.iv_privacy = null;
        target.tvPrivacy = null;
        target.tvService = null;
        target.tvSmsLogin = null;

        // Each anonymous listener holds the fragment as target. Removing the listeners lets the
        // views stop referencing it.
        view_tv_privacy.setOnClickListener(null);
        view_tv_privacy = null;
        view_tv_service.setOnClickListener(null);
        view_tv_service = null;
        view_rl_finish.setOnClickListener(null);
        view_rl_finish = null;
        view_iv_select_privacy_login.setOnClickListener(null);
        view_iv_select_privacy_login = null;
    }
}
