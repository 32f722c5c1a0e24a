/*
 * Screen where a user arriving from a third-party login binds a phone number. It reads the
 * third-party identity from the intent extras, asks the server whether an image captcha is needed,
 * requests an SMS code, then verifies phone and code and hands off to
 * ThirdLoginFillUserInfoActivity. The captcha reply sets checkMode and sessKey, every SMS request
 * reuses them, and error paths request a new captcha to renew them. All changes to the get-code
 * label go through setGetMessageState, and a running countDownTimer blocks them until it finishes.
 * Bus events for a chosen country, an expired code and a finished login update or close the
 * screen.
 */
package com.pelmevex.app74590.activity.login;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelmevex.app74590.MyApplication;
import com.pelmevex.app74590.R;
import com.pelmevex.app74590.entity.login.CountryDetailEntity;
import com.pelmevex.app74590.entity.login.v5_0.ImgVerifyCodeEntity;
import com.pelmevex.app74590.util.EventBusHelper;
import com.pelmevex.app74590.util.PhoneUtils;
import com.pelmevex.app74590.util.IntentHelper;
import com.pelmevex.app74590.util.PrivacyLinkSetter;
import com.pelmevex.app74590.wedgit.WarningView;
import com.pelmevex.app74590.wedgit.dialog.PrivacyConfirmDialog;
import com.pelmevex.app74590.wedgit.BindPhoneDialog;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.event.LoginEvent;
import com.qianfanyun.base.entity.user.FindPwdEntity;
import com.qianfanyun.base.util.TitleTagUtil;
import com.qianfanyun.base.wedgit.button.VariableStateButton;
import com.wangjing.utilslibrary.EventLogUtils;
import com.wangjing.utilslibrary.StringUtil;
import com.wangjing.utilslibrary.ResourceUtils;

import network.ApiClient;

import dialog.LoadingDialogFactory;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import callback.HttpCallback;

import api.LoginApi;

import user.UserApi;

import event.VerifyCodeExpiredEvent;

import preference.PreferenceHelper;

import config.AppSettings;
import setting.BaseSettingCallback;

import retrofit2.Call;

public class ThirdLoginBindPhoneActivity extends BaseActivity implements View.OnClickListener {

    public static final int PHONE_MAX_LENGTH = 11;
    /**
     * Label states for setGetMessageState. PhoneCodeCallback passes the literal 3, so these values
     * must stay in step with it.
     */
    public static final int STATE_NORMAL = 1;
    public static final int STATE_RESTORE = 2;
    public static final int STATE_COUNTDOWN = 3;
    /**
     * Request-map key for the phone number in both the send-code call and the bind call.
     */
    public static final String KEY_PHONE = "phone";
    /**
     * Length of the resend lock. startCountdown turns it into 90 000 ms that tick every 1000 ms.
     */
    public static final int COUNTDOWN_SECONDS = 90;

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_check_sms)
    EditText etChecksms;
    @BindView(R.id.v_phone_divider)
    View v_phone_divider;
    @BindView(R.id.v_check_divider)
    View v_check_divider;
    @BindView(R.id.v_sms_divider)
    View v_sms_divider;
    @BindView(R.id.btn_next)
    VariableStateButton btnNext;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.tv_privacy)
    TextView tvPrivacy;
    @BindView(R.id.tv_read)
    TextView tvRead;
    @BindView(R.id.tv_get_message)
    TextView tvGetMessage;
    @BindView(R.id.tv_bind_account)
    TextView tvBindAccount;
    @BindView(R.id.imv_check)
    ImageView imv_check;
    @BindView(R.id.et_check)
    EditText etCheck;
    /**
     * Row holding the captcha image and its input. It is shown only when the captcha reply sets
     * checkMode to 1.
     */
    @BindView(R.id.rl_check)
    RelativeLayout rl_check;
    @BindView(R.id.rl_finish)
    RelativeLayout rlFinish;
    @BindView(R.id.warningview)
    WarningView warningView;

    @BindView(R.id.tv_sms_code)
    TextView tvSmsCode;

    @BindView(R.id.rl_country)
    RelativeLayout rlCountry;
    @BindView(R.id.tv_country_name)
    TextView tvCountryName;
    /**
     * In country mode this holds the dial prefix, and that text is read back as the prefix when
     * numbers are built and checked.
     */
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.country_divider)
    View countryDivider;
    @BindView(R.id.iv_select_privacy_login)
    ImageView iv_privacy;
    @BindView(R.id.tv_tip)
    TextView tv_tip;


    /**
     * Non-null only while a resend countdown runs. setGetMessageState drops every call during that
     * time.
     */
    public CountDownTimer countDownTimer;
    public String username;
    public String unionId;
    public String loginType;
    public String openId;
    /**
     * The server's captcha flag from getAllowOpenImageVerify_v5. With 1 the image code is shown
     * and required, and with 0 the SMS is requested directly. Any other value makes a get-code tap
     * stop after the phone check.
     */
    public int checkMode = 0;
    /**
     * Session key returned with each captcha and sent with every SMS request and captcha refresh.
     * It stays null until the first successful captcha reply.
     */
    public String sessKey;
    /**
     * PhoneCodeCallback uses this dialog to show the 705 message with a single OK button.
     */
    public BindPhoneDialog imageVerifyDialog;
    /**
     * Shown by both send methods and dismissed in PhoneCodeCallback.onAfter. requestDialog does
     * the same job for bindPhone.
     */
    public ProgressDialog sendingDialog;
    public ProgressDialog requestDialog;
    public String nickname;
    public String gender;
    public String userIcon;
    /**
     * Set by tapping the checkbox image or by confirming PrivacyConfirmDialog on the get-code
     * path.
     */
    public boolean privacyAgreed = false;

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_regist_identify_phone);
        setSlideBack();
        ButterKnife.bind(this);
        // Skips registration when the bus already holds this activity, so running init again does
        // not register it a second time.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        // initView runs before the base settings may be loaded, so it lays out the country row
        // from whatever settings exist. showStepOne repeats that layout once the settings are
        // available.
        initView();
        unionId = getIntent().getStringExtra("third_login_unionId");
        EventLogUtils.e("ThirdLoginBindPhoneActivity", "init===>>mUnionId: " + unionId);
        username = getIntent().getStringExtra("third_login_username");
        loginType = getIntent().getStringExtra("third_login_type");
        openId = getIntent().getStringExtra("third_login_open_id");
        nickname = getIntent().getStringExtra("third_login_nickname");
        gender = getIntent().getStringExtra("third_login_gender");
        userIcon = getIntent().getStringExtra("third_login_usericon");
        EventLogUtils.e("ThirdLoginBindPhoneActivity", "init===>mNickname==>" + nickname + "\nthird_login_gender===>" + gender);
        // When the settings are missing, the callback runs showStepOne whether or not success is
        // true, so the screen still comes up after a failed settings load.
        if (AppSettings.getInstance().isBaseSettingLoaded()) {
            showStepOne();
        } else {
            mLoadingView.showLoading(true);
            AppSettings.getInstance().requestBaseSetting(new BaseSettingCallback() {
                @Override
                public void onBaseSettingReceived(boolean success) {
                    mLoadingView.dismissLoadingView();
                    showStepOne();
                }
            });
        }
        // The login tip is fetched alongside the captcha and does not depend on the settings.
        getTip(this);
    }


    private void showStepOne() {
        mLoadingView.showLoading();
        // An empty key asks for a new captcha session. The callback stores the returned key and
        // hides this loading view.
        getAllowOpenImageVerify_v5("");
        setupCountry();
        // This must run after setupCountry because, outside country mode, it replaces the label
        // that setupCountry wrote with the verify_phone text.
        setupPhoneInput();
    }

    private void setupPhoneInput() {
        if (AppSettings.getInstance().getCountryMode() != 1) {
            tvPhone.setText(getString(R.string.verify_phone));
        }
        etPhone.setHint("输入" + getString(R.string.verify_phone));
        tvSmsCode.setText("短信验证码");
        etPhone.setInputType(InputType.TYPE_CLASS_PHONE);
    }

    //load获得有无验证码
    public void getAllowOpenImageVerify_v5(String sessionKey) {

        // The key sent is whatever the caller passes: "" on the first load, and sessKey for
        // refreshes from the image tap, the retry view and the error paths.
        Map<String, Object> params = new HashMap<>();
        params.put("sessKey", sessionKey);
        ApiClient.getInstance().create(LoginApi.class).getImageVerifyCode(params).enqueue(new HttpCallback<BaseEntity<ImgVerifyCodeEntity>>() {
            @Override
            public void onSuc(BaseEntity<ImgVerifyCodeEntity> entity) {
                try {
                    // Both fields are replaced on every successful reply, so later SMS requests
                    // and refreshes use the newest session.
                    sessKey = entity.getData().getSessKey();
                    checkMode = entity.getData().getOpen();
                    if (checkMode == 1) {
                        //显示验证码
                        rl_check.setVisibility(View.VISIBLE);

                        String c = entity.getData().getCaptcha();
                        // Strips the JPEG data-URI prefix so that only the Base64 payload is
                        // decoded into the bitmap.
                        String ca = c.replace("data:image/jpeg;base64,", "");
                        byte[] imageBytes = Base64.decode(ca, Base64.DEFAULT);
                        Bitmap decodedImage = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
                        imv_check.setImageBitmap(decodedImage);

                        // Tapping the image requests a new captcha. The listener reads sessKey at
                        // the time of the tap, not when the listener is set.
                        imv_check.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                getAllowOpenImageVerify_v5(sessKey);
                            }
                        });

                    } else {
                        //隐藏验证码
                        rl_check.setVisibility(View.GONE);
                    }
                    // Reached only when the whole block runs without throwing. If an exception
                    // occurs, for example from a null captcha string, it is printed and the
                    // loading view stays up.
                    mLoadingView.dismissLoadingView();


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<ImgVerifyCodeEntity> entity, int errCode) {
                // A non-zero ret only hides the loading view. checkMode and sessKey keep their
                // earlier values.
                mLoadingView.dismissLoadingView();
            }

            @Override
            public void onAfter() {
            }

            @Override
            public void onFail(Call<BaseEntity<ImgVerifyCodeEntity>> call, Throwable t, int code) {
                try {
                    if (mLoadingView != null) {
                        // The retry on the failed view runs this request again with the sessKey
                        // field, which is still null if no reply has succeeded yet.
                        mLoadingView.showFailed(code);
                        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                getAllowOpenImageVerify_v5(sessKey);
                            }
                        });
                    }
                } catch (Exception er) {
                    er.printStackTrace();

                }
            }
        });


    }

    public void getTip(Context context) {
        ApiClient.getInstance().create(UserApi.class).getLoginTip().enqueue(new HttpCallback<BaseEntity<FindPwdEntity>>() {
            @Override
            public void onAfter() {

            }

            @Override
            public void onFail(Call<BaseEntity<FindPwdEntity>> call, Throwable t, int errCode) {


            }

            @Override
            public void onOtherRet(BaseEntity<FindPwdEntity> entity, int errCode) {


            }

            @Override
            public void onSuc(BaseEntity<FindPwdEntity> entity) {
                // An empty tip hides the view with INVISIBLE, so the view still takes up its space
                // in the layout.
                if (!TextUtils.isEmpty(entity.getData().getLogin_tip())) {
                    tv_tip.setVisibility(View.VISIBLE);
                    tv_tip.setMovementMethod(ScrollingMovementMethod.getInstance());
                    // This replaces the scrolling method set just before it, so links in the HTML
                    // tip respond to taps.
                    tv_tip.setMovementMethod(LinkMovementMethod.getInstance());
                    tv_tip.setText(Html.fromHtml(entity.getData().getLogin_tip()));
                } else {
                    tv_tip.setVisibility(View.INVISIBLE);
                }
            }
        });
    }


    /**
     * Shows either the country row with the default prefix or a plain label. Caps the number
     * length for that prefix or for PhoneUtils.DEFAULT_PREFIX.
     */
    private void setupCountry() {
        if (AppSettings.getInstance().getCountryMode() == 1) {
            rlCountry.setVisibility(View.VISIBLE);
            countryDivider.setVisibility(View.VISIBLE);
            tvCountryName.setText(AppSettings.getInstance().getCountryName());
            tvPhone.setText(AppSettings.getInstance().getCountryPrefix());
            // tv_country_name is not in the @OnClick list, so this listener is how its taps reach
            // onClick.
            tvCountryName.setOnClickListener(this);
            // The length cap depends on the prefix. onEvent(CountryDetailEntity) swaps it when
            // another country is chosen.
            InputFilter[] filters = new InputFilter[]{
                    new InputFilter.LengthFilter(PhoneUtils.getMaxLength(AppSettings.getInstance().getCountryPrefix()))};
            etPhone.setFilters(filters);
        } else {
            rlCountry.setVisibility(View.GONE);
            countryDivider.setVisibility(View.GONE);
            tvPhone.setText(ResourceUtils.getString(R.string.login_sms_account));
            InputFilter[] filters = new InputFilter[]{
                    new InputFilter.LengthFilter(PhoneUtils.getMaxLength(PhoneUtils.DEFAULT_PREFIX))};
            etPhone.setFilters(filters);
        }
    }


    private void initView() {

        // Starts unchecked to match privacyAgreed, which starts as false.
        iv_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
        PrivacyLinkSetter.INSTANCE.setLinks(tvRead, tvPrivacy, tvService);

        imageVerifyDialog = new BindPhoneDialog(mContext);
        // The button stays unclickable until updateNextButton sees both a phone and an SMS code.
        btnNext.setClickable(false);
        rl_check.setVisibility(View.GONE);

        sendingDialog = LoadingDialogFactory.create(mContext);
        sendingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        sendingDialog.setMessage(getString(R.string.sending));
        requestDialog = LoadingDialogFactory.create(mContext);
        requestDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        requestDialog.setMessage("请求中...");

        // No timer exists yet, so this call always sets the initial get-code label.
        setGetMessageState(STATE_NORMAL);

        setupCountry();

        rlFinish.setOnClickListener(this);

        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //手机只能为纯数字
                if (!TitleTagUtil.isDigits(s.toString())) {
                    Toast.makeText(mContext, "手机号码必须为纯数字", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whatever checkMode is, a non-empty phone sets STATE_RESTORE and an empty one
                // sets STATE_NORMAL. Either call is dropped while a countdown runs.
                if (checkMode == 0) {
                    if (!StringUtil.isEmpty(s.toString())) {
                        setGetMessageState(STATE_RESTORE);
                    } else {
                        setGetMessageState(STATE_NORMAL);
                    }
                } else {
                    if (!StringUtil.isEmpty(s.toString())) {
                        setGetMessageState(STATE_RESTORE);
                    } else {
                        setGetMessageState(STATE_NORMAL);
                    }
                }
                updateNextButton();
            }
        });

        etCheck.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // When a captcha is required and no phone has been typed, the label goes to
                // STATE_NORMAL. Every other edit sets STATE_RESTORE.
                if (StringUtil.isEmpty(etPhone.getText().toString()) && checkMode != 0) {
                    setGetMessageState(STATE_NORMAL);
                } else {
                    setGetMessageState(STATE_RESTORE);
                }
                updateNextButton();
            }
        });

        etChecksms.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the button needs refreshing here. The SMS field has no effect on the
                // get-code label.
                updateNextButton();
            }
        });

        etPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // Each field colours its own divider while it has focus. The two code fields
                // repeat the same pattern.
                if (b) {
                    v_phone_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_selected));
                } else {
                    v_phone_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                }
            }
        });
        etCheck.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    v_check_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_selected));
                } else {
                    v_check_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                }
            }
        });
        etChecksms.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    v_sms_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_selected));
                } else {
                    v_sms_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                }
            }
        });
    }

    private void updateNextButton() {
        String phone = "" + etPhone.getText().toString();
        String check = "" + etCheck.getText().toString();
        String sms = "" + etChecksms.getText().toString();
        // In either checkMode the button is clickable only when the phone and SMS texts are both
        // non-empty. For example, phone "123" with an empty SMS field leaves it unclickable.
        if (checkMode == 0) {
            if (StringUtil.isEmpty(phone) || StringUtil.isEmpty(sms)) {
                btnNext.setClickable(false);
            } else {
                btnNext.setClickable(true);
            }
        } else {
            if (StringUtil.isEmpty(phone) || StringUtil.isEmpty(sms)) {
                btnNext.setClickable(false);
            } else {
                btnNext.setClickable(true);
            }
        }
    }


    @Override
    @OnClick({R.id.rl_finish, R.id.btn_next, R.id.tv_bind_account, R.id.tv_get_message, R.id.tv_service,
            R.id.tv_privacy, R.id.iv_select_privacy_login})
    public void onClick(View view) {
        // Reached both through the ButterKnife bindings and through listeners set with this, such
        // as the ones for rl_finish and tv_country_name.
        switch (view.getId()) {
            case R.id.btn_next:
                onNextClicked();
                break;
            case R.id.iv_select_privacy_login:
                // Flips privacyAgreed and its image together. The get-code path reads this flag to
                // decide whether to ask for consent first.
                if (privacyAgreed) {
                    privacyAgreed = false;
                    iv_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
                } else {
                    privacyAgreed = true;
                    iv_privacy.setImageResource(R.mipmap.ic_privacy_selected);
                }
                break;
            case R.id.rl_finish:
                finish();
                break;
            case R.id.tv_bind_account:
                // Passes the third-party extras this screen received, except the icon, to
                // BindAccountActivity. This screen stays open underneath.
                Intent intent = new Intent(mContext, BindAccountActivity.class);
                intent.putExtra("third_login_username", username);
                intent.putExtra("third_login_unionId", unionId);
                intent.putExtra("third_login_open_id", openId);
                intent.putExtra("third_login_type", loginType);
                intent.putExtra("third_login_nickname", nickname);
                intent.putExtra("third_login_gender", gender);
                mContext.startActivity(intent);
                break;
            // 获取验证码
            case R.id.tv_get_message:
                // The checks run in order: a phone must be present, then for checkMode 1 an image
                // code, then consent. A request is sent only after all of them pass.
                if (StringUtil.isEmpty(etPhone.getText().toString())) {
                    Toast.makeText(mContext, "请填写手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (checkMode == 1) {
                    if (StringUtil.isEmpty(etCheck.getText().toString())) {
                        Toast.makeText(mContext, "请先输入图片验证码", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    if (!privacyAgreed) {
                        // The callback records consent and checks the box before sending, so the
                        // next tap skips the dialog.
                        new PrivacyConfirmDialog(mContext).show(new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                privacyAgreed = true;
                                iv_privacy.setImageResource(R.mipmap.ic_privacy_selected);
                                sendWithImageCode();
                                return null;
                            }
                        });
                    } else {
                        sendWithImageCode();
                    }

                } else if (checkMode == 0) {
                    // Without a captcha the SMS is requested directly, after the same consent
                    // step.
                    if (!privacyAgreed) {
                        new PrivacyConfirmDialog(mContext).show(new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                privacyAgreed = true;
                                iv_privacy.setImageResource(R.mipmap.ic_privacy_selected);
                                sendSmsDirectly();
                                return null;
                            }
                        });
                    } else {
                        sendSmsDirectly();
                    }
                }
                break;
            // 隐私协议
            case R.id.tv_privacy:
                IntentHelper.openPrivacyPolicy(mContext);
                break;
            // 服务条款
            case R.id.tv_service:
                IntentHelper.openServiceProvision(mContext);
                break;
            case R.id.tv_country_name:
                startActivity(new Intent(this, SelectCountryActivity.class));
                break;
            default:
                break;
        }
    }

    private void onNextClicked() {
        String phone;
        // In country mode the number sent is the prefix label, a space and the digits; for
        // example, prefix "+44" and "7000" give "+44 7000". Otherwise only the digits are sent.
        if (AppSettings.getInstance().getCountryMode() == 1) {
            phone = tvPhone.getText().toString().trim() + " " + etPhone.getText().toString().trim();
        } else {
            phone = etPhone.getText().toString().trim();
        }
        String mAuthCode = etChecksms.getText().toString();
        if (AppSettings.getInstance().getCountryMode() == 1) {
            String phonePrefix = tvPhone.getText().toString().trim();
            // Validation checks the digits alone against the prefix, not the joined string.
            if (!PhoneUtils.checkPhone(phonePrefix, etPhone.getText().toString())) {
                warningView.showWarning(getResources().getString(R.string.mobile_num_no_full));
                return;
            }
        } else {
            if (!PhoneUtils.checkPhone(PhoneUtils.DEFAULT_PREFIX, etPhone.getText().toString())) {
                warningView.showWarning(getResources().getString(R.string.mobile_num_no_full));
                return;
            }
        }
        if (StringUtil.isEmpty(phone)) {
            warningView.showWarning("手机号不能为空！");
            return;
        }

        if (StringUtil.isEmpty(mAuthCode)) {
            warningView.showWarning("验证码不能为空！");
            return;
        }
        // Unlike the get-code path, confirming here binds without setting privacyAgreed, so a
        // later tap asks for consent again.
        if (!privacyAgreed) {
            new PrivacyConfirmDialog(mContext).show(new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    bindPhone(phone, mAuthCode);
                    return null;
                }
            });
            return;
        }
        bindPhone(phone, mAuthCode);
    }

    /**
     * Bus event carrying a chosen country. A null entity changes nothing.
     */
    public void onEvent(CountryDetailEntity country) {
        if (country != null) {
            String name = country.getCountry();
            tvCountryName.setText(name);
            String mobilePrefix = country.getMobile_prefix();
            tvPhone.setText(mobilePrefix);
            // Replaces the filter so that the length cap matches the new prefix.
            etPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(PhoneUtils.getMaxLength(mobilePrefix))});
        }
    }

    public final void sendSmsDirectly() {
        String phone;
        if (AppSettings.getInstance().getCountryMode() == 1) {
            phone = tvPhone.getText().toString().trim() + " " + etPhone.getText().toString().trim();
        } else {
            phone = etPhone.getText().toString().trim();
        }
        // On this path the "code" sent is whatever the SMS field holds, not an image code.
        String check = "" + etChecksms.getText().toString();
        // PhoneCodeCallback.onAfter closes this spinner.
        sendingDialog.show();
        requestSendSms(phone, check, true);
    }

    public final void sendWithImageCode() {
        String phone;
        if (AppSettings.getInstance().getCountryMode() == 1) {
            phone = tvPhone.getText().toString().trim() + " " + etPhone.getText().toString().trim();
        } else {
            phone = etPhone.getText().toString().trim();
        }
        String imgCode = etCheck.getText().toString();
        if (StringUtil.isEmpty(imgCode)) {
            warningView.showWarning("请先填写图片验证码");
            return;
        }
        // The SMS field is emptied before a new code is requested, so the next button stays
        // unclickable until the new code is typed.
        etChecksms.setText("");
        sendingDialog.show();
        // Passing false makes PhoneCodeCallback renew the captcha and clear the code fields after
        // an error.
        requestSendSms(phone, imgCode, false);
    }

    public final void requestSendSms(String phone, String code, boolean isSmsRequest) {


        // type is always 0 here. sessKey links the request to the captcha session from the last
        // successful getAllowOpenImageVerify_v5 reply.
        Map<String, Object> params = new HashMap<>();
        params.put(KEY_PHONE, phone);
        params.put("code", code);
        params.put("type", 0);
        params.put("sessKey", sessKey);
        // PhoneCodeCallback starts the countdown on ret 0 and handles errors according to
        // isSmsRequest.
        ApiClient.getInstance().create(LoginApi.class).sendSmsCode(params).enqueue(new PhoneCodeCallback(this, isSmsRequest));

    }


    /** Signed in (the bound account, BindAccountActivity's LoginSuccessEvent): the login flow closes. */
    public void onEvent(LoginEvent e) {
        finish();
    }

    /** The new account is made and signed in (ThirdLoginFillUserInfoActivity): this step closes too. */
    public void onEvent(event.LoginSuccessEvent e) {
        finish();
    }

    /**
     * Renews the captcha session and empties both code fields, so neither old code is sent again.
     */
    public void onEvent(VerifyCodeExpiredEvent e) {
        getAllowOpenImageVerify_v5(sessKey);
        etCheck.setText("");
        etChecksms.setText("");
    }

    void setGetMessageState(int state) {
        // While a countdown runs every call is dropped, including STATE_COUNTDOWN, so a second
        // successful send cannot start a second timer.
        if (null == countDownTimer) {
            switch (state) {
                case STATE_NORMAL:
                    tvGetMessage.setClickable(true);
                    tvGetMessage.setTextColor(Color.parseColor("#507daf"));
                    tvGetMessage.setText(R.string.get_sms_code_with_space);
                    break;
                case STATE_RESTORE:
                    tvGetMessage.setClickable(true);
                    tvGetMessage.setTextColor(Color.parseColor("#507DAF"));
                    tvGetMessage.setText(R.string.get_sms_code_with_space);
                    break;
                case STATE_COUNTDOWN:
                    tvGetMessage.setClickable(false);
                    tvGetMessage.setTextColor(Color.parseColor("#507daf"));
                    // Shows the full 90 until the first tick replaces it.
                    tvGetMessage.setText(COUNTDOWN_SECONDS + "秒后重获");
                    startCountdown();
                    break;
                default:
                    break;
            }
        }
    }

    private void startCountdown() {
        // The timer runs 90 000 ms and ticks every 1000 ms. The label shows l / 1000, so 89 600 ms
        // left reads as 89.
        countDownTimer = new CountDownTimer(COUNTDOWN_SECONDS * 1000, 1000) {
            @Override
            public void onTick(long l) {
                tvGetMessage.setText(l / 1000 + "秒后重获");
            }

            @Override
            public void onFinish() {
                // The field is set to null first because setGetMessageState does nothing while it
                // is set.
                countDownTimer = null;
                setGetMessageState(STATE_RESTORE);
            }
        };
        countDownTimer.start();
    }


    /**
     * 绑定账号
     *
     * @param phone
     * @param sms
     */
    public final void bindPhone(final String phone, String sms) {
        // Dismissed in onAfter, whatever the reply.
        requestDialog.show();

        Map<String, Object> params = new HashMap<>();
        params.put(KEY_PHONE, phone);
        // Only the phone and the SMS code are sent. The third-party ids go to the next screen as
        // intent extras.
        params.put("verifyCode", sms);
        ApiClient.getInstance().create(LoginApi.class).verifyBindPhone(params).enqueue(new HttpCallback<BaseEntity<String>>() {

            @Override
            public void onSuc(BaseEntity<String> entity) {
                // On ret 0 the login flag is stored and the profile step starts with the phone and
                // every third-party extra, including the icon.
                if (entity.getRet() == 0) {
                    PreferenceHelper.getInstance().putBoolean("is_logined", true);
                    Intent intent = new Intent(mContext, ThirdLoginFillUserInfoActivity.class);
                    intent.putExtra("comeType", "phone");
                    intent.putExtra("phone", phone);
                    intent.putExtra("third_login_unionId", unionId);
                    intent.putExtra("third_login_open_id", openId);
                    intent.putExtra("third_login_type", loginType);
                    intent.putExtra("third_login_username", username);
                    intent.putExtra("third_login_nickname", nickname);
                    intent.putExtra("third_login_gender", gender);
                    intent.putExtra("third_login_usericon", userIcon);
                    startActivity(intent);
                }
            }

            @Override
            public void onOtherRet(final BaseEntity<String> entity, int errCode) {
                // Any non-zero ret renews the captcha session and clears only the image code. The
                // SMS code stays for another try.
                getAllowOpenImageVerify_v5(sessKey);
                etCheck.setText("");
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int code) {
            }

            @Override
            public void onAfter() {
                requestDialog.dismiss();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in init already, which EventBusHelper skips; released in onDestroy.
        EventBusHelper.getInstance().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
        // Cancelling the timer stops onTick and onFinish from touching views after the activity is
        // gone.
        if (null != countDownTimer) {
            countDownTimer.cancel();
        }
        EventBusHelper.getInstance().unregister(this);
    }


}
