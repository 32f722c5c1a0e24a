/*
 * Drives a login screen that offers WeChat login when the WeChat app is installed, and
 * account-and-password login otherwise. getLayoutId reads the login style before any view exists.
 * That style then decides between plain and white-tinted privacy icons in initView and onClick.
 * One click handler serves every control. The login button checks the privacyChecked flag that the
 * checkbox icon sets, shows a confirmation dialog when it is unchecked, and then creates a
 * ThirdLoginHelper that onDestroy later releases.
 */
package com.pelmevex.app74590.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelmevex.app74590.R;
import com.pelmevex.app74590.activity.LoginActivity;
import com.pelmevex.app74590.util.IntentHelper;
import com.pelmevex.app74590.util.LoginBackgroundLoader;
import com.pelmevex.app74590.util.PrivacyLinkSetter;
import com.pelmevex.app74590.util.ThirdLoginHelper;
import com.pelmevex.app74590.wedgit.dialog.PrivacyConfirmDialog;
import com.qianfanyun.base.BaseFragment;
import com.qianfanyun.base.util.DrawableTintUtils;
import com.qianfanyun.base.wedgit.button.VariableStateButton;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.wangjing.utilslibrary.NotificationUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class LoginWxFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.btn_login)
    VariableStateButton btnLogin;
    @BindView(R.id.tv_read)
    TextView tvRead;
    @BindView(R.id.tv_login_more)
    TextView tvLoginMore;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.tv_privacy)
    TextView tvPrivacy;
    @BindView(R.id.giv_bg)
    ImageView givBg;
    @BindView(R.id.iv_select_privacy_loginwx)
    ImageView iv_privacy;
    /**
     * Holds the helper from the most recent login attempt; it is replaced on each attempt and
     * released in onDestroy.
     */
    public ThirdLoginHelper loginHelper;
    /**
     * Mirrors the checkbox icon: it starts false, matching the unselected icon that initView sets,
     * and flips on each icon tap.
     */
    public boolean privacyChecked = false;
    /**
     * The default "1" is overwritten in getLayoutId, which runs before initView and onClick read
     * it for icon styling.
     */
    public String loginStyle = "1";

    public static LoginWxFragment newInstance(Bundle bundle) {
        LoginWxFragment fragment = new LoginWxFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Passes this fragment's arguments on, so the account login fragment receives the same bundle.
     */
    public final void goAccountLogin() {
        switchToFragment(LoginFragment.newInstance(getArguments()));
    }

    @Override
    public int getLayoutId() {
        // Storing the style here makes it available to initView. Style "1" selects the layout
        // without a background; any other value selects the layout with one.
        loginStyle = LoginActivity.getLoginStyle(getActivity());
        return ("1".equals(loginStyle)) ? R.layout.fragment_login_wx_nobg : R.layout.fragment_login_wx;
    }

    /**
     * Only these three ids are bound through the annotation. btn_login, tv_login_more and
     * tv_service reach this method through the listeners set in initView.
     */
    @OnClick({R.id.tv_privacy, R.id.rl_finish, R.id.iv_select_privacy_loginwx})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                // The button label doubles as state: initView sets the account-password text only
                // when WeChat is not installed, so this branch goes to account login instead of
                // WeChat.
                if (btnLogin.getText().equals(getString(R.string.login_account_password))) {
                    goAccountLogin();
                } else {
                    if (!privacyChecked) {
                        // Privacy terms not accepted yet: confirm first, then start the WeChat login
                        new PrivacyConfirmDialog(context).show(new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                // Boolean.valueOf yields true only for "true" in any letter case,
                                // so the helper receives false for "true" and true for any other
                                // value, such as "false".
                                String sso = getString(R.string.support_sso_weixin);
                                loginHelper = new ThirdLoginHelper(SHARE_MEDIA.WEIXIN, context, !Boolean.valueOf(sso), getActivity());
                                loginHelper.login();
                                return null;
                            }
                        });
                    } else {
                        // Same helper setup as in the dialog callback, but run at once because the
                        // terms are already accepted.
                        String sso = getString(R.string.support_sso_weixin);
                        loginHelper = new ThirdLoginHelper(SHARE_MEDIA.WEIXIN, context, !Boolean.valueOf(sso),
                                getActivity());
                        loginHelper.login();
                    }
                }
                break;
            case R.id.tv_login_more:
                goAccountLogin();
                break;
            case R.id.rl_finish:
                // getActivity returns null once the fragment is detached, so the back press is
                // skipped in that case.
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
                break;
            case R.id.tv_service:
                IntentHelper.openServiceProvision(context);
                break;
            case R.id.tv_privacy:
                IntentHelper.openPrivacyPolicy(context);
                break;
            case R.id.iv_select_privacy_loginwx:
                // The flag and the icon change together. Style "1" shows the icon as it is, and
                // other styles tint it white.
                if (privacyChecked) {
                    privacyChecked = false;
                    if ("1".equals(loginStyle)) {
                        iv_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
                    } else {
                        iv_privacy.setImageDrawable(DrawableTintUtils.tint(ContextCompat.getDrawable(context,
                                R.mipmap.ic_privacy_noselected), ContextCompat.getColor(context, R.color.white)));
                    }
                } else {
                    privacyChecked = true;
                    if ("1".equals(loginStyle)) {
                        iv_privacy.setImageResource(R.mipmap.ic_privacy_selected);
                    } else {
                        iv_privacy.setImageDrawable(DrawableTintUtils.tint(ContextCompat.getDrawable(context,
                                R.mipmap.ic_privacy_selected), ContextCompat.getColor(context, R.color.white)));
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Stays null if no login was ever started from the button.
        if (loginHelper != null) {
            loginHelper.release();
        }
        super.onDestroy();
    }

    @Override
    public void initView() {
        // WeChat login is offered only when the WeChat app is installed
        if (NotificationUtils.isAppInstalled(context, getString(R.string.wechat_package_name))) {
            btnLogin.setText(getString(R.string.login_wx));
            tvLoginMore.setVisibility(View.VISIBLE);
            iv_privacy.setVisibility(View.VISIBLE);
            if ("1".equals(loginStyle)) {
                iv_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
            } else {
                iv_privacy.setImageDrawable(DrawableTintUtils.tint(ContextCompat.getDrawable(context,
                        R.mipmap.ic_privacy_noselected), ContextCompat.getColor(context, R.color.white)));
            }
        } else {
            // This exact label is what onClick compares against to route the button to account
            // login.
            btnLogin.setText(getString(R.string.login_account_password));
            tvLoginMore.setVisibility(View.GONE);
            iv_privacy.setVisibility(View.GONE);
        }

        // Links the read text with the privacy and service views.
        PrivacyLinkSetter.INSTANCE.setLinks(tvRead, tvPrivacy, tvService);

        // Loads the login background into the image view.
        LoginBackgroundLoader.loadLoginBackground(givBg);

        // Registered here rather than through the annotation; onClick switches on the view id for
        // all of them.
        btnLogin.setOnClickListener(this);
        tvLoginMore.setOnClickListener(this);
        tvService.setOnClickListener(this);
    }
}
