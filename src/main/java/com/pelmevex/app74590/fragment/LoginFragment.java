/*
 * Drives the account-and-password login screen, together with third-party sign-in, a drop-down of
 * saved accounts and an optional privacy-consent gate. Setup runs from initData once base settings
 * are available: it reads the fragment arguments, fills the fields from stored accounts and wires
 * every click and text listener. Password login goes from doLogin through login to requestLogin,
 * which posts the encoded credentials and then, after a one-second delay, either stores the
 * returned user and leaves through jumpAfterLogin or reports the error. Third-party login arrives
 * as a bus event in onEvent and is sent by thirdPartyLogin. The shared flags canStPrivacy,
 * privacyChecked and hasLoginError decide which branch each click or response takes.
 */
package com.pelmevex.app74590.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelmevex.app74590.MainTabActivity;
import com.pelmevex.app74590.MyApplication;
import com.pelmevex.app74590.R;
import com.pelmevex.app74590.activity.LoginActivity;
import com.pelmevex.app74590.activity.adapter.LoginDropDownAdapter;
import com.pelmevex.app74590.activity.login.LoginSmsActivity;
import com.pelmevex.app74590.activity.login.ThirdLoginBindPhoneActivity;
import com.pelmevex.app74590.activity.login.ThirdLoginFillUserInfoActivity;
import com.pelmevex.app74590.js.system.SystemCookieUtil;
import com.pelmevex.app74590.util.AccountUtil;
import com.pelmevex.app74590.util.IntentHelper;
import com.pelmevex.app74590.util.LoginBackgroundLoader;
import com.pelmevex.app74590.util.PrivacyLinkSetter;
import com.pelmevex.app74590.util.ThirdPartyLoginUtil;
import com.pelmevex.app74590.wedgit.ClearableEditText;
import com.pelmevex.app74590.wedgit.WarningView;
import com.pelmevex.app74590.wedgit.dialog.ConfirmDialog;
import com.pelmevex.app74590.wedgit.dialog.PrivacyConfirmDialog;
import com.pelmevex.app74590.wedgit.BindPhoneDialog;
import com.google.android.material.snackbar.Snackbar;
import com.qianfanyun.base.BaseFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.event.LoginEvent;
import com.qianfanyun.base.entity.event.webview.oldwebview.Webview_ThirdWebLoginEvent;
import com.qianfanyun.base.util.DrawableTintUtils;
import com.qianfanyun.base.util.LoginTypeUtil;
import com.qianfanyun.base.util.LoginOptions;
import com.qianfanyun.base.wedgit.button.VariableStateButton;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.dbhelper.model.UserLoginEntity;
import com.wangjing.utilslibrary.AppUtils;
import com.wangjing.utilslibrary.AbiUtils;
import com.wangjing.utilslibrary.StringUtil;
import com.wangjing.utilslibrary.EventLogUtils;
import com.wangjing.utilslibrary.ResourceUtils;

import dialog.LoadingDialogFactory;
import dialog.MessageDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import api.LoginApi;

import device.DeviceIdUtil;

import event.AccountRemovedEvent;

import config.AppSettings;
import setting.BaseSettingCallback;

import id.UserSession;

import db.AccountDbManager;

import network.ApiClient;

import callback.HttpCallback;

import preference.PreferenceHelper;

import statistics.PostStatistics;

import retrofit2.Call;

/**
 * @ClassName: LoginFragment
 * @Description: 登录界面
 */
public class LoginFragment extends BaseFragment implements View.OnClickListener {


    /**
     * The view-binding library fills the bound fields below from the inflated layout, so they can
     * be used only after the view exists. Both layouts returned by getLayoutId have to provide
     * every id listed here.
     */
    @BindView(R.id.username)
    ClearableEditText etUserName;
    @BindView(R.id.password)
    ClearableEditText etPassword;
    @BindView(R.id.forget)
    TextView tvForget;
    @BindView(R.id.warningview)
    WarningView warningView;
    @BindView(R.id.btn_login)
    VariableStateButton btnLogin;
    @BindView(R.id.linear_name)
    LinearLayout linearName;
    @BindView(R.id.regist)
    TextView tvRegister;
    @BindView(R.id.btn_qq)
    ImageView btnQq;
    @BindView(R.id.btn_weixin)
    ImageView btnWeixin;
    @BindView(R.id.btn_weibo)
    ImageView btnWeibo;
    @BindView(R.id.ll_input_password)
    LinearLayout llInputPassword;
    @BindView(R.id.tv_des_privacy)
    TextView tvDescPrivacy;
    @BindView(R.id.image_dropdown)
    ImageView imageDropdown;
    @BindView(R.id.rl_drop)
    RelativeLayout rlDrop;
    /**
     * Bound to the id con. It holds the third-party login tip and is hidden together with llThird
     * when no third-party platform is enabled.
     */
    @BindView(R.id.con)
    RelativeLayout rlThirdloginTip;
    @BindView(R.id.ll_third)
    LinearLayout llThird;
    @BindView(R.id.giv_bg)
    ImageView givBg;
    /**
     * The privacy checkbox image. onClick swaps its drawable between selected and unselected, and
     * tints it white unless the login style is "1".
     */
    @BindView(R.id.iv_select_privacy_login)
    ImageView iv_privacy;
    @BindView(R.id.tv_privacy)
    VariableStateButton tvPrivacy;
    @BindView(R.id.tv_service)
    VariableStateButton tvService;
    @BindView(R.id.tv_sms_login)
    TextView tvSmsLogin;

    /**
     * Shown by login while the password request runs, and dismissed on every completion path of
     * requestLogin.
     */
    public ProgressDialog loginProgressDialog;
    /**
     * Shown by thirdPartyLogin when not already visible, and dismissed in that request's onAfter.
     */
    public ProgressDialog authProgressDialog;

    /**
     * Created on the first handled third-party event and reused after that, so repeated events
     * show the same toast. thirdPartyLogin's onAfter cancels it.
     */
    public Toast toast;
    /**
     * Built by showAccountDropDown only when saved accounts exist. The rl_drop click toggles it,
     * and while it is null that click does nothing.
     */
    public PopupWindow dropDownPopup;
    /**
     * Becomes true once the first error response has been shown as a Snackbar; from then on, error
     * responses open the dialog from showLoginFailTip instead. Nothing in this class sets it back
     * to false.
     */
    public boolean hasLoginError = false;

    /**
     * Created by showLoginFailTip on first use and reused for every later failure.
     */
    public BindPhoneDialog loginFailDialog;
    public MessageDialog ssoLoadingDialog;
    /**
     * Set in getLayoutId from the host activity. The value "1" selects fragment_login_nobg and the
     * alternate icon set used in onClick and in the drop-down's dismiss listener.
     */
    public String loginStyle;
    /**
     * Divider views under the two inputs, looked up only for style "1" and null otherwise. For
     * that reason the focus listeners that recolor them are attached only for that style.
     */
    public View usernameDivider;
    public View passwordDivider;

    /**
     * Read from the "fill_account" argument, default true. When it is false, the first saved
     * account is not copied into the inputs, but the drop-down is still offered.
     */
    public boolean fillAccount = true;

    /**
     * Defaults to true when the argument is absent. While it is true and privacyChecked is false,
     * every login path goes through checkPrivacyThenLogin.
     */
    public boolean canStPrivacy = false; // 是否需要勾选隐私政策
    public boolean privacyChecked = false; // 是否点击选中隐私政策

    /**
     * Also stores loginStyle for the later click and dismiss handlers. Only the exact string "1"
     * picks the alternate layout; null or any other value falls back to fragment_login.
     */
    @Override
    public int getLayoutId() {
        loginStyle = LoginActivity.getLoginStyle(getActivity());
        if ("1".equals(loginStyle)) {
            return R.layout.fragment_login_nobg;
        }
        return R.layout.fragment_login;
    }

    /**
     * Uses clickable rather than enabled, so the button keeps its look but ignores taps until both
     * fields hold text. The keyboard action on the password field can still reach doLogin, which
     * repeats the emptiness check on trimmed text.
     */
    private void updateLoginButtonState() {
        String userNameStr = etUserName.getText().toString();
        String passwordStr = etPassword.getText().toString();
        if (StringUtil.isEmpty(userNameStr) || StringUtil.isEmpty(passwordStr)) {
            btnLogin.setClickable(false);
        } else {
            btnLogin.setClickable(true);
        }
    }

    /**
     * Builds the screen only once base settings are known: right away if they are loaded,
     * otherwise after showing the loading view and requesting them. The callback ignores its
     * success flag, so initLoginState runs whether the request succeeded or failed. Tapping the
     * failed state leaves through jumpAfterLogin instead.
     */
    @Override
    public void initData() {
        if (AppSettings.getInstance().isBaseSettingLoaded()) {
            initLoginState();
        } else {
            loadingContainer.setOnFailedClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    jumpAfterLogin();
                }
            }, 0);
            loadingContainer.showLoading(false);
            AppSettings.getInstance().requestBaseSetting(new BaseSettingCallback() {
                @Override
                public void onBaseSettingReceived(boolean success) {
                    loadingContainer.dismissLoading();
                    loadingContainer.dismissFailed();
                    initLoginState();
                }
            });
        }
    }

    /**
     * Reads the login style again into a local that shadows the field. Bus registration happens
     * before the argument check, so onEvent can be delivered even when no arguments were passed.
     * All other view setup, including initViews and the privacy links, runs only when arguments
     * exist.
     */
    private void initLoginState() {
        String loginStyle = LoginActivity.getLoginStyle(getActivity());
        if ("1".equals(loginStyle)) {
            usernameDivider = rootView.findViewById(R.id.v_edit_username);
            passwordDivider = rootView.findViewById(R.id.v_edit_pwd);
        }
        MyApplication.getBus().register(this);
        if ("1".equals(loginStyle)) {
            iv_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
        } else {
            iv_privacy.setImageDrawable(DrawableTintUtils.tint(ContextCompat.getDrawable(context, R.mipmap.ic_privacy_noselected), ContextCompat.getColor(context, R.color.white)));
        }
        if (getArguments() != null) {
            fillAccount = getArguments().getBoolean("fill_account", true);
            String username = getArguments().getString("username", "");
            canStPrivacy = getArguments().getBoolean("canStPrivacy", true);
            // The SMS entry label depends on whether one-click login is enabled. The same check in
            // onClick decides which screen tv_sms_login opens.
            if (LoginOptions.isOneClickLoginEnabled(context)) {
                tvSmsLogin.setText("通过手机号码登录");
            } else {
                tvSmsLogin.setText("短信验证码登录");
            }

            initViews();

            // The background image is loaded into givBg before the username argument is applied.
            LoginBackgroundLoader.loadLoginBackground(givBg);
            // Runs after initViews, so a non-empty username argument replaces whatever was filled
            // from stored accounts. The password is cleared so it does not keep the password of a
            // different saved account.
            if (!StringUtil.isEmpty(username)) {
                etUserName.setText(username);
                etUserName.setSelection(username.length());
                etPassword.setText("");
            }

            // Without the privacy requirement the checkbox is hidden. canStPrivacy is then false,
            // so the gate in onClick and doLogin is skipped.
            if (canStPrivacy) {
                tvDescPrivacy.setText("我已阅读并同意");
                iv_privacy.setVisibility(View.VISIBLE);
            } else {
                iv_privacy.setVisibility(View.GONE);
            }
            updateAccountHint();
            PrivacyLinkSetter.INSTANCE.setLinks(tvDescPrivacy, tvPrivacy, tvService);
        }
    }

    /**
     * The bundle becomes the fragment's arguments. initLoginState reads fill_account, username and
     * canStPrivacy from it, and the tv_sms_login branch writes comeType into the same bundle.
     */
    public static LoginFragment newInstance(Bundle bundle) {
        LoginFragment f = new LoginFragment();

        f.setArguments(bundle);
        return f;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the bus registration made in initLoginState.
        MyApplication.getBus().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Creates both progress dialogs, hides the keyboard, applies the feature switches and prefills
     * the inputs. The three has_* boolean resources set visibility: when all are false the tip and
     * the button row are hidden, otherwise each button shows only if its own flag is true.
     */
    private void initViews() {

        authProgressDialog = LoadingDialogFactory.create(context);
        authProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        authProgressDialog.setMessage("授权成功，正在登录...");

        loginProgressDialog = LoadingDialogFactory.create(context);
        loginProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        loginProgressDialog.setMessage("登录中...");

        // Keeps the soft keyboard hidden when the window opens, even though the fields may be
        // prefilled.
        if (getActivity() != null) {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }

        if (LoginOptions.isForgetPasswordEnabled(context)) {
            tvForget.setVisibility(View.VISIBLE);
        } else {
            tvForget.setVisibility(View.GONE);
        }

        boolean hasQQ = ResourceUtils.getBoolean(R.string.has_qq);
        boolean hasWX = ResourceUtils.getBoolean(R.string.has_weixin);
        boolean hasWB = ResourceUtils.getBoolean(R.string.has_weibo);

        if (!hasQQ && !hasWX && !hasWB) {
            rlThirdloginTip.setVisibility(View.GONE);
            llThird.setVisibility(View.GONE);
        } else {
            rlThirdloginTip.setVisibility(View.VISIBLE);
            llThird.setVisibility(View.VISIBLE);
            if (!hasWX) {
                btnWeixin.setVisibility(View.GONE);
            } else {
                btnWeixin.setVisibility(View.VISIBLE);
            }
            if (!hasQQ) {
                btnQq.setVisibility(View.GONE);
            } else {
                btnQq.setVisibility(View.VISIBLE);
            }
            if (!hasWB) {
                btnWeibo.setVisibility(View.GONE);
            } else {
                btnWeibo.setVisibility(View.VISIBLE);
            }
        }

        btnLogin.setBgColor(ConfigHelper.getColorMainInt(context));
        // bindListeners has to run before updateLoginButtonState. View.setOnClickListener makes
        // the button clickable, and the later call restores the unclickable state when either
        // field is empty.
        bindListeners();
        updateLoginButtonState();
        // The signed-in user is removed from the list, so the drop-down offers only other
        // accounts. The loop keeps the last matching index and removes one entry; for example,
        // with uids [7, 9] and current uid 9, index 1 is removed and only 7 remains.
        List<UserLoginEntity> loginEntities = AccountUtil.getLoginEntities();
        if (UserSession.getInstance().isLogin()) {
            int loginEntityIndex = -1;
            for (int i = 0; i < loginEntities.size(); i++) {
                if (loginEntities.get(i).getUid() == UserSession.getInstance().getUid()) {
                    loginEntityIndex = i;
                }
            }
            if (loginEntityIndex >= 0) loginEntities.remove(loginEntityIndex);
        }
        if (loginEntities != null && loginEntities.size() > 0) {
            // The first remaining entry is prefilled. Its stored password is used only when
            // AccountUtil does not mark that uid invalid; otherwise the password field is left
            // empty.
            if (fillAccount) {
                UserLoginEntity loginEntity = loginEntities.get(0);
                etUserName.setText(loginEntity.getUserName());
                etUserName.setSelection(loginEntity.getUserName().length());
                if (AccountUtil.isAccountInvalid(loginEntity.getUid())) {
                    etPassword.setText("");
                } else {
                    etPassword.setText(loginEntity.getDecodeUserPassword());
                    if (loginEntity.getDecodeUserPassword() != null) {
                        etPassword.setSelection(loginEntity.getDecodeUserPassword().length());
                    }
                }
            }
            // The drop-down is built whenever accounts remain, even when fillAccount is false.
            // With no accounts the arrow area is hidden and dropDownPopup stays null.
            showAccountDropDown(loginEntities);
        } else {
            rlDrop.setVisibility(View.GONE);
        }
    }

    /**
     * Sends the bound buttons to onClick and wires the inputs so that any change to either field
     * re-evaluates the login button.
     */
    private void bindListeners() {
        btnQq.setOnClickListener(this);
        btnWeibo.setOnClickListener(this);
        btnWeixin.setOnClickListener(this);
        rlDrop.setOnClickListener(this);
        btnLogin.setOnClickListener(this);
        tvRegister.setOnClickListener(this);
        tvForget.setOnClickListener(this);
        tvSmsLogin.setOnClickListener(this);

        // Any editor action on the password field, such as the keyboard's done key, calls doLogin.
        // Returning false lets the default action handling continue.
        etPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                doLogin();
                return false;
            }
        });

        // Clearing the name also clears the password, so a name and a password from different
        // accounts are not left together.
        etUserName.setOnClickClearListener(new ClearableEditText.OnClearClickListener() {
            @Override
            public void onClick() {
                etUserName.setText("");
                etPassword.setText("");
            }
        });

        etPassword.setOnClickClearListener(new ClearableEditText.OnClearClickListener() {
            @Override
            public void onClick() {
                etPassword.setText("");
            }
        });

        etUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                // When the name text becomes empty by any means, the password is wiped as well.
                if (StringUtil.isEmpty(s.toString())) {
                    etPassword.setText("");
                }
                updateLoginButtonState();
            }
        });

        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateLoginButtonState();
            }
        });
        // Focus colouring applies only to style "1", the only case where initLoginState looked up
        // the divider views.
        if ("1".equals(LoginActivity.getLoginStyle(getActivity()))) {
            etUserName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean focus) {
                    if (focus) {
                        usernameDivider.setBackgroundColor(getResources().getColor(R.color.color_4c9ee8));
                    } else {
                        usernameDivider.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                    }
                }
            });

            etPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean focus) {
                    if (focus) {
                        passwordDivider.setBackgroundColor(getResources().getColor(R.color.color_4c9ee8));
                    } else {
                        passwordDivider.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                    }
                }
            });
        }

    }

    /**
     * One dispatcher for the listeners set in bindListeners and for the ids bound by the
     * annotation. While the gate is open (canStPrivacy true, privacyChecked false), third-party
     * buttons go through checkPrivacyThenLogin with the type strings "qq", "weibo" or "wechat";
     * otherwise they start that platform's login directly.
     */
    @Override
    @OnClick({R.id.tv_privacy, R.id.tv_service, R.id.rl_finish, R.id.iv_select_privacy_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_qq:
                if (canStPrivacy && !privacyChecked) {
                    checkPrivacyThenLogin("qq");
                } else {
                    ThirdPartyLoginUtil.loginQq(context, getActivity(), true);
                }
                break;
            case R.id.btn_weibo:
                if (canStPrivacy && !privacyChecked) {
                    checkPrivacyThenLogin("weibo");
                } else {
                    ThirdPartyLoginUtil.loginWeibo(context, getActivity(), true);
                }
                break;
            case R.id.btn_weixin:
                if (canStPrivacy && !privacyChecked) {
                    checkPrivacyThenLogin("wechat");
                } else {
                    ThirdPartyLoginUtil.loginWechat(context, getActivity(), true);
                }
                break;
            case R.id.btn_login:
                doLogin();
                break;
            // Toggles the saved-accounts popup below the username field, 15 dp down. The arrow
            // flips up here and back down in the popup's dismiss listener. With no saved accounts
            // the popup is null and the tap does nothing.
            case R.id.rl_drop:
                EventLogUtils.log("linear_dropdown", "linear_dropdown");
                if (dropDownPopup != null) {
                    if (!dropDownPopup.isShowing()) {
                        dropDownPopup.showAsDropDown(etUserName, 0, AbiUtils.dp2px(context, 15));
                        if ("1".equals(loginStyle)) {
                            imageDropdown.setImageResource(R.mipmap.icon_topic_collapse);
                        } else {
                            imageDropdown.setImageResource(R.mipmap.icon_login_arrow_up);
                        }
                    } else {
                        dropDownPopup.dismiss();
                    }
                }
                break;
            // Registration opens only when no user is logged in.
            case R.id.regist:
                if (!AccountUtil.isLoggedIn(context)) {
                    IntentHelper.openRegister(context);
                }
                break;
            case R.id.rl_finish:
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
                break;
            case R.id.forget: {
                LoginOptions.openForgetPassword(context);
                break;
            }
            // Flips privacyChecked and swaps the checkbox icon to match. Style "1" uses the plain
            // drawable; other styles tint it white.
            case R.id.iv_select_privacy_login:
                if (privacyChecked) {
                    privacyChecked = false;
                    if ("1".equals(loginStyle)) {
                        iv_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
                    } else {
                        iv_privacy.setImageDrawable(DrawableTintUtils.tint(ContextCompat.getDrawable(context, R.mipmap.ic_privacy_noselected), ContextCompat.getColor(context, R.color.white)));
                    }
                } else {
                    privacyChecked = true;
                    if ("1".equals(loginStyle)) {
                        iv_privacy.setImageResource(R.mipmap.ic_privacy_selected);

                    } else {
                        iv_privacy.setImageDrawable(DrawableTintUtils.tint(ContextCompat.getDrawable(context, R.mipmap.ic_privacy_selected), ContextCompat.getColor(context, R.color.white)));
                    }
                }
                break;
            case R.id.tv_service:
                IntentHelper.openServiceProvision(context);
                break;
            case R.id.tv_privacy:
                IntentHelper.openPrivacyPolicy(context);
                break;
            // With one-click login enabled, comeType "pwd" is written into this fragment's own
            // arguments, and that same bundle is passed to the replacement fragment, so
            // getArguments() has to be non-null here. Otherwise the SMS login activity starts and
            // the host closes, through finishActivity when it is a LoginActivity.
            case R.id.tv_sms_login:

                if (LoginOptions.isOneClickLoginEnabled(context)) {
                    getArguments().putString("comeType", "pwd");
                    replaceFragment(OneClickLoginFragment.newInstance(getArguments()));
                } else {
                    startActivity(new Intent(context, LoginSmsActivity.class));
                    if (getActivity() != null && getActivity() instanceof LoginActivity) {
                        ((LoginActivity) this.getActivity()).finishActivity();
                    } else {
                        getActivity().finish();
                    }
                }
                break;

        }
    }

    /**
     * An empty trimmed name or password shows a warning and stops. Otherwise the privacy gate may
     * divert to checkPrivacyThenLogin, and a name for which AccountUtil.isAccountBanned returns
     * true is not sent. When the login is sent, the inputs are disabled and login receives the
     * raw, untrimmed field text.
     */
    public final void doLogin() {
        String userName = etUserName.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        if (StringUtil.isEmpty(userName)) {
            warningView.showWarning("用户名不能为空！");
        } else if (StringUtil.isEmpty(password)) {
            warningView.showWarning("密码不能为空！");
        } else {
            if (canStPrivacy && !privacyChecked) {
                checkPrivacyThenLogin("account");
            } else if (!AccountUtil.isAccountBanned(context, userName)) {
                setInputsEnabledSafe(false);
                login(etUserName.getText().toString(), etPassword.getText().toString());
            }
        }
    }

    /**
     * dropdown list pop window
     */

    public final void showAccountDropDown(List<UserLoginEntity> entities) {
        // Builds the saved-accounts popup over the given list. Both adapter listeners look up
        // entries by position in this same entities list.
        LoginDropDownAdapter adapter = new LoginDropDownAdapter(context, entities);
        View popView = LayoutInflater.from(context).inflate(R.layout.pop_loginlist, null, false);
        ListView list_dir = popView.findViewById(R.id.id_list_dir);
        list_dir.setAdapter(adapter);

        adapter.setOnPhoneClickListener(new LoginDropDownAdapter.OnPhoneClickListener() {

            @Override
            public void onPhoneClick(int position) {
                // Picking an account fills in its name and, unless its uid is marked invalid, its
                // stored password. An invalid account instead clears the password and shows a
                // notice with a single confirm button. The popup closes in both cases.
                UserLoginEntity entity = entities.get(position);
                etUserName.setText(entity.getUserName());
                etUserName.setSelection(entity.getUserName().length());

                if (AccountUtil.isAccountInvalid(entity.getUid())) {
                    etPassword.setText("");

                    final ConfirmDialog confirmDialog = ConfirmDialog.create(context);
                    confirmDialog.setTitle("安全提示")
                            .setMessage("账号信息已失效，请重新登录")
                            .setMessageColor(ContextCompat.getColor(context, R.color.color_account_dialog_content))
                            .setConfirmText("确定")
                            .setConfirmColor(ContextCompat.getColor(context, R.color.color_account_dialog_confirm));
                    confirmDialog.show();

                    confirmDialog.setConfirmListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            confirmDialog.dismiss();
                        }
                    });

                } else {
                    etPassword.setText(entity.getDecodeUserPassword());
                    if (entity.getDecodeUserPassword() != null) {
                        etPassword.setSelection(entity.getDecodeUserPassword().length());
                    }
                }
                dropDownPopup.dismiss();


            }
        });
        // Deletion first asks for confirmation; cancel only closes the dialog.
        adapter.setOnDeleteListener(new LoginDropDownAdapter.OnDeleteListener() {
            @Override
            public void onDelete(final int position) {
                final String username = entities.get(position).getUserName();
                final Custom2btnDialog deleteDialog = new Custom2btnDialog(context);
                deleteDialog.showInfo("确定删除账号" + username + "?", "确定", "取消");
                deleteDialog.getContentView().setTextColor(ContextCompat.getColor(context, R.color.color_account_dialog_content));
                deleteDialog.getCancelButton().setTextColor(ContextCompat.getColor(context, R.color.color_account_dialog_confirm));
                deleteDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        deleteDialog.dismiss();
                    }
                });
                deleteDialog.getOkButton().setTextColor(ContextCompat.getColor(context, R.color.color_account_dialog_confirm));
                deleteDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Compared with the exact field text. On a match both inputs are cleared,
                        // so the deleted account's password does not stay filled in.
                        if (username.equals(etUserName.getText().toString())) {
                            etUserName.setText("");
                            etPassword.setText("");
                        }

                        // The uid is read by position before entities.remove runs below, because
                        // after removal that index points to the next entry. The event is posted
                        // before AccountUtil removes the stored account.
                        AccountRemovedEvent accountRemovedEvent = new AccountRemovedEvent();
                        accountRemovedEvent.setUserId(entities.get(position).getUid());
                        MyApplication.getBus().post(accountRemovedEvent);

                        AccountUtil.removeAccount(entities.get(position).getUid());

                        entities.remove(position);
                        dropDownPopup.dismiss();
                        // Once the last entry is deleted, the arrow area is hidden, so the now
                        // empty popup cannot be reopened.
                        if (entities.size() == 0) {
                            rlDrop.setVisibility(View.GONE);
                        }
                        deleteDialog.dismiss();
                    }
                });

            }
        });
        // Height is capped at 200 dp when there are more than four accounts. For example, five
        // entries get a fixed 200 dp list, while four or fewer wrap their content. The final true
        // makes the popup focusable.
        if (entities.size() > 4) {
            dropDownPopup = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, AbiUtils.dp2px(context, 200), true);
        } else {
            dropDownPopup = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        }

        // Lets touches outside the popup dismiss it. The colour drawable set last is the
        // background that stays in effect.
        dropDownPopup.setTouchable(true);
        dropDownPopup.setOutsideTouchable(true);
        BitmapDrawable cd = new BitmapDrawable();
        dropDownPopup.setBackgroundDrawable(cd);
        ColorDrawable colorDrawable = new ColorDrawable(0xc6c2c2);
        dropDownPopup.setBackgroundDrawable(colorDrawable);

        dropDownPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                if ("1".equals(loginStyle)) {
                    imageDropdown.setImageResource(R.mipmap.icon_topic_expand);
                } else {
                    imageDropdown.setImageResource(R.mipmap.icon_login_arrow_down);
                }
            }
        });

    }

    /**
     * Gets the device id, logs it and shows the progress dialog before the request. The dialog is
     * dismissed from requestLogin's callbacks.
     */
    private void login(String name, String pwd) {
        String mDeviceId = DeviceIdUtil.getDeviceId(getContext());
        EventLogUtils.log("LoginFragment", mDeviceId);
        loginProgressDialog.show();
        requestLogin(name, pwd, mDeviceId);
    }

    /**
     * Sends the username, the password as Base64 of its bytes with encode set to 1, and the device
     * id as black_box. The success path and the error-return path both post their handling 1000 ms
     * later (1 * 1000) on btnLogin's queue, so on those paths the progress dialog stays up at
     * least one second.
     */
    public final void requestLogin(final String name, final String pwd, String mDeviceId) {
        Map<String, Object> params = new HashMap<>();

        params.put("username", name);
        params.put("password", Base64.encodeToString(pwd.getBytes(), Base64.DEFAULT));
        params.put("black_box", mDeviceId);
        params.put("encode", 1);
        ApiClient.getInstance().create(LoginApi.class).params(params).enqueue(new HttpCallback<BaseEntity<UserDataEntity>>() {

            @Override
            public void onAfter() {
            }

            @Override
            public void onSuc(final BaseEntity<UserDataEntity> entity) {
                // The logged-in preference is written at once, before the delayed block that
                // stores the account.
                PreferenceHelper.getInstance().putBoolean("is_logined", true);

                btnLogin.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Inside the delay, the login type and the statistics user id are
                        // recorded, and cached settings and cookies are cleared, before the
                        // account is saved. If a session is already active,
                        // AccountUtil.syncAccount runs first. Its success and failure callbacks
                        // finish the same way: save the account and login info, update the user
                        // data, call LoginActivity.getImAccount, dismiss the dialog and leave.
                        try {
                            UserDataEntity data = entity.getData();
                            LoginTypeUtil.saveLoginType(context, data, "password");
                            PostStatistics.getInstance().setUserId(data.getUser_id() + "");
                            AppSettings.getInstance().clearCache();
                            SystemCookieUtil.removeCookie();

                            if (UserSession.getInstance().isLogin()) {
                                AccountUtil.syncAccount(new AccountUtil.AccountActionCallback() {
                                    @Override
                                    public void onStart() {

                                    }

                                    @Override
                                    public void onSuccess() {
                                        AccountUtil.saveLoginInfo(null, data.getUser_id());
                                        AccountUtil.saveAccount(data, pwd);
                                        AccountUtil.updateUserData(data);
                                        LoginActivity.getImAccount(false, data.getUser_id());
                                        loginProgressDialog.dismiss();
                                        jumpAfterLogin();
                                    }

                                    @Override
                                    public void onFailure(String msg) {
                                        AccountUtil.saveAccount(data, pwd);
                                        AccountUtil.saveLoginInfo(null, data.getUser_id());
                                        AccountUtil.updateUserData(data);
                                        LoginActivity.getImAccount(false, data.getUser_id());
                                        loginProgressDialog.dismiss();
                                        jumpAfterLogin();
                                    }
                                });
                            } else {
                                AccountUtil.saveAccount(data, pwd);
                                AccountUtil.saveLoginInfo(null, data.getUser_id());
                                AccountUtil.updateUserData(data);
                                LoginActivity.getImAccount(false, data.getUser_id());
                                loginProgressDialog.dismiss();
                                jumpAfterLogin();
                            }
                            // Posted as soon as the branch above returns, not from inside the sync
                            // callbacks.
                            MyApplication.getBus().post(new LoginEvent());

                        } catch (Exception e) {
                            // An exception anywhere in the delayed block re-enables the inputs and
                            // dismisses the dialog, so the user stays on this screen.
                            e.printStackTrace();
                            setInputsEnabledSafe(true);
                            loginProgressDialog.dismiss();
                        }
                    }
                }, 1 * 1000);

            }

            @Override
            public void onFail(Call<BaseEntity<UserDataEntity>> call, Throwable t, int errorType) {
                // A transport failure restores the inputs and closes the dialog at once, with no
                // delay and no message shown here.
                setInputsEnabledSafe(true);
                loginProgressDialog.dismiss();
            }

            @Override
            public void onOtherRet(final BaseEntity<UserDataEntity> entity, int errorType) {
                final String message = entity.getText(); // shown here (below), not again by NetErrorHandler
                btnLogin.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Returns 4 and 5 only restore the inputs and close the dialog,
                            // without a message. Any other code shows the server text: the first
                            // time as a centred Snackbar, which sets hasLoginError, and afterwards
                            // through showLoginFailTip. For example, two wrong passwords in a row
                            // give a Snackbar first and then the dialog.
                            if (entity.getRet() == 4) {
                                setInputsEnabledSafe(true);
                                loginProgressDialog.dismiss();
                            } else if (entity.getRet() == 5) {
                                setInputsEnabledSafe(true);
                                loginProgressDialog.dismiss();
                            } else {
                                if (isLoginError()) {
                                    showLoginFailTip(message);
                                } else {
                                    Snackbar snackbar = Snackbar.make(btnLogin, message + "", Snackbar.LENGTH_LONG);
                                    setSnackbarTextGravity(snackbar, Gravity.CENTER);

                                    snackbar.show();
                                    hasLoginError = true;
                                }
                                setInputsEnabledSafe(true);
                                loginProgressDialog.dismiss();

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, 1000);


            }
        });
    }

    public final void thirdPartyLoginEntry(String type, String openId, String unionId, String username) {
        // Public entry that onEvent uses to start the third-party request.
        thirdPartyLogin(type, openId, unionId, username);
    }

    public final void setSnackbarTextGravity(Snackbar snackbar, int gravity) {
        // Centres the Snackbar message by finding its text view through the material library's
        // snackbar_text id.
        View view = snackbar.getView();
        TextView snackbarTextView = view.findViewById(R.id.snackbar_text);
        snackbarTextView.setGravity(gravity);
    }

    /**
     * 显示登录失败弹框
     *
     * @param message
     */
    public final void showLoginFailTip(String message) {
        // The dialog is reused, but both button listeners are set again on every call. Confirm
        // opens SMS login and closes the dialog without finishing this screen; cancel just closes
        // it.
        if (loginFailDialog == null) {
            loginFailDialog = new BindPhoneDialog(context);
        }
        String content = "登录失败，尝试短信快捷登录\n" + message;
        loginFailDialog.showWithTwoButtons(content, "确定", "取消");
        loginFailDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getLoginFailDialog().dismiss();
            }
        });
        loginFailDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, LoginSmsActivity.class);
                startActivity(intent);
                getLoginFailDialog().dismiss();
            }
        });
    }

    private BindPhoneDialog getLoginFailDialog() {
        return this.loginFailDialog;
    }

    private boolean isLoginError() {
        return this.hasLoginError;
    }

    private void jumpAfterLogin() {
        try {
            // MainTabActivity starts only when AppUtils.shouldStartMainActivity returns true. The
            // host closes only while the fragment is still added, through finishActivity for a
            // LoginActivity and finish otherwise. Any exception is logged and swallowed.
            if (AppUtils.shouldStartMainActivity()) {
                Intent intent = new Intent(context, MainTabActivity.class);
                startActivity(intent);
            }
            if (isAdded()) {
                if (getActivity() != null && getActivity() instanceof LoginActivity) {
                    ((LoginActivity) this.getActivity()).finishActivity();
                } else {
                    getActivity().finish();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onEvent(Webview_ThirdWebLoginEvent thirdWebLoginEvent) {
        // Only events whose fromType is "from_login" are handled; all others are ignored. The
        // handled event's platform type, open id, union id and name are logged, a short toast is
        // shown and the third-party request starts.
        if ("from_login".equals(thirdWebLoginEvent.getFromType())) {
            String type = thirdWebLoginEvent.getThirdLoginPlatType();
            String open_id = thirdWebLoginEvent.getThirdLoginOpenId();
            String unionId = thirdWebLoginEvent.getThirdLoginUnionId();
            String username = thirdWebLoginEvent.getUsername();
            EventLogUtils.log("Webview_ThirdWebLoginEvent", "type: " + type + "; openid: " + open_id + "; unionId: " + unionId + "; etUserName: " + username);

            if (toast == null) {
                toast = Toast.makeText(context, "授权成功", Toast.LENGTH_SHORT);
            }
            toast.show();

            thirdPartyLoginEntry(type, open_id, unionId, username);
        }
    }

    /**
     * Disables the inputs and shows the auth dialog if it is not already visible, then posts the
     * platform type, both ids and the nickname. onAfter restores the inputs, hides the dialog and
     * cancels the toast, logging any exception it hits.
     */
    public final void thirdPartyLogin(final String type, String open_id, String unionId, final String username_entry) {
        setInputsEnabledSafe(false);
        if (authProgressDialog != null && !authProgressDialog.isShowing()) {
            authProgressDialog.show();
        }
        Map<String, Object> params = new HashMap<>();
        params.put("thirdPartyType", type);
        params.put("openId", open_id);
        params.put("unionId", unionId);
        params.put("nickname", username_entry);
        ApiClient.getInstance().create(LoginApi.class).thirdPartyLogin(params).enqueue(new HttpCallback<BaseEntity<UserDataEntity>>() {

            @Override
            public void onAfter() {
                try {
                    setInputsEnabledSafe(true);
                    if (authProgressDialog != null && authProgressDialog.isShowing()) {
                        authProgressDialog.dismiss();
                    }
                    toast.cancel();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuc(BaseEntity<UserDataEntity> entity) {
                // Only ret 0 counts as success here. App settings cache, cookies, the parent forum
                // list and the current session are all cleared before the new user's login info,
                // with its type, and user data are saved. The screen is left before the LoginEvent
                // is posted.
                try {
                    int ret = entity.getRet();
                    if (ret == 0) {
                        AppSettings.getInstance().clearCache();
                        SystemCookieUtil.removeCookie();
                        MyApplication.getParentForumsList().clear();
                        UserSession.getInstance().clear();

                        UserDataEntity data = entity.getData();
                        AccountUtil.saveLoginInfo(type, data.getUser_id());
                        AccountDbManager.getInstance().saveUserData(data);
                        jumpAfterLogin();
                        LoginEvent loginEvent = new LoginEvent();
                        MyApplication.getBus().post(loginEvent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<UserDataEntity>> call, Throwable t, int errorType) {
            }

            @Override
            public void onOtherRet(BaseEntity<UserDataEntity> entity, int errorType) {
                // Ret 1008 sends the user on with the nickname from the response: to
                // ThirdLoginBindPhoneActivity when the AppSettings login mode is 1, otherwise to
                // ThirdLoginFillUserInfoActivity with comeType "phone". The open id, type,
                // nickname and union id travel as extras, and the server text is toasted. Other
                // codes are ignored here.
                if (entity.getRet() == 1008) {
                    String nickname = entity.getData().getNickname(); // 昵称
                    Intent intent;
                    if (AppSettings.getInstance().getLoginMode() == 1) {
                        intent = new Intent(context, ThirdLoginBindPhoneActivity.class);
                    } else {
                        intent = new Intent(context, ThirdLoginFillUserInfoActivity.class);
                        intent.putExtra("comeType", "phone");
                    }
                    intent.putExtra("third_login_open_id", open_id);
                    intent.putExtra("third_login_type", type);
                    intent.putExtra("third_login_username", nickname);
                    intent.putExtra("third_login_unionId", unionId);
                    Toast.makeText(context, entity.getText() + "", Toast.LENGTH_SHORT).show();
                    context.startActivity(intent);
                }
            }
        });
    }

    /**
     * 安全的方式来设置UI组件是否可以操作
     *
     * @param enabled
     */
    private void setInputsEnabledSafe(boolean enabled) {
        // Toggles the two inputs, the register and forgot links and the three third-party buttons
        // together. The login button is left alone; updateLoginButtonState governs it. Exceptions
        // are logged and ignored.
        try {
            if (enabled) {
                etUserName.setEnabled(true);
                etPassword.setEnabled(true);
                tvRegister.setEnabled(true);
                tvForget.setEnabled(true);
                btnQq.setEnabled(true);
                btnWeibo.setEnabled(true);
                btnWeixin.setEnabled(true);
            } else {
                etUserName.setEnabled(false);
                etPassword.setEnabled(false);
                tvRegister.setEnabled(false);
                tvForget.setEnabled(false);
                btnQq.setEnabled(false);
                btnWeibo.setEnabled(false);
                btnWeixin.setEnabled(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 通过BaseSetting的信息更新用户名的提示
     */
    private void updateAccountHint() {
        // Register mode 0 uses login_account_hint and any other value uses the no-phone hint. The
        // SMS login entry is made visible in both cases.
        if (AppSettings.getInstance().getRegisterMode() == 0) {
            etUserName.setHint(R.string.login_account_hint);
        } else {
            etUserName.setHint(R.string.login_account_no_phone_hint);
        }
        tvSmsLogin.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the privacy confirmation and, when its callback runs, resumes the gated login. "qq",
     * "weibo" and "wechat" start that platform's login. Any other type, such as "account" from
     * doLogin, repeats the banned-account check and sends the password login without the emptiness
     * checks. This method does not change privacyChecked.
     */
    public final void checkPrivacyThenLogin(final String loginType) {
        PrivacyConfirmDialog dialog = new PrivacyConfirmDialog(context);
        dialog.show(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                if (loginType.equals("qq")) {
                    ThirdPartyLoginUtil.loginQq(context, getActivity(), true);
                } else if (loginType.equals("weibo")) {
                    ThirdPartyLoginUtil.loginWeibo(context, getActivity(), true);
                } else if (loginType.equals("wechat")) {
                    ThirdPartyLoginUtil.loginWechat(context, getActivity(), true);
                } else {
                    String userName = etUserName.getText().toString().trim();
                    if (!AccountUtil.isAccountBanned(context, userName)) {
                        setInputsEnabledSafe(false);
                        login(etUserName.getText().toString(), etPassword.getText().toString());
                    }
                }
                return null;
            }
        });
    }
}
