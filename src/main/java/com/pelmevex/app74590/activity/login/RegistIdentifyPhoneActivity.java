/*
 * Runs the first registration step: it reads a phone number and, when the server asks for it, an
 * image captcha, then requests an SMS code and on success opens RegistFillCodeActivity with that
 * phone. init picks a layout from the configured login style, binds views, and calls loadData once
 * base settings are ready; loadData builds the view, attaches listeners, fetches the captcha state
 * and sets hints. The fields imageVerifyOpen, sessKey, countryCode and internationalPhone are
 * shared by the captcha fetch, the text watchers, the country-selection event and submitPhone.
 * Next calls submitPhone directly when the privacy box is ticked, or otherwise through the
 * callback given to PrivacyConfirmDialog.
 */
package com.pelmevex.app74590.activity.login;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.util.Base64;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelmevex.app74590.MyApplication;
import com.pelmevex.app74590.R;
import com.pelmevex.app74590.activity.LoginActivity;
import com.pelmevex.app74590.entity.login.CountryDetailEntity;
import com.pelmevex.app74590.entity.login.v5_0.ImgVerifyCodeEntity;
import com.pelmevex.app74590.util.EventBusHelper;
import com.pelmevex.app74590.util.IntentHelper;
import com.pelmevex.app74590.util.LoginBackgroundLoader;
import com.pelmevex.app74590.util.PhoneUtils;
import com.pelmevex.app74590.util.PrivacyLinkSetter;
import com.pelmevex.app74590.wedgit.WarningView;
import com.pelmevex.app74590.wedgit.dialog.PrivacyConfirmDialog;
import com.pelmevex.app74590.wedgit.BindPhoneDialog;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.user.FindPwdEntity;
import com.qianfanyun.base.util.DrawableTintUtils;
import com.qianfanyun.base.util.TitleTagUtil;
import com.qianfanyun.base.wedgit.button.VariableStateButton;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.bean.config.Login;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.wangjing.utilslibrary.StringUtil;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import callback.HttpCallback;

import user.UserApi;

import event.VerifyCodeExpiredEvent;

import config.AppSettings;
import setting.BaseSettingCallback;

import retrofit2.Call;

import network.ApiClient;

import api.LoginApi;

import dialog.LoadingDialogFactory;

/**
 * 注册流程的第一步，输入手机号码activity
 */
public class RegistIdentifyPhoneActivity extends BaseActivity {
    /**
     * Phone input used when internationalPhone is 1; etPhone is the input for every other mode,
     * and submitPhone reads whichever one matches the mode.
     */
    @BindView(R.id.et_national_phone)
    EditText mPhoneEditText;
    @BindView(R.id.warningview)
    WarningView mWarningView;
    @BindView(R.id.next)
    VariableStateButton next;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Created on the first requestSmsCode call and reused on later requests.
     */
    public ProgressDialog progressDialog;
    /**
     * Trimmed number last read by submitPhone, without any country prefix.
     */
    public String phoneNumber;
    @BindView(R.id.rl_check)
    RelativeLayout rl_check;
    @BindView(R.id.imv_check)
    ImageView imv_check;
    @BindView(R.id.et_check)
    EditText et_check;
    @BindView(R.id.tv_country)
    TextView tv_country;
    @BindView(R.id.giv_bg)
    ImageView givBg;
    @BindView(R.id.rl_select_country)
    RelativeLayout rl_select_country;
    @BindView(R.id.rl_national_phone)
    RelativeLayout rl_national_phone;
    @BindView(R.id.tv_country_code)
    TextView tv_country_code;
    @BindView(R.id.iv_isselect_privacy_register)
    ImageView iv_isselect_privacy;
    @BindView(R.id.tv_tip)
    TextView tv_tip;
    public static final String KEY_ID = "id";
    public static final String KEY_TYPE = "type";
    public static final String KEY_UNIONID = "unionid";
    public static final String KEY_NAME = "name";
    public static final int PHONE_LENGTH = 11;
    public static final int CODE_LENGTH = 6;
    public static final int COUNTDOWN_SECONDS = 60;
    public static final String CN_CODE = "86";
    //是否开启图形验证码
    public int imageVerifyOpen = 0;
    /**
     * Toggled by the privacy icon in onClick; when false, Next opens the confirmation dialog
     * instead of submitting.
     */
    public boolean isPrivacyChecked = false;
    @BindView(R.id.tv_privacy)
    TextView tvPrivacy;
    @BindView(R.id.tv_service)
    TextView tv_service;
    @BindView(R.id.tv_des_privacy)
    TextView tv_des_privacy;
    /**
     * These six views are looked up only in init for login style "1" and stay null in the other
     * layout, so every use is inside a loginStyle "1" check.
     */
    public TextView tvPhone;
    public LinearLayout llPhone;
    public View vEditNum;
    public View vEditNationalNum;
    public View lineEditCode;
    public View vEditCode;
    /**
     * Country prefix as digits with no "+", passed to PhoneUtils.checkPhone; initView sets it from
     * the saved prefix and onEvent updates it, so "+86" becomes "86".
     */
    public String countryCode = CN_CODE;
    public BindPhoneDialog registeredDialog;
    /**
     * Country mode from AppSettings; 1 shows the country selector and mPhoneEditText and hides
     * etPhone.
     */
    public int internationalPhone;
    /**
     * Defaults to "2" and is replaced in init by the configured style when one exists; "1" selects
     * the layout without a background and the untinted icons.
     */
    public String loginStyle = "2";
    /**
     * Starts empty, is replaced by each successful captcha fetch, and is sent with the SMS request
     * so the typed captcha is checked against the image it belongs to.
     */
    public String sessKey = "";//图形验证码的key
    public AlertDialog alertDialog;
    /**
     * Message 1 closes the server-message alert; requestSmsCode posts it 2000 ms after showing the
     * alert, and onDestroy clears any pending message.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                if (alertDialog != null) {
                    alertDialog.dismiss();
                }
            }
        }
    };

    /**
     * Asks the server whether a captcha is needed. loadData passes an empty key on first load, and
     * refreshes pass the current sessKey. On success it saves the new key and open flag, and if
     * open is 1 it shows the decoded image; on failure the loading view shows a retry.
     */
    private void getAllowOpenImageVerify_v5(String sessKey) {
        Map<String, Object> paramsMap = new HashMap();
        paramsMap.put("sessKey", sessKey);
        ApiClient.getInstance().create(LoginApi.class).getImageVerifyCode(paramsMap).enqueue(new HttpCallback<BaseEntity<ImgVerifyCodeEntity>>() {
            @Override
            public void onAfter() {

            }

            @Override
            public void onFail(Call<BaseEntity<ImgVerifyCodeEntity>> call, Throwable t, int responseCode) {
                try {
                    if (mLoadingView != null) {
                        mLoadingView.showFailed(false, responseCode);
                        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Retry reads the sessKey field rather than the original argument,
                                // so it uses whatever key is newest at the time of the tap.
                                getAllowOpenImageVerify_v5(RegistIdentifyPhoneActivity.this.sessKey);
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<ImgVerifyCodeEntity> result, int retCode) {
                // Any other return code just removes the loading overlay, which leaves the captcha
                // row in its previous visibility.
                mLoadingView.dismissLoadingView();
            }

            @Override
            public void onSuc(BaseEntity<ImgVerifyCodeEntity> liuliangEntityFieldsBaseEntity) {
                try {
                    RegistIdentifyPhoneActivity.this.sessKey = liuliangEntityFieldsBaseEntity.getData().getSessKey();
                    imageVerifyOpen = liuliangEntityFieldsBaseEntity.getData().getOpen();
                    if (imageVerifyOpen == 1) {
                        rl_check.setVisibility(View.VISIBLE);
                        // The captcha arrives as a data URI; removing the
                        // "data:image/jpeg;base64," prefix leaves plain Base64 that Base64.decode
                        // can read.
                        String strcode = liuliangEntityFieldsBaseEntity.getData().getCaptcha().replace("data:image/jpeg;base64,", "");
                        byte[] decodedString = Base64.decode(strcode, Base64.DEFAULT);
                        imv_check.setImageBitmap(BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length));
                        // Tapping the image fetches a new captcha with the current key, and a
                        // successful fetch sets this listener again.
                        imv_check.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getAllowOpenImageVerify_v5(RegistIdentifyPhoneActivity.this.sessKey);
                            }
                        });
                    } else {
                        // With the captcha off, the watchers and submitPhone do not require any
                        // captcha text.
                        rl_check.setVisibility(View.GONE);
                    }
                    // Removes the loading overlay that loadData showed before this request.
                    mLoadingView.dismissLoadingView();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * initView runs before setListener, so a phone prefilled in initView fires no watcher; that is
     * why initView enables Next itself.
     */
    private void loadData() {
        initView();
        setListener();
        // Loading overlay stays up until the captcha request in getAllowOpenImageVerify_v5
        // finishes.
        mLoadingView.showLoading(false);
        getAllowOpenImageVerify_v5("");
        setupHints();
    }

    private void setupHints() {
        tvTitle.setText(String.format("输入%s", getString(R.string.verify_phone)));
        // Style "1" uses the input_phone hint; every other style uses verify_phone.
        if (loginStyle.equals("1")) {
            etPhone.setHint(getString(R.string.input_phone));
        } else {
            etPhone.setHint(getString(R.string.verify_phone));
        }
        next.setText(String.format("获取%s验证码", getString(R.string.sms)));
        // Only etPhone gets the phone keyboard here; mPhoneEditText keeps the type set in its
        // layout.
        etPhone.setInputType(EditorInfo.TYPE_CLASS_PHONE);
    }

    /**
     * Sets layout visibility for the country mode and login style, caps both phone fields to the
     * length for the active prefix, sets the privacy icon, and fills in any phone passed in the
     * Intent.
     */
    private void initView() {
        tv_des_privacy.setText("我已阅读并同意");
        LoginBackgroundLoader.loadLoginBackground(givBg);
        // Next starts unclickable; the watchers and the phone prefill below decide when it becomes
        // clickable.
        next.setClickable(false);
        registeredDialog = new BindPhoneDialog(mContext);
        internationalPhone = AppSettings.getInstance().getCountryMode();
        if (internationalPhone == 1) {
            etPhone.setVisibility(View.GONE);
            if (loginStyle.equals("1")) {
                llPhone.setVisibility(View.GONE);
                vEditNum.setVisibility(View.GONE);
            }
            rl_select_country.setVisibility(View.VISIBLE);
            rl_national_phone.setVisibility(View.VISIBLE);
            tv_country.setText(AppSettings.getInstance().getCountryName());
            tv_country_code.setText(AppSettings.getInstance().getCountryPrefix());
            // An empty saved prefix leaves countryCode at "86"; otherwise the "+" is removed, so
            // "+852" becomes "852".
            if (!StringUtil.isEmpty(AppSettings.getInstance().getCountryPrefix()))
                countryCode = AppSettings.getInstance().getCountryPrefix().replace("+", "");
            // Both fields get the same maximum length from PhoneUtils for the saved prefix, so the
            // field that is not shown is capped too.
            InputFilter[] t = {new InputFilter.LengthFilter(PhoneUtils.getMaxLength(AppSettings.getInstance().getCountryPrefix()))};
            etPhone.setFilters(t);
            mPhoneEditText.setFilters(t);
        } else {
            etPhone.setVisibility(View.VISIBLE);
            rl_select_country.setVisibility(View.GONE);
            rl_national_phone.setVisibility(View.GONE);
            if (loginStyle.equals("1")) {
                tvPhone.setVisibility(View.VISIBLE);
                lineEditCode.setVisibility(View.GONE);
                vEditNationalNum.setVisibility(View.GONE);
            }
            // Domestic mode caps length with the default prefix; countryCode stays "86".
            InputFilter[] t = {new InputFilter.LengthFilter(PhoneUtils.getMaxLength(PhoneUtils.DEFAULT_PREFIX))};
            etPhone.setFilters(t);
            mPhoneEditText.setFilters(t);
        }
        // Style "1" shows the plain icon; the other styles tint it white to match their background
        // layout.
        if ("1".equals(loginStyle)) {
            iv_isselect_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
        } else {
            iv_isselect_privacy.setImageDrawable(DrawableTintUtils.tint(ContextCompat.getDrawable(mContext, R.mipmap.ic_privacy_noselected), ContextCompat.getColor(mContext, R.color.white)));
        }

        // A "phone" extra prefills the shown phone field and enables Next even when a captcha is
        // required. submitPhone still rejects an empty captcha.
        if (getIntent() != null){
            String phone = getIntent().getStringExtra("phone");
            if(!TextUtils.isEmpty(phone)){
                if (internationalPhone == 1) {
                    mPhoneEditText.setText(phone);
                } else {
                    etPhone.setText(phone);
                }
                next.setClickable(true);
            }
        }

        PrivacyLinkSetter.INSTANCE.setLinks(tv_des_privacy, tvPrivacy, tv_service);
    }

    /**
     * The three watchers work out whether Next is clickable from the phone text, the captcha text
     * and imageVerifyOpen; for example, with the captcha on, a typed phone and an empty captcha,
     * Next stays unclickable.
     */
    private void setListener() {
        mPhoneEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only shows a toast for non-digit text; the text is still accepted, and
                // checkPhone in submitPhone rejects it later.
                if (!TitleTagUtil.isDigits(s.toString())) {
                    Toast.makeText(mContext, "手机号码必须为纯数字", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only text counts as empty because of trim, so Next stays unclickable.
                if (s.toString().trim().length() > 0) {
                    if (imageVerifyOpen == 1) {
                        if (et_check.getText().toString().length() > 0) {
                            next.setClickable(true);
                        } else {
                            next.setClickable(false);
                        }
                    } else {
                        next.setClickable(true);
                    }
                } else {
                    next.setClickable(false);
                }
            }
        });
        et_check.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int yanzhengma = s.toString().trim().length();
                int phonea = mPhoneEditText.getText().toString().length();
                int phoneb = etPhone.getText().toString().length();
                // Next becomes clickable when the captcha has text and either phone field has
                // text, or whenever the captcha is off.
                if ((yanzhengma > 0 && phonea > 0) || (yanzhengma > 0 && phoneb > 0) || imageVerifyOpen == 0) {
                    next.setClickable(true);
                } else {
                    next.setClickable(false);
                }
            }
        });
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TitleTagUtil.isDigits(s.toString())) {
                    Toast.makeText(mContext, "手机号码必须为纯数字", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().trim().length() > 0) {
                    if (imageVerifyOpen == 1) {
                        if (et_check.getText().toString().length() > 0) {
                            next.setClickable(true);
                        } else {
                            next.setClickable(false);
                        }
                    } else {
                        next.setClickable(true);
                    }
                } else {
                    next.setClickable(false);
                }
            }
        });
        // The focus underline colours exist only in style "1", where those divider views were
        // found in init.
        if (loginStyle.equals("1")) {
            mPhoneEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        vEditNationalNum.setBackgroundColor(getResources().getColor(R.color.color_4c9ee8));
                    } else {
                        vEditNationalNum.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                    }
                }
            });
            et_check.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        vEditCode.setBackgroundColor(getResources().getColor(R.color.color_4c9ee8));
                    } else {
                        vEditCode.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                    }
                }
            });
            etPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        vEditNum.setBackgroundColor(getResources().getColor(R.color.color_4c9ee8));
                    } else {
                        vEditNum.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                    }
                }
            });
        }

    }

    /**
     * 提交数据
     */
    private void submitPhone() {
        // Checks in order: a non-empty number, its format for countryCode, then captcha text when
        // required; the first failure shows a warning and stops.
        if (internationalPhone == 1) {
            phoneNumber = mPhoneEditText.getText().toString().trim();
        } else {
            phoneNumber = etPhone.getText().toString().trim();
        }
        if (StringUtil.isEmpty(phoneNumber)) {
            mWarningView.showWarning(getResources().getString(R.string.input_phone));
            return;
        }

        if (!PhoneUtils.checkPhone(countryCode, phoneNumber)) {
            mWarningView.showWarning(getString(R.string.mobile_num_no_full));
            return;
        }

        if (imageVerifyOpen == 1 && StringUtil.isEmpty(et_check.getText().toString())) {
            mWarningView.showWarning(getResources().getString(R.string.input_image_code));
            return;
        }
        // An empty country-code label sends the bare number; otherwise the label text, a space and
        // the number are sent, so "+86" with a number gives "+86 " plus that number.
        if (StringUtil.isEmpty(tv_country_code.getText().toString())) {
            requestSmsCode(phoneNumber);
        } else {
            requestSmsCode(tv_country_code.getText().toString() + " " + phoneNumber);
        }
    }

    /**
     * 跳转到登录页面
     */
    private void gotoLogin() {
        // Opens LoginActivity with check_login set to false.
        Intent intent = new Intent(mContext, LoginActivity.class);
        intent.putExtra("check_login", false);
        startActivity(intent);
    }

    /**
     * Chooses the layout from the configured login style, and any exception while reading the
     * config falls back to activity_regist. ButterKnife binds after setContentView, because it
     * needs the views to exist.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        try {
            Login login = ConfigProvider.getInstance(this).getConfig().getBase_setting().getLogin();
            if (login != null) {
                loginStyle = login.getStyle() != null ? login.getStyle() : loginStyle;
                if (loginStyle.equals("1")) {
                    setContentView(R.layout.activity_regist_nobg);
                    llPhone = findViewById(R.id.ll_phone);
                    tvPhone = findViewById(R.id.tv_phone);
                    vEditNum = findViewById(R.id.v_edit_num);
                    vEditNationalNum = findViewById(R.id.v_edit_nnum);
                    lineEditCode = findViewById(R.id.line_edit_code);
                    vEditCode = findViewById(R.id.v_edit_code);
                } else {
                    setContentView(R.layout.activity_regist);
                }
            } else {
                setContentView(R.layout.activity_regist);
            }

        } catch (Exception e) {
            e.printStackTrace();
            setContentView(R.layout.activity_regist);
        }
        setSlideBack();
        ButterKnife.bind(this);
        // The check keeps the bus from registering this activity twice.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        // loadData needs base settings such as the country mode; if they are not loaded, a loading
        // view with a back button waits and loadData runs when the callback fires, whatever the
        // success flag is.
        if (AppSettings.getInstance().isBaseSettingLoaded()) {
            loadData();
        } else {
            mLoadingView.showBackButton(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            }, 0);
            mLoadingView.showLoading(false);
            AppSettings.getInstance().requestBaseSetting(new BaseSettingCallback() {
                @Override
                public void onBaseSettingReceived(boolean success) {
                    mLoadingView.dismissLoadingView();
                    mLoadingView.hideBackButton();
                    loadData();
                }
            });
        }
        // The tip request is sent at once, alongside the base-setting wait.
        getTip(this);
    }

    /**
     * 发送验证码
     */
    public final void requestSmsCode(String yonginPhonestr) {
        // Sends the phone string, the captcha text (empty when the captcha is off), type 0 and
        // sessKey; the shared dialog is shown until onAfter closes it.
        Map<String, Object> paramsMap = new HashMap();
        final String phone = yonginPhonestr;
        final String codeText = et_check.getText().toString();
        paramsMap.put("phone", phone);
        paramsMap.put("code", codeText);
        paramsMap.put("type", 0);
        paramsMap.put("sessKey", sessKey);
        if (progressDialog == null) {
            progressDialog = LoadingDialogFactory.create(mContext);
            progressDialog.setMessage(getString(R.string.sending));
        }
        progressDialog.show();
        ApiClient.getInstance().create(LoginApi.class).sendSmsCode(paramsMap).enqueue(new HttpCallback<BaseEntity<String>>() {
            @Override
            public void onAfter() {
                progressDialog.dismiss();
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int responseCode) {
            }

            @Override
            public void onOtherRet(BaseEntity<String> result, int retCode) {
                // Server message, or "" when there is none, so the checks below never see null.
                String package_p = result.getText() == null ? "" : result.getText() + "";
                // 手机号已被注册，提示前去登录
                if (retCode == 705) {
                    if (StringUtil.isEmpty(package_p)) {
                        package_p = "该手机已被注册";
                    }
                    registeredDialog.showWithTwoButtons(package_p, "前去登录", "取消");
                    registeredDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            registeredDialog.dismiss();
                        }
                    });
                    registeredDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            gotoLogin();
                            finish();
                            registeredDialog.dismiss();
                        }
                    });
                    // Runs whichever button closed the dialog: it fetches a new captcha and clears
                    // mPhoneEditText and the captcha field.
                    registeredDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            getAllowOpenImageVerify_v5(sessKey);
                            mPhoneEditText.setText("");
                            et_check.setText("");
                        }
                    });
                } else {
                    //如果是1009
                    if (retCode == 1009) {
                    } else {
                        // Other codes show the server message in an alert that the handler closes
                        // after 2000 ms, then fetch a new captcha and clear its field so the next
                        // attempt uses a fresh image and sessKey.
                        AlertDialog.Builder builder = new AlertDialog.Builder(RegistIdentifyPhoneActivity.this);
                        builder.setMessage(package_p);
                        alertDialog = builder.create();
                        alertDialog.show();
                        handler.sendEmptyMessageDelayed(1, 2000);
                        getAllowOpenImageVerify_v5(sessKey);
                        et_check.setText("");
                    }
                }
            }

            @Override
            public void onSuc(BaseEntity<String> stringBaseEntity) {
                try {
                    // Only ret 0 moves on; the same phone string, prefix included, is passed to
                    // the code-entry screen, and this activity finishes.
                    if (stringBaseEntity.getRet() == 0) {
                        Intent intent = new Intent(RegistIdentifyPhoneActivity.this, RegistFillCodeActivity.class);
                        intent.putExtra("regist_phone", phone);
                        startActivity(intent);
                        finish();
                    }
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back just finishes this activity instead of running the default back handling.
        finish();
    }

    /**
     * 获得登录和注册提示内容
     */
    public void getTip(final Context context) {
        // Loads the login tip text; failures and other codes leave tv_tip as it is.
        ApiClient.getInstance().create(UserApi.class).getLoginTip().enqueue(new HttpCallback<BaseEntity<FindPwdEntity>>() {
            @Override
            public void onAfter() {

            }

            @Override
            public void onFail(Call<BaseEntity<FindPwdEntity>> call, Throwable t, int responseCode) {
            }

            @Override
            public void onOtherRet(BaseEntity<FindPwdEntity> result, int retCode) {
            }

            @Override
            public void onSuc(BaseEntity<FindPwdEntity> indexCategories) {
                if (!TextUtils.isEmpty(indexCategories.getData().getLogin_tip())) {
                    tv_tip.setVisibility(View.VISIBLE);
                    tv_tip.setMovementMethod(ScrollingMovementMethod.getInstance());
                    // LinkMovementMethod is set last and replaces the scrolling one; it extends
                    // ScrollingMovementMethod, so the tip both scrolls and has clickable links.
                    tv_tip.setMovementMethod(LinkMovementMethod.getInstance());
                    // Newlines become <br /> before Html.fromHtml, which would otherwise merge
                    // them into spaces.
                    tv_tip.setText(Html.fromHtml(indexCategories.getData().getLogin_tip().replace("\n", "<br />")));
                } else {
                    // INVISIBLE rather than GONE keeps the tip's space in the layout.
                    tv_tip.setVisibility(View.INVISIBLE);
                }
            }
        });
    }


    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Registers with EventBusHelper here, separately from the MyApplication bus registration
        // in init.
        EventBusHelper.getInstance().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Removes both bus registrations and pending handler messages, so a delayed dismiss does
        // not run after the activity is destroyed.
        super.onDestroy();
        MyApplication.getBus().unregister(this);
        EventBusHelper.getInstance().unregister(this);
        handler.removeCallbacksAndMessages(null);
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }

    /**
     * Called with the chosen country after selection: it updates the labels, and when the prefix
     * is not empty it also updates countryCode and both length filters; an empty prefix keeps the
     * old ones.
     */
    public void onEvent(CountryDetailEntity countryDetailEntitiy) {
        //选中地区之后的cityentity通知
        if (countryDetailEntitiy != null) {
            tv_country.setText(countryDetailEntitiy.getCountry());
            String code = countryDetailEntitiy.getMobile_prefix();
            tv_country_code.setText(code);
            if (!StringUtil.isEmpty(code)) {
                countryCode = code.replace("+", "");
                InputFilter[] t = {new InputFilter.LengthFilter(PhoneUtils.getMaxLength(code))};
                etPhone.setFilters(t);
                mPhoneEditText.setFilters(t);
            }
        }
    }

    /**
     * An expired captcha is replaced with a fresh one, and the old text is cleared so Next follows
     * the new state.
     */
    public void onEvent(VerifyCodeExpiredEvent event) {
        getAllowOpenImageVerify_v5(sessKey);
        et_check.setText("");
    }

    /**
     * Only when the login status bar is configured white, style "1" uses dark status-bar icons and
     * other styles use light ones.
     */
    @Override
    public void setAppTheme() {
        if (ConfigHelper.isLoginStatusWhite(this)) {
            if ("1".equals(LoginActivity.getLoginStyle(this))) {
                setStatusBarIconDark(true);
            } else {
                setStatusBarIconDark(false);
            }
        }
    }

    /**
     * Handles the privacy toggle, Next, close, country selection and the two policy links.
     */
    @OnClick({R.id.iv_isselect_privacy_register, R.id.next, R.id.rl_finish, R.id.rl_select_country, R.id.tv_privacy, R.id.tv_service})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_isselect_privacy_register:
                // Each tap flips isPrivacyChecked and swaps the icon, tinted white except in style
                // "1".
                if (isPrivacyChecked) {
                    isPrivacyChecked = false;
                    if ("1".equals(loginStyle)) {
                        iv_isselect_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
                    } else {
                        iv_isselect_privacy.setImageDrawable(DrawableTintUtils.tint(ContextCompat.getDrawable(mContext, R.mipmap.ic_privacy_noselected), ContextCompat.getColor(mContext, R.color.white)));
                    }
                } else {
                    isPrivacyChecked = true;
                    if ("1".equals(loginStyle)) {
                        iv_isselect_privacy.setImageResource(R.mipmap.ic_privacy_selected);
                    } else {
                        iv_isselect_privacy.setImageDrawable(DrawableTintUtils.tint(ContextCompat.getDrawable(mContext, R.mipmap.ic_privacy_selected), ContextCompat.getColor(mContext, R.color.white)));
                    }
                }
                break;
            case R.id.next:
                if (isPrivacyChecked) {
                    submitPhone();
                } else {
                    // Without the privacy tick, the dialog's callback runs submitPhone.
                    new PrivacyConfirmDialog(mContext).show(new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            submitPhone();
                            return null;
                        }
                    });
                }
                break;
            case R.id.rl_finish:
                finish();
                break;
            case R.id.rl_select_country:
                // The selection comes back through onEvent(CountryDetailEntity), not through an
                // activity result.
                startActivity(new Intent(this, SelectCountryActivity.class));
                break;
            case R.id.tv_privacy:
                IntentHelper.openPrivacyPolicy(mContext);
                break;
            case R.id.tv_service:
                IntentHelper.openServiceProvision(mContext);
                break;
            default:
                break;
        }

    }
}
