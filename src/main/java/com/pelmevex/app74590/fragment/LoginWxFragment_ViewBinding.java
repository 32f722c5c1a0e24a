/*
 * Binds LoginWxFragment's annotated view fields to views in the inflated layout and routes clicks
 * on three of them to the fragment's onClick. The constructor assigns every field, installs
 * debouncing listeners and keeps references to the clicked views. unbind must then be called once
 * to null those fields, detach the listeners and drop the fragment reference; a second call
 * throws.
 */
package com.pelmevex.app74590.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmevex.app74590.R;
import com.qianfanyun.base.wedgit.button.VariableStateButton;

public class LoginWxFragment_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null and uses that to detect a repeated call.
     */
    public LoginWxFragment target;

    /**
     * These views are kept so unbind can remove the listeners installed on them.
     */
    public View tvPrivacyView;
    public View ivPrivacyView;
    public View rlFinishView;

    @UiThread
    public LoginWxFragment_ViewBinding(final LoginWxFragment fragment, View source) {
        this.target = fragment;

        // findRequiredViewAsType fails when the id is missing from the layout or the view has
        // another type; the quoted text names the field in that error.
        fragment.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", VariableStateButton.class);
        fragment.tvRead = Utils.findRequiredViewAsType(source, R.id.tv_read, "field 'tvRead'", TextView.class);
        fragment.tvLoginMore = Utils.findRequiredViewAsType(source, R.id.tv_login_more, "field 'tvLoginMore'", TextView.class);
        fragment.tvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tvService'", TextView.class);
        // Found once and used both for the field and as a click source; castView then checks its
        // type.
        View tvPrivacyView = Utils.findRequiredView(source, R.id.tv_privacy, "field 'tvPrivacy' and method 'onClick'");
        fragment.tvPrivacy = Utils.castView(tvPrivacyView, R.id.tv_privacy, "field 'tvPrivacy'", TextView.class);
        this.tvPrivacyView = tvPrivacyView;
        // DebouncingOnClickListener drops rapid repeat clicks before forwarding them, and onClick
        // tells the sources apart by view id.
        tvPrivacyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onClick(view);
            }
        });
        fragment.givBg = Utils.findRequiredViewAsType(source, R.id.giv_bg, "field 'givBg'", ImageView.class);
        View ivPrivacyView = Utils.findRequiredView(source, R.id.iv_select_privacy_loginwx, "field 'iv_privacy' and method 'onClick'");
        fragment.iv_privacy = Utils.castView(ivPrivacyView, R.id.iv_select_privacy_loginwx, "field 'iv_privacy'", ImageView.class);
        this.ivPrivacyView = ivPrivacyView;
        ivPrivacyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onClick(view);
            }
        });

        // rl_finish has no field in the fragment, only a click handler.
        rlFinishView = Utils.findRequiredView(source, R.id.rl_finish, "method 'onClick'");
        rlFinishView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onClick(view);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        LoginWxFragment fragment = this.target;
        // The target is cleared right after this check, so calling unbind twice fails here.
        if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        fragment.btnLogin = null;
        fragment.tvRead = null;
        fragment.tvLoginMore = null;
        fragment.tvService = null;
        fragment.tvPrivacy = null;
        fragment.givBg = null;
        fragment.iv_privacy = null;

        // Removing the listeners leaves the views holding no reference to the fragment after
        // unbinding.
        tvPrivacyView.setOnClickListener(null);
        tvPrivacyView = null;

        ivPrivacyView.setOnClickListener(null);
        ivPrivacyView = null;
        rlFinishView.setOnClickListener(null);
        rlFinishView = null;
    }
}
