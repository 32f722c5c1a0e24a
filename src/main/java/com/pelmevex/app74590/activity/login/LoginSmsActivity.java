/*
 * Runs a phone-number and SMS-code sign-in screen. It picks a layout from the remote login style,
 * then waits for AppSettings to report base settings before it shows the country row and asks the
 * server whether a picture captcha is needed. The user then requests an SMS code and submits it.
 * Text watchers keep the login button and the get-code label in step with the fields, and a
 * 90-second CountDownTimer locks the label after a code is sent. sessKey and checkMode come from
 * the captcha response and steer both the SMS request and the input checks; a successful login
 * waits one second, saves account data and finishes the screen.
 */
package com.pelmevex.app74590.activity.login;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelmevex.app74590.MainTabActivity;
import com.pelmevex.app74590.MyApplication;
import com.pelmevex.app74590.R;
import com.pelmevex.app74590.activity.LoginActivity;
import com.pelmevex.app74590.entity.login.CountryDetailEntity;
import com.pelmevex.app74590.entity.login.v5_0.ImgVerifyCodeEntity;
import com.pelmevex.app74590.util.AccountUtil;
import com.pelmevex.app74590.util.LoginBackgroundLoader;
import com.pelmevex.app74590.util.PhoneUtils;
import com.pelmevex.app74590.util.PrivacyLinkSetter;
import com.pelmevex.app74590.util.ThirdLoginHelper;
import com.pelmevex.app74590.util.IntentHelper;
import com.pelmevex.app74590.util.EventBusHelper;
import com.pelmevex.app74590.wedgit.WarningView;
import com.pelmevex.app74590.wedgit.dialog.PrivacyConfirmDialog;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.util.DrawableTintUtils;
import com.qianfanyun.base.util.LoginTypeUtil;
import com.qianfanyun.base.util.LoginOptions;
import com.qianfanyun.base.util.TitleTagUtil;
import com.qianfanyun.base.wedgit.LoadingView;
import com.qianfanyun.base.wedgit.button.VariableStateButton;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.bean.config.Login;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.utilslibrary.AbiUtils;
import com.wangjing.utilslibrary.AppUtils;
import com.wangjing.utilslibrary.StringUtil;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import api.LoginApi;

import callback.HttpCallback;

import dialog.LoadingDialogFactory;

import id.UserSession;

import statistics.PostStatistics;

import config.AppSettings;

import retrofit2.Call;

import network.ApiClient;

import setting.BaseSettingCallback;

public class LoginSmsActivity extends BaseActivity implements View.OnClickListener, BaseSettingCallback {
    /**
     * States accepted by setSmsButtonState: first send, resend allowed, and counting down; they
     * differ in label colour, clickability and whether the timer starts.
     */
    public static final int STATE_SEND_ENABLED = 1;
    public static final int STATE_RESEND_ENABLED = 2;
    public static final int STATE_COUNTING_DOWN = 3;
    @BindView(R.id.tv_regist_login)
    TextView registTv;
    @BindView(R.id.giv_bg)
    ImageView givBg;
    /**
     * Non-null only while a countdown runs; setSmsButtonState ignores every request while it is
     * set, so typing cannot unlock the label in the middle of a countdown.
     */
    public CountDownTimer countDownTimer; // 倒计时对象

    /**
     * Both hold this activity once init has run and serve as the Context for dialogs, toasts,
     * drawables and intents.
     */
    public Activity activity;
    public ThirdLoginHelper presenter;
    public Context context;
    // 显示用户输入的手机号
    @BindView(R.id.et_phone)
    EditText et_phone;
    // 显示用户输入的图形验证码
    @BindView(R.id.et_check)
    EditText et_check;
    // 显示用户输入的短信验证码
    @BindView(R.id.et_check_sms)
    EditText et_check_sms;
    // 显示图形验证码的图片
    @BindView(R.id.imv_check)
    ImageView imv_check;
    // 登录按钮
    @BindView(R.id.btn_login)
    VariableStateButton btn_login;
    // 提示用户正在获取短信验证码等待提示框
    public ProgressDialog sendDialog;
    // 提示用户正在登录等待提示框
    public ProgressDialog loginDialog;
    // 显示用户选中国家名称
    @BindView(R.id.tv_country)
    TextView tv_country;
    // 显示用户选中国家区号
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    // 选择国家框
    @BindView(R.id.rl_country)
    RelativeLayout rl_country;
    // 返回键
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.tv_regist)
    TextView tv_regist;
    @BindView(R.id.tv_forget)
    TextView tv_forget;
    @BindView(R.id.rl_check_sms)
    RelativeLayout rlCheckSms;
    @BindView(R.id.tv_password_login)
    TextView tv_password_login;
    // 验证码的key
    public String sessKey = "";
    // 图形验证码区域
    @BindView(R.id.rl_check)
    RelativeLayout rl_check;
    /**
     * Shows the inline messages for failed phone, captcha and SMS-code checks.
     */
    @BindView(R.id.warningview)
    WarningView warningView;
    /**
     * Countdown length in seconds; startCountDown multiplies it by 1000, giving 90000 ms with a
     * tick every 1000 ms.
     */
    public static final int COUNTDOWN_SECONDS = 90;
    @BindView(R.id.tv_get_message)
    TextView tv_get_message;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    // 1:需要图形验证码
    public int checkMode = 0;
    /**
     * Login layout style read from config in init; "1" selects the layout without a background and
     * turns on divider highlighting, and any other value uses the default layout. It stays "2"
     * when config has no login block or the lookup throws.
     */
    public String loginStyle = "2";
    /**
     * These underline views are looked up only for style "1" and stay null otherwise, so their
     * focus listeners are attached only for that style.
     */
    public View numDivider;
    public View codeDivider;
    public View smsDivider;
    @BindView(R.id.tv_des_privacy)
    TextView tvDescPrivacy;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.tv_privacy)
    TextView tvPrivacy;
    @BindView(R.id.iv_select_privacy_login)
    ImageView iv_privacy;
    /**
     * privacyRequired comes from the "canStPrivacy" intent extra and defaults to true; while it is
     * true and privacyChecked is false, sending a code or logging in first shows
     * PrivacyConfirmDialog.
     */
    public boolean privacyRequired = false;
    public boolean privacyChecked = false;

    /**
     * 更新登录按钮的状态
     */
    private void updateLoginButtonState() {
        // Reads all three fields on each call, so any watcher can call it; the button becomes
        // clickable only when every field the current checkMode needs is non-empty.
        String phone = et_phone.getText().toString();
        String captcha = et_check.getText().toString();
        String smsCode = et_check_sms.getText().toString();
        // With checkMode 0 the phone and SMS code are enough: a typed phone with an empty code
        // leaves the button off, and one digit of code turns it on. Any other checkMode also
        // requires the captcha field.
        if (checkMode == 0) {
            if (!StringUtil.isEmpty(phone) && !StringUtil.isEmpty(smsCode)) {
                btn_login.setClickable(true);
            } else {
                btn_login.setClickable(false);
            }
        } else {
            if (!StringUtil.isEmpty(phone) && !StringUtil.isEmpty(smsCode) && !StringUtil.isEmpty(captcha)) {
                btn_login.setClickable(true);
            } else {
                btn_login.setClickable(false);
            }
        }
    }

    /**
     * 根据国际站开关，显示国家选择相关信息
     */
    private void initCountryView() {
        // Country mode 1 shows the country row filled from AppSettings, makes it clickable, caps
        // the phone length through PhoneUtils.getMaxLength for the prefix, and adds top margins of
        // 25dp above the login button and 35dp above the title.
        if (AppSettings.getInstance().getCountryMode() == 1) {
            rl_country.setVisibility(View.VISIBLE);
            tv_country.setText(AppSettings.getInstance().getCountryName());
            tv_phone.setText(AppSettings.getInstance().getCountryPrefix());
            rl_country.setOnClickListener(this);
            // The casts assume both views sit directly inside a LinearLayout in the chosen layout;
            // any other parent type would throw ClassCastException here.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) btn_login.getLayoutParams();
            layoutParams.setMargins(0, AbiUtils.dpToPx(this, 25.0F), 0, 0);
            btn_login.setLayoutParams(layoutParams);
            InputFilter[] filters = {new InputFilter.LengthFilter(PhoneUtils.getMaxLength(AppSettings.getInstance().getCountryPrefix()))};
            et_phone.setFilters(filters);
            LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) tvTitle.getLayoutParams();
            layoutParams2.setMargins(0, AbiUtils.dpToPx(this, 35.0F), 0, 0);
            tvTitle.setLayoutParams(layoutParams2);
        } else {
            // Outside country mode the prefix label shows a fixed phone caption only for style
            // "1", and the phone field is capped at 11 characters.
            rl_country.setVisibility(View.GONE);
            if (loginStyle.equals("1")) {
                tv_phone.setVisibility(View.VISIBLE);
                tv_phone.setText("手机号");
            } else {
                tv_phone.setVisibility(View.GONE);
            }
            InputFilter[] filters = {new InputFilter.LengthFilter(11)};
            et_phone.setFilters(filters);
        }
    }

    /**
     * 开始等待发送短信验证码
     */
    private void startCountDown() {
        // Total time and interval are in milliseconds; onTick shows whole seconds left through
        // integer division, so 89400 ms left displays 89.
        countDownTimer = new CountDownTimer(COUNTDOWN_SECONDS * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tv_get_message.setText((millisUntilFinished / 1000) + "秒后重获");
            }

            @Override
            public void onFinish() {
                // The reference must be cleared before the state call, because setSmsButtonState
                // does nothing while countDownTimer is non-null and would otherwise ignore the
                // resend state.
                countDownTimer = null;
                setSmsButtonState(STATE_RESEND_ENABLED);
            }
        };
        countDownTimer.start();
    }

    /**
     * 通过短信登录接口，请求短信验证
     */
    private void requestSmsLogin(String phone, String verifyCode) {
        // Asks the server to send an SMS code. phone already carries the prefix in country mode,
        // and code is the captcha text, or null when no captcha was required.
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("code", verifyCode);
        // Sends the fixed type value 2 and the sessKey from the latest captcha response with every
        // request.
        params.put("type", 2);
        params.put("sessKey", sessKey);
        // onFail is empty, so a network failure only closes the sending dialog through onAfter.
        ApiClient.getInstance().create(LoginApi.class).sendSmsCode(params).enqueue(new HttpCallback<BaseEntity<String>>() {

            @Override
            public void onSuc(BaseEntity<String> entity) {
                try {
                    // Only ret 0 starts the countdown; the try catches just
                    // Resources.NotFoundException raised while updating the label.
                    if (entity.getRet() == 0) {
                        setSmsButtonStateStatic(LoginSmsActivity.this, STATE_COUNTING_DOWN);
                    }
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<String> entity, int ret) {
                // Return code 709 opens registration and passes the typed phone along. Any other
                // non-zero code fetches a fresh captcha when one is in use and clears the captcha
                // field, so the user must type the new one.
                if (ret == 709) {
                    navigateToRegist(LoginSmsActivity.this, true);
                } else {
                    if (checkMode == 1) {
                        isAllowOpenImageVerify_v5(sessKey);
                    }
                    et_check.setText("");
                }
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable e, int ret) {
            }

            @Override
            public void onAfter() {
                // onAfter runs on every outcome, so the dialog shown by requestSmsCode closes even
                // after a failure.
                if (sendDialog != null && sendDialog.isShowing()) {
                    sendDialog.dismiss();
                }
            }
        });
    }

    /**
     * 发送短信验证码
     */
    private void requestSmsCode() {
        // In country mode the number sent is the prefix, a space, then the digits: prefix +44 with
        // digits 7700 gives "+44 7700". PhoneUtils.checkPhone validates the digits against that
        // prefix, and a failure shows a warning and returns before any request.
        String mobile = "";
        if (AppSettings.getInstance().getCountryMode() == 1) {
            mobile = tv_phone.getText().toString().trim() + " " + et_phone.getText().toString().trim();
            boolean right = PhoneUtils.checkPhone(tv_phone.getText().toString().trim(), et_phone.getText().toString());
            if (!right) {
                warningView.showWarning(getResources().getString(R.string.mobile_num_no_full));
                return;
            }
        } else {
            // Outside country mode the bare number is checked against PhoneUtils.DEFAULT_PREFIX
            // instead.
            mobile = et_phone.getText().toString().trim();
            boolean right = PhoneUtils.checkPhone(PhoneUtils.DEFAULT_PREFIX, et_phone.getText().toString());
            if (!right) {
                warningView.showWarning(getResources().getString(R.string.mobile_num_no_full));
                return;
            }
        }
        String checkCode = null;
        // 发送短信验证码之前，是否需要输入图片验证码
        if (checkMode == 1) {
            // When a captcha is required, an empty captcha stops here with a warning; otherwise
            // checkCode stays null.
            checkCode = et_check.getText().toString();
            if (StringUtil.isEmpty(checkCode)) {
                warningView.showWarning(getResources().getString(R.string.check_verify_code));
                return;
            }
        }
        // The dialog is shown before the request and is dismissed in requestSmsLogin's onAfter.
        sendDialog.show();
        et_check_sms.setText(""); // 保证按下发送短信验证码时，短信验证码弹出框为空
        // 发起发送短信验证码请求
        requestSmsLogin(mobile, checkCode);
    }

    /**
     * 初始化Dialog和按钮状态
     */
    private void initDialogsAndState() {
        // The login button starts disabled until the watchers see enough input; this must run
        // after ButterKnife.bind so the views exist. Both dialogs are built once here and reused
        // for every request.
        btn_login.setClickable(false);
        sendDialog = LoadingDialogFactory.create(this);
        sendDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        sendDialog.setMessage(getString(R.string.sending));
        loginDialog = LoadingDialogFactory.create(this);
        loginDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        loginDialog.setMessage("正在登录");
        // Sets the first-send label; this takes effect because no timer exists yet.
        setSmsButtonState(STATE_SEND_ENABLED);
    }

    /**
     * 设置输入项启用/禁用
     */
    private void setInputsEnabled(boolean enabled) {
        // Locks or unlocks the phone, captcha, register and forgot-password views around a login
        // request; the SMS field and login button are left alone. Any exception is only logged.
        try {
            if (enabled) {
                et_phone.setEnabled(true);
                tv_regist.setEnabled(true);
                tv_forget.setEnabled(true);
                et_check.setEnabled(true);
            } else {
                et_phone.setEnabled(false);
                et_check.setEnabled(false);
                tv_regist.setEnabled(false);
                tv_forget.setEnabled(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置获取/重获短信按钮状态
     */
    private void setSmsButtonState(int state) {
        // Every state change is dropped while a countdown runs; the timer's onFinish clears the
        // reference first so that the resend state can get through.
        if (countDownTimer == null) {
            switch (state) {
                case STATE_SEND_ENABLED:
                    tv_get_message.setClickable(true);
                    if (loginStyle.equals("1")) {
                        tv_get_message.setTextColor(Color.parseColor("#4c9ee8"));
                    } else {
                        tv_get_message.setTextColor(Color.parseColor("#99FFFFFF"));
                    }
                    tv_get_message.setText(R.string.get_sms_code);
                    break;
                case STATE_RESEND_ENABLED:
                    tv_get_message.setClickable(true);
                    tv_get_message.setTextColor(Color.parseColor("#507daf"));
                    tv_get_message.setText(R.string.get_sms_code);
                    break;
                // Shows the full count right away, then starts the timer; assigning countDownTimer
                // there blocks later state changes until onFinish.
                case STATE_COUNTING_DOWN:
                    tv_get_message.setClickable(false);
                    if (loginStyle.equals("1")) {
                        tv_get_message.setTextColor(Color.parseColor("#554c9ee8"));
                    } else {
                        tv_get_message.setTextColor(Color.WHITE);
                    }
                    tv_get_message.setText(COUNTDOWN_SECONDS + "秒后重获");
                    startCountDown();
                    break;
            }
        }
    }

    /**
     * 登录完成，返回主页
     */
    private void finishActivity() {
        // Opens the main tab screen only when AppUtils reports a logged-in user; in either case
        // the result code 1001 is set and this activity finishes.
        if (AppUtils.isLoggedIn()) {
            Intent intent = new Intent(LoginSmsActivity.this, MainTabActivity.class);
            startActivity(intent);
        }
        setResult(1001);
        activity.finish();
    }


    /**
     * 初始化
     */
    @Override
    public void init(Bundle savedInstanceState) {
        // 初始化登录方式
        try {
            // The config chain can throw, and every exception falls back to the default layout, so
            // each path that reaches ButterKnife.bind has already called setContentView.
            Login login = ConfigProvider.getInstance(this).getConfig().getBase_setting().getLogin();
            if (login != null) {
                loginStyle = login.getStyle();
                if (loginStyle.equals("1")) {
                    setContentView(R.layout.activity_sms_login_nobg);
                    numDivider = findViewById(R.id.v_edit_num);
                    codeDivider = findViewById(R.id.v_edit_codeIv);
                    smsDivider = findViewById(R.id.v_edit_codeSms);
                } else {
                    setContentView(R.layout.activity_sms_login);
                }
            } else {
                setContentView(R.layout.activity_sms_login);
            }
        } catch (Exception e) {
            e.printStackTrace();
            setContentView(R.layout.activity_sms_login);
        }
        // Binding must follow setContentView; registering with the MyApplication bus is what lets
        // onEvent receive country selections.
        ButterKnife.bind(this);
        MyApplication.getBus().register(this);
        setSlideBack();
        activity = LoginSmsActivity.this;
        context = activity;
        // Keeps the soft keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Style "1" shows the plain unchecked privacy icon, and other styles tint it white, using
        // the same rule as setPrivacyChecked.
        if ("1".equals(loginStyle)) {
            iv_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
        } else {
            iv_privacy.setImageDrawable(DrawableTintUtils.tint(ContextCompat.getDrawable(context, R.mipmap.ic_privacy_noselected),
                    ContextCompat.getColor(context, R.color.white)));
        }
        // A non-empty "phone" extra prefills the number. This happens before setListener attaches
        // the watchers, so the prefill alone does not update the get-code label or the login
        // button.
        if (getIntent() != null) {
            String phone = getIntent().getStringExtra("phone");
            if (!StringUtil.isEmpty(phone)) {
                et_phone.setText(phone);
            }
            // A missing extra counts as true, so the privacy checkbox is shown by default.
            privacyRequired = getIntent().getBooleanExtra("canStPrivacy", true);
            if (privacyRequired) {
                tvDescPrivacy.setText("我已阅读并同意");
                iv_privacy.setVisibility(View.VISIBLE);
            } else {
                iv_privacy.setVisibility(View.GONE);
            }
        }
        PrivacyLinkSetter.INSTANCE.setLinks(tvDescPrivacy, tvService, tvPrivacy);
        // 初始化监听事件
        setListener();
        // 初始化等待提示框与登录状态
        initDialogsAndState();
        // The loading view stays up until the captcha check's onAfter dismisses it, or it turns
        // into a failure view if base settings fail. The settings listener registered below is
        // what drives onBaseSettingReceived.
        mLoadingView.showLoading(false);
        // 获取本地登录界面的背景图
        LoginBackgroundLoader.loadLoginBackground(givBg);
        // 根据国际版开关，显示国家选择
        AppSettings.getInstance().addSettingListener(this);
    }

    /**
     * 初始化监听事件
     */
    private void setListener() {
        // This activity is the click listener for most views; the three privacy views are wired by
        // the @OnClick annotation, and the country row only in initCountryView.
        tv_regist.setOnClickListener(this);
        tv_forget.setOnClickListener(this);
        rl_finish.setOnClickListener(this);
        btn_login.setOnClickListener(this);
        tv_password_login.setOnClickListener(this);

        // 进入注册按钮 点击触发事件
        registTv.setOnClickListener(this);
        // 点击获取短信验证码
        tv_get_message.setOnClickListener(this);
        // After each change the phone watcher shows a toast if the text holds any non-digit. Once
        // the edit is applied, it switches the get-code label to the resend look for a non-empty
        // number or the first-send look for an empty one, unless a countdown is running.
        et_phone.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TitleTagUtil.isDigits(s.toString())) {
                    Toast.makeText(context, "手机号码必须为纯数字", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!StringUtil.isEmpty(s.toString())) {
                    setSmsButtonState(STATE_RESEND_ENABLED);
                } else {
                    setSmsButtonState(STATE_SEND_ENABLED);
                }
                updateLoginButtonState();
            }
        });
        // Captcha edits recompute the same label from the phone field and recheck the login
        // button, because the captcha counts toward it when checkMode is 1.
        et_check.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!StringUtil.isEmpty(et_phone.getText().toString())) {
                    setSmsButtonState(STATE_RESEND_ENABLED);
                } else {
                    setSmsButtonState(STATE_SEND_ENABLED);
                }
                updateLoginButtonState();
            }
        });
        // SMS code edits only affect whether the login button is clickable.
        et_check_sms.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateLoginButtonState();
            }
        });

        // Focus highlighting uses the dividers found only for style "1", so the listeners are
        // attached only then.
        if (loginStyle.equals("1")) {
            et_phone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        numDivider.setBackgroundColor(getResources().getColor(R.color.color_4c9ee8));
                    } else {
                        numDivider.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                    }
                }
            });

            et_check.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        codeDivider.setBackgroundColor(getResources().getColor(R.color.color_4c9ee8));
                    } else {
                        codeDivider.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                    }
                }
            });

            et_check_sms.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        smsDivider.setBackgroundColor(getResources().getColor(R.color.color_4c9ee8));
                    } else {
                        smsDivider.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                    }
                }
            });
        }
    }

    /**
     * 登录完成
     */
    private static void finishLogin(LoginSmsActivity activity) {
        // This and the static helpers below only forward to the instance member of the given
        // activity; the anonymous callbacks call them with LoginSmsActivity.this.
        activity.finishActivity();
    }

    /**
     * 请求短信验证码
     *
     * @param activity
     */
    private static void requestSmsCodeStatic(LoginSmsActivity activity) {
        activity.requestSmsCode();
    }

    /**
     * 导航到注册或授权
     *
     * @param hasPhone
     */
    private static void navigateToRegist(LoginSmsActivity activity, boolean hasPhone) {
        activity.navigateToRegistOrIdentify(hasPhone);
    }

    /**
     * 登录到Sms
     *
     * @param activity
     * @param phone
     * @param verifyCode
     * @param intelCode
     * @param country
     */
    private static void loginWithSmsStatic(LoginSmsActivity activity, String phone, String verifyCode, String intelCode, String country) {
        activity.loginWithSms(phone, verifyCode, intelCode, country);
    }

    /**
     * 设置输入项启用/禁用
     *
     * @param activity
     * @param enabled
     */
    private static void setInputsEnabledStatic(LoginSmsActivity activity, boolean enabled) {
        activity.setInputsEnabled(enabled);
    }

    /**
     * 设置同意隐私条款
     *
     * @param activity
     * @param agreed
     */
    private static void setPrivacyCheckedStatic(LoginSmsActivity activity, Boolean agreed) {
        activity.setPrivacyChecked(agreed);
    }

    /**
     * 设置短信按钮状态
     *
     * @param activity
     * @param state
     */
    private static void setSmsButtonStateStatic(LoginSmsActivity activity, int state) {
        activity.setSmsButtonState(state);
    }

    /**
     * 获取登录等待提示框
     *
     * @param activity
     */
    private static ProgressDialog getLoginDialog(LoginSmsActivity activity) {
        return activity.loginDialog;
    }

    /**
     * 获取加载页面
     *
     * @param activity
     */
    private static LoadingView getLoadingView(LoginSmsActivity activity) {
        return activity.mLoadingView;
    }

    /**
     * 初始化国家视图
     */
    @Override
    public void onBaseSettingReceived(boolean success) {
        // The country view and the captcha check wait for this callback because both read the base
        // settings; the first captcha request passes an empty key rather than the stored sessKey.
        if (success) {
            initCountryView();
            // 请求是否需要弹出图形验证码
            isAllowOpenImageVerify_v5("");
        } else {
            // 显示加载错误
            mLoadingView.showFailed(false, "数据请求失败");
            // 当点击等待加载页面重新刷新回调
            mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                // Tapping the failure view registers this activity with AppSettings again so that
                // onBaseSettingReceived can run once more.
                @Override
                public void onClick(View v) {
                    // 重新请求基础设置
                    AppSettings.getInstance().addSettingListener(LoginSmsActivity.this);
                }
            });
        }
    }

    /**
     * 设置状态栏
     */
    @Override
    public void setAppTheme() {
        // Acts only when config asks for a white login status bar: dark icons for LoginActivity's
        // style "1", light icons otherwise.
        if (ConfigHelper.isLoginStatusWhite(this)) {
            String style = LoginActivity.getLoginStyle(this);
            if ("1".equals(style)) {
                setStatusBarIconDark(true);
            } else {
                setStatusBarIconDark(false);
            }
        }
    }

    /**
     * 登录
     */
    public final void submitLogin() {
        // In country mode this builds the same prefixed number as requestSmsCode, such as "+44
        // 7700", and keeps the bare prefix in intelCode for saving after login; outside country
        // mode intelCode stays empty.
        String intelCode = "";
        String phone = "";
        if (AppSettings.getInstance().getCountryMode() == 1) {
            intelCode = tv_phone.getText().toString().trim();
            phone = intelCode + " " + et_phone.getText().toString().trim();
        } else {
            phone = et_phone.getText().toString().trim();
        }
        // The final copies let the privacy dialog's callback below reuse these values.
        final String tempPhone = phone;
        final String tempIntelCode = intelCode;
        if (AppSettings.getInstance().getCountryMode() == 1) {
            boolean right = PhoneUtils.checkPhone(tv_phone.getText().toString().trim(), et_phone.getText().toString());
            if (!right) {
                warningView.showWarning(getResources().getString(R.string.mobile_num_no_full));
                return;
            }
        } else {
            boolean right = PhoneUtils.checkPhone(PhoneUtils.DEFAULT_PREFIX, et_phone.getText().toString());
            if (!right) {
                warningView.showWarning(getResources().getString(R.string.mobile_num_no_full));
                return;
            }
        }

        final String smsCode = et_check_sms.getText().toString();
        if (StringUtil.isEmpty(phone)) {
            warningView.showWarning("手机号不能为空！");
            return;
        }

        // An empty SMS code stops with a warning before any request is made.
        if (StringUtil.isEmpty(smsCode)) {
            warningView.showWarning("验证码不能为空！");
            return;
        }

        // A true result from AccountUtil.checkPhoneLimit stops the login here; in country mode it
        // receives the prefixed number.
        if(AccountUtil.checkPhoneLimit(context, phone)) {
            return;
        }
        // 需要同意隐私协议时，先弹出确认框再登录
        if (privacyRequired && !privacyChecked) {
            // Confirming the dialog logs in directly but does not set privacyChecked, so the next
            // attempt asks again; the get-code path in onClick does set it.
            new PrivacyConfirmDialog(mContext).show(new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    setInputsEnabledStatic(LoginSmsActivity.this, false);
                    getLoginDialog(LoginSmsActivity.this).show();
                    String country = tv_country.getText().toString();
                    loginWithSmsStatic(LoginSmsActivity.this, tempPhone, smsCode, tempIntelCode, country);
                    return null;
                }
            });
        } else {
            // Inputs are locked and the login dialog is shown before the request; onOtherRet and
            // onFail undo both.
            setInputsEnabled(false);
            loginDialog.show();
            String country = tv_country.getText().toString();
            loginWithSms(phone, smsCode, intelCode, country);
        }
    }

    /**
     * 导航到注册或授权
     *
     * @param hasPhone
     */
    public final void navigateToRegistOrIdentify(boolean hasPhone) {
        // Register modes 1 and 2 open a phone-based registration screen, the one-click one when
        // LoginOptions enables it, and hasPhone forwards the typed number, as the 709 response
        // does. Every other mode opens RegistUserInfoActivity with canStPrivacy set to true.
        Intent intent = null;
        if (AppSettings.getInstance().getRegisterMode() == 1 || AppSettings.getInstance().getRegisterMode() == 2) {
            if (LoginOptions.isOneClickLoginEnabled(activity)) {
                intent = new Intent(activity, OneClickRegisterActivity.class);
            } else {
                intent = new Intent(activity, RegistIdentifyPhoneActivity.class);
            }
            if (hasPhone) {
                intent.putExtra("phone", et_phone.getText().toString());
            }
            startActivity(intent);
        } else {
            startActivity(new Intent(context, RegistUserInfoActivity.class).putExtra("canStPrivacy", true));
        }
    }

    /**
     * 通过短信登录
     *
     * @param phone
     * @param verifyCode
     */
    public final void loginWithSms(String phone, String verifyCode, String intelCode, String country) {
        // Only phone and verifyCode are sent; intelCode and country are held for the success
        // handler, which writes them onto the returned user.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("phone", phone);
        params.put("verifyCode", verifyCode);
        ApiClient.getInstance().create(LoginApi.class).submit(params).enqueue(new HttpCallback<BaseEntity<UserDataEntity>>() {

            @Override
            public void onSuc(final BaseEntity<UserDataEntity> dataEntity) {
                // Only ret 0 goes on. The saving steps run one second later, posted on the login
                // button, with the login dialog still visible until they finish.
                if (dataEntity.getRet() == 0) {
                    btn_login.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Country mode stores the chosen country name and prefix on the user,
                            // and otherwise both are set to empty strings.
                            final UserDataEntity data = dataEntity.getData();
                            if (AppSettings.getInstance().getCountryMode() == 1) {
                                // 外国版本登录成功之后需要保存国家区号
                                data.setCountry(country + "");
                                data.setIntelcode(intelCode + "");
                            } else {
                                data.setCountry("");
                                data.setIntelcode("");
                            }
                            // 登录成功之后保存数据
                            LoginTypeUtil.saveLoginType(context, data, "phone");
                            // Statistics receive the user id before either branch below runs.
                            PostStatistics.getInstance().setUserId(data.getUser_id() + "");
                            // When UserSession already reports a login, the account is synced
                            // first. Its success and failure callbacks both save the account,
                            // login type and user data, fetch the IM account, post the login
                            // event, finish the screen and close the dialog, and they differ only
                            // in the order of the first saves.
                            if (UserSession.getInstance().isLogin()) {
                                AccountUtil.syncAccount(new AccountUtil.AccountActionCallback() {
                                    @Override
                                    public void onSuccess() {
                                        AccountUtil.saveLoginInfo("SMS", data.getUser_id());
                                        // 账户信息
                                        AccountUtil.saveAccount(data, phone);
                                        // 保存用户信息
                                        AccountUtil.updateUserData(data);
                                        // 获取IM账号
                                        LoginActivity.getImAccount(false, data.getUser_id());
                                        EventBusHelper.getInstance().onLoginSucceeded();
                                        finishLogin(LoginSmsActivity.this);
                                        getLoginDialog(LoginSmsActivity.this).dismiss();
                                    }

                                    @Override
                                    public void onStart() {
                                    }

                                    @Override
                                    public void onFailure(String errorMsg) {
                                        AccountUtil.saveAccount(data, phone);
                                        AccountUtil.saveLoginInfo("SMS", data.getUser_id());
                                        AccountUtil.updateUserData(data);
                                        LoginActivity.getImAccount(false, data.getUser_id());
                                        EventBusHelper.getInstance().onLoginSucceeded();
                                        finishLogin(LoginSmsActivity.this);
                                        getLoginDialog(LoginSmsActivity.this).dismiss();
                                    }
                                });
                            } else {
                                // 账户信息
                                AccountUtil.saveAccount(data, phone);
                                // 记录上一次登录方式
                                AccountUtil.saveLoginInfo("SMS", data.getUser_id());
                                // 保存用户信息
                                AccountUtil.updateUserData(data);
                                // 获取IM账号
                                LoginActivity.getImAccount(false, data.getUser_id());
                                EventBusHelper.getInstance().onLoginSucceeded();
                                finishLogin(LoginSmsActivity.this);
                                getLoginDialog(LoginSmsActivity.this).dismiss();
                            }
                        }
                    }, 1000);

                }
            }

            @Override
            public void onOtherRet(BaseEntity<UserDataEntity> dataEntity, int ret) {
                // Any non-zero result closes the login dialog and unlocks the inputs so the user
                // can retry; onFail does the same for request failures.
                getLoginDialog(LoginSmsActivity.this).dismiss();
                setInputsEnabledStatic(LoginSmsActivity.this, true);
            }

            @Override
            public void onFail(Call<BaseEntity<UserDataEntity>> call, Throwable e, int ret) {
                setInputsEnabledStatic(LoginSmsActivity.this, true);
                getLoginDialog(LoginSmsActivity.this).dismiss();
            }

            @Override
            public void onAfter() {
            }
        });
    }

    /**
     * 设置隐私是否选中
     */
    public final void setPrivacyChecked(Boolean click) {
        // Stores the flag and swaps the checkbox image, using the plain icon for style "1" and a
        // white-tinted one otherwise.
        privacyChecked = click;
        if (click) {
            privacyChecked = true;
            if ("1".equals(loginStyle)) {
                iv_privacy.setImageResource(R.mipmap.ic_privacy_selected);
            } else {
                iv_privacy.setImageDrawable(DrawableTintUtils.tint(ContextCompat.getDrawable(context, R.mipmap.ic_privacy_selected),
                        ContextCompat.getColor(context, R.color.white)));
            }
        } else {
            if ("1".equals(loginStyle)) {
                iv_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
            } else {
                iv_privacy.setImageDrawable(DrawableTintUtils.tint(ContextCompat.getDrawable(context, R.mipmap.ic_privacy_noselected),
                        ContextCompat.getColor(context, R.color.white)));
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This EventBusHelper registration pairs with the unregister in onDestroy; the
        // MyApplication bus is registered separately in init.
        EventBusHelper.getInstance().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (null != presenter) {
            presenter.release();
        }
    }

    @Override
    public void onDestroy() {
        // Cancelling the timer stops onTick and onFinish from touching views after the screen is
        // gone.
        super.onDestroy();
        MyApplication.getBus().unregister(this);
        if (null != presenter) {
            presenter.release();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        EventBusHelper.getInstance().unregister(this);
    }

    /**
     * 点击登录界面进行操作
     */
    @Override
    @OnClick({R.id.tv_service, R.id.tv_privacy, R.id.iv_select_privacy_login})
    public void onClick(View v) {
        // Single dispatcher for every registered view; ids without a case are ignored.
        switch (v.getId()) {
            case R.id.tv_service:
                IntentHelper.openServiceProvision(mContext);
                break;
            case R.id.tv_privacy:
                IntentHelper.openPrivacyPolicy(mContext);
                break;
            // Tapping the icon flips the privacy flag and its image.
            case R.id.iv_select_privacy_login:
                if (privacyChecked) {
                    setPrivacyChecked(false);
                } else {
                    setPrivacyChecked(true);
                }
                break;
            case R.id.btn_login:
                submitLogin();
                break;
            case R.id.tv_regist:
                navigateToRegistOrIdentify(false);
                break;
            case R.id.tv_regist_login:
                navigateToRegistOrIdentify(false);
                break;
            case R.id.tv_forget:
                LoginOptions.openForgetPassword(this);
                break;
            case R.id.rl_country:
                Intent intent = new Intent(this, SelectCountryActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_finish:
                finish();
                break;
            case R.id.tv_get_message:
                // The get-code click needs a non-empty phone and, when checkMode is 1, a non-empty
                // captcha; a toast names what is missing before requestSmsCode runs its fuller
                // checks.
                if (StringUtil.isEmpty(et_phone.getText().toString())) {
                    Toast.makeText(activity, "请填写手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                // 需要图形验证码时，必须先输入图形验证码
                if (checkMode == 1 && StringUtil.isEmpty(et_check.getText().toString())) {
                    Toast.makeText(activity, "请先输入图片验证码", Toast.LENGTH_SHORT).show();
                    return;
                }
                // 如果需要同意隐私才可以点击发送验证码按钮
                if (privacyRequired && !privacyChecked) {
                    // Confirming marks privacy as accepted, which also updates the checkbox image,
                    // and then sends the code.
                    new PrivacyConfirmDialog(mContext).show(new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            setPrivacyCheckedStatic(LoginSmsActivity.this, true);
                            requestSmsCodeStatic(LoginSmsActivity.this);
                            return null;
                        }
                    });
                } else {
                    requestSmsCode();
                }
                break;
            case R.id.tv_password_login:
                // Switching to password login forwards the fill_account extra with a default of
                // true, sets check_login false and isPwd true, then finishes this screen.
                Intent loginPwd = new Intent(this, LoginActivity.class);
                if (getIntent() != null) {
                    loginPwd.putExtra("fill_account", getIntent().getBooleanExtra("fill_account", true));
                }
                loginPwd.putExtra("check_login", false);
                loginPwd.putExtra("isPwd", true);
                this.startActivity(loginPwd);
                finish();
                break;
        }
    }

    /**
     * 是否开始使用图形验证码，用来初始化验证码
     */
    public void isAllowOpenImageVerify_v5(String sessKey) {
        // Asks the server whether a picture captcha is needed. The sessKey in the response
        // replaces the stored one and goes with later SMS requests, and its open flag becomes
        // checkMode.
        Map<String, Object> params = new HashMap<>();
        params.put("sessKey", sessKey);
        ApiClient.getInstance().create(LoginApi.class).getImageVerifyCode(params).enqueue(new HttpCallback<BaseEntity<ImgVerifyCodeEntity>>() {
            @Override
            public void onSuc(BaseEntity<ImgVerifyCodeEntity> entity) {
                try {
                    LoginSmsActivity.this.sessKey = entity.getData().getSessKey();
                    checkMode = entity.getData().getOpen();
                    if (checkMode == 1) {
                        rl_check.setVisibility(View.VISIBLE);
                        // The captcha arrives as a JPEG data URL; removing the prefix leaves
                        // base64 text, which is decoded into a bitmap. Decode errors, or missing
                        // data causing a NullPointerException, land in the catch and are only
                        // logged.
                        String origin = entity.getData().getCaptcha().replace("data:image/jpeg;base64,", "").toString();
                        byte[] decode = Base64.decode(origin, Base64.DEFAULT);
                        Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0,
                                decode.length);
                        imv_check.setImageBitmap(bitmap);
                        // Tapping the image requests a new captcha with the current key; the
                        // listener is set again on each refresh.
                        imv_check.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                isAllowOpenImageVerify_v5(LoginSmsActivity.this.sessKey);
                            }
                        });
                    } else {
                        rl_check.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<ImgVerifyCodeEntity> dataEntity, int ret) {

            }

            @Override
            public void onFail(Call<BaseEntity<ImgVerifyCodeEntity>> call, Throwable e, int ret) {

            }

            @Override
            public void onAfter() {
                // Hides the loading view shown in init on every outcome, including failures that
                // leave the captcha state unchanged.
                getLoadingView(LoginSmsActivity.this).dismissLoadingView();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back only finishes the screen, without the 1001 result that finishActivity sets.
        finish();
    }

    // 设置国家
    public void onEvent(CountryDetailEntity countryDetailEntity) {
        // A CountryDetailEntity posted on the MyApplication bus updates the country name and
        // prefix, and resets the phone length limit from PhoneUtils.getMaxLength for the new
        // prefix.
        if (countryDetailEntity != null) {
            tv_country.setText(countryDetailEntity.getCountry());
            String prefix = countryDetailEntity.getMobile_prefix();
            tv_phone.setText(prefix);
            et_phone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(PhoneUtils.getMaxLength(prefix))});
        }
    }

}
