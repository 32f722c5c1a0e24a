/*
 * Runs the fill-in step of account registration: it collects a username, password, gender, an
 * optional image code and a privacy agreement, and posts them to the register API. Setup waits for
 * base settings. Then initFormData reads intent extras, preselects a gender, builds the progress
 * dialog, wires listeners and, depending on the register mode, fetches the image code. A tap on
 * next goes through attemptRegist for local checks and the privacy prompt, then doRegist sends the
 * request. The sessKey field links the image code fetch to the register call. On success the
 * returned user is saved, any current login is logged out first, and the avatar upload screen
 * opens with the chosen gender.
 */
package com.pelmevex.app74590.activity.login;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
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

import com.pelmevex.app74590.MyApplication;
import com.pelmevex.app74590.R;
import com.pelmevex.app74590.activity.LoginActivity;
import com.pelmevex.app74590.entity.login.v5_0.ImgVerifyCodeEntity;
import com.pelmevex.app74590.util.AccountUtil;
import com.pelmevex.app74590.util.EventBusHelper;
import com.pelmevex.app74590.util.IntentHelper;
import com.pelmevex.app74590.util.PrivacyLinkSetter;
import com.pelmevex.app74590.wedgit.WarningView;
import com.pelmevex.app74590.wedgit.dialog.PrivacyConfirmDialog;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.util.RegisterReportUtil;
import com.qianfanyun.base.wedgit.LoadingView;
import com.qianfanyun.base.wedgit.button.VariableStateButton;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.utilslibrary.StringUtil;

import debug.DebugFunction;

import dialog.LoadingDialogFactory;
import dialog.MessageDialog;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import api.LoginApi;

import event.VerifyCodeExpiredEvent;

import config.AppSettings;
import setting.BaseSettingCallback;

import network.ApiClient;

import callback.HttpCallback;

import id.UserSession;

import device.DeviceIdUtil;

import retrofit2.Call;

/**
 * 类描述 注册界面
 */
public class RegistUserInfoActivity extends BaseActivity implements
        View.OnFocusChangeListener {
    @BindView(R.id.tv_des_privacy_register)
    TextView tv_des_privacy;
    @BindView(R.id.tv_privacy)
    TextView tv_privacy;
    @BindView(R.id.tv_service)
    TextView tv_service;
    /**
     * Toggled by the privacy checkbox in onClick; attemptRegist reads it only when
     * needPrivacyCheck is true.
     */
    boolean agreedPrivacy = false;
    @BindView(R.id.iv_select_privacy_register)
    ImageView iv_isselect_privacy;
    @BindView(R.id.warningview)
    WarningView mWarningView;
    @BindView(R.id.username)
    EditText mUsernameEditText;
    @BindView(R.id.password)
    EditText mPasswordEditText;
    @BindView(R.id.icon_regist_female)
    ImageView icon_regist_female;
    @BindView(R.id.icon_regist_baomi_userinfo)
    ImageView icon_regist_baomi;
    @BindView(R.id.icon_regist_male)
    ImageView icon_regist_male;
    @BindView(R.id.tv_female_label)
    TextView tv_female_label;
    @BindView(R.id.tv_male_label)
    TextView tv_male_label;
    @BindView(R.id.tv_baomi_label_userinfo)
    TextView tv_baomi_label;
    @BindView(R.id.btn_next)
    VariableStateButton btn_next;
    @BindView(R.id.imv_check)
    ImageView imv_check; // 验证码
    @BindView(R.id.et_check)
    EditText et_check; // 验证码输入框
    @BindView(R.id.rl_check)
    RelativeLayout rl_check; // 验证码包装类
    @BindView(R.id.ll_tiaokuan)
    LinearLayout ll_tiaokuan; // 条款
    @BindView(R.id.v_username_divider)
    View v_username_divider;
    @BindView(R.id.v_password_divider)
    View v_password_divider;
    @BindView(R.id.v_check_divider)
    View v_check_divider;
    private int registType; // 注册的方式

    /**
     * Trimmed input captured by attemptRegist; doRegist sends both values, and the success
     * callbacks store password with the account.
     */
    private String username;
    private String password;
    /**
     * Taken from the regist_key_phone_number extra in initView, or empty when the extras are
     * missing; sent as the phone param.
     */
    private String phoneNumber;
    /**
     * Created in initView, so doRegist, which shows it, relies on initFormData having run first.
     */
    private ProgressDialog progressDialog;

    /**
     * Exactly one of these three flags is true after choseGender runs with 0, 1 or 2;
     * attemptRegist rejects the form when all three are false.
     */
    private boolean maleSelected = false;
    private boolean femaleSelected = false;
    private boolean secretSelected = false;
    private boolean canEditInput = true;

    /**
     * Starts as 2, the same value initFormData passes to choseGender.
     */
    private int gender = 2;
    private int imgVerifyOpen = 0; // 图形验证码的开启状态
    /**
     * Starts empty, so the first fetch sends an empty sessKey; each successful fetch replaces it,
     * and both the refresh taps and the register request send the latest value.
     */
    private String sessKey = ""; // 从getAllowOpenImageVerify_v5()获取
    /**
     * Set from the canStPrivacy extra, and false when the extra is absent.
     */
    private boolean needPrivacyCheck = false; // 是否需要检查隐私协议
    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_regist_fill_info);
        ButterKnife.bind(this);
        setSlideBack();

        // initFormData reads the register type from AppSettings, so it waits until base settings are
        // loaded. The callback runs initFormData whatever the success flag is.
        if (AppSettings.getInstance().isBaseSettingLoaded()) {
            initFormData();
        } else {
            // The loading view covers the form until the settings callback dismisses it and
            // initFormData runs.
            mLoadingView.showLoading(true);
            AppSettings.getInstance().requestBaseSetting(new BaseSettingCallback() {

                @Override
                public void onBaseSettingReceived(boolean success) {
                    mLoadingView.dismissLoadingView();
                    initFormData();
                }
            });
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 初始化数据
     */
    private void initFormData() {

        Intent intent = getIntent();
        if (intent != null) {
            // When there is no intent, needPrivacyCheck stays false and the checkbox keeps its
            // layout visibility.
            needPrivacyCheck = intent.getBooleanExtra("canStPrivacy", false);
            // 隐私协议
            if (needPrivacyCheck) {
                tv_des_privacy.setText("我已阅读并同意");
                iv_isselect_privacy.setVisibility(View.VISIBLE);
            } else {
                iv_isselect_privacy.setVisibility(View.GONE);
            }
        }

        // Female (2) is preselected, matching the gender field's start value, so the gender check
        // in attemptRegist has one flag set from the start.
        choseGender(2);

        // Must run before any register attempt because it creates progressDialog and reads the
        // phone number.
        initView();

        initListener();

        // Registers a debug entry that forces the terms row visible, even when the register mode
        // below has hidden it.
        addDebugFunction(new DebugFunction("显示条款") {
            @Override
            public String call() throws Exception {
                ll_tiaokuan.setVisibility(View.VISIBLE);
                return null;
            }
        });

        registType = AppSettings.getInstance().getRegisterMode();

        // Modes 1 and 2 hide both the image code row and the terms row and skip the fetch; any
        // other mode shows them and asks the server whether an image code is needed, starting with
        // an empty session key.
        if (registType == 1 || registType == 2) {
            rl_check.setVisibility(View.GONE);
            ll_tiaokuan.setVisibility(View.GONE);
        } else {
            rl_check.setVisibility(View.VISIBLE);
            ll_tiaokuan.setVisibility(View.VISIBLE);
            mLoadingView.showLoading();
            getAllowOpenImageVerify_v5("");
        }

    }

    /**
     * 获取是否开启图形验证码
     */
    private void getAllowOpenImageVerify_v5(String verifySess) {
        // The verifySess value is sent as sessKey; the first call passes an empty string, and
        // refreshes pass the key from the previous response.
        Map<String, Object> params = new HashMap<>();
        params.put("sessKey", verifySess);

        ApiClient.getInstance().create(LoginApi.class)
                .getImageVerifyCode(params)
                .enqueue(new HttpCallback<BaseEntity<ImgVerifyCodeEntity>>() {

                    @Override
                    public void onAfter() {

                    }

                    @Override
                    public void onSuc(BaseEntity<ImgVerifyCodeEntity> source) {
                        try {
                            // Both the key and the open flag are overwritten on every successful
                            // response, including a refresh. When open is 1 the row is shown and
                            // the captcha string is decoded into the image; any other value hides
                            // the row.
                            sessKey = source.getData().getSessKey();
                            imgVerifyOpen = source.getData().getOpen();
                            if (imgVerifyOpen == 1) {
                                rl_check.setVisibility(View.VISIBLE);
                                // base64转bitmap
                                String imageContent = source.getData().getCaptcha();
                                // Only a JPEG data URI prefix is stripped, so any other prefix
                                // stays in the string and fails decoding. An exception anywhere in
                                // this block is logged, and the loading view is then dismissed in
                                // the catch.
                                imageContent = imageContent.replace("data:image/jpeg;base64,", "");
                                byte[] bytes = Base64.decode(imageContent, Base64.DEFAULT);

                                imv_check.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
                                // Tapping the image fetches a new code with the current sessKey;
                                // the listener is set again on each response with open equal to 1.
                                imv_check.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        getAllowOpenImageVerify_v5(sessKey);
                                    }
                                });
                            } else {
                                rl_check.setVisibility(View.GONE);
                            }
                            mLoadingView.dismissLoadingView();
                        } catch (Exception e) {
                            e.printStackTrace();
                            mLoadingView.dismissLoadingView();
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<ImgVerifyCodeEntity>> call, Throwable error, int code) {
                        try {
                            // On failure the loading view shows the error code, and its retry
                            // click repeats the fetch with the stored sessKey, which is still
                            // empty if no fetch has succeeded yet.
                            if (mLoadingView != null) {
                                mLoadingView.showFailed(code);
                                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        getAllowOpenImageVerify_v5(sessKey);
                                    }
                                });
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onOtherRet(BaseEntity<ImgVerifyCodeEntity> source, int ret) {
                        // Other return codes only close the loading view. The code row keeps the
                        // visibility set in initFormData.
                        mLoadingView.dismissLoadingView();
                    }
                });
    }

    private void initListener() {
        mUsernameEditText.setOnFocusChangeListener(this);
        mPasswordEditText.setOnFocusChangeListener(this);

        mUsernameEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                mUsernameEditText.getText().toString();
            }
        });
        mPasswordEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                mPasswordEditText.getText().toString();
            }
        });

        // A view keeps a single focus listener, so these anonymous listeners take the place of the
        // activity listener set at the top of this method. Each one swaps its divider colour on
        // focus change.
        mUsernameEditText.setOnFocusChangeListener(
                new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View view, boolean b) {
                        if (b) {
                            v_username_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_selected));
                        } else {
                            v_username_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                        }
                    }
                });
        mPasswordEditText.setOnFocusChangeListener(
                new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View view, boolean b) {
                        if (b) {
                            v_password_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_selected));
                        } else {
                            v_password_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                            // Leaving the password field runs checkPassword, which warns only when
                            // the text is non-empty and fails StringUtil.isValidPassword.
                            checkPassword();
                        }
                    }
                });
        et_check.setOnFocusChangeListener(
                new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View view, boolean b) {
                        if (b) {
                            v_check_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_selected));
                        } else {
                            v_check_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                        }
                    }
                });
    }

    @Override
    public void onFocusChange(View view, boolean b) {
        // Reacts only when the password view loses focus; other views and gaining focus do
        // nothing.
        if (!b) {
            if (view.getId() == R.id.password) {
                checkPassword();
            }
        }
    }

    private void checkPassword() {
        // Empty input gives no warning here; attemptRegist reports an empty password on submit
        // instead.
        String pwdStr = mPasswordEditText.getText().toString().trim();
        if (!StringUtil.isEmpty(pwdStr)) {
            if (!StringUtil.isValidPassword(pwdStr)) {
                mWarningView.showWarning(getString(R.string.warn_password));
            }
        }
    }

    private void initView(){
        try {
            // getExtras returns null when the intent has no extras, and the resulting exception is
            // caught, leaving phoneNumber empty.
            phoneNumber = getIntent().getExtras().getString("regist_key_phone_number", "");
        } catch (Exception e) {
            phoneNumber = "";
        }
        PrivacyLinkSetter.INSTANCE.setLinks(tv_des_privacy,tv_privacy,tv_service);
        progressDialog = LoadingDialogFactory.create(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(getString(R.string.registering));
        // The dialog cannot be dismissed by an outside tap, so it stays until a register callback
        // closes it.
        progressDialog.setCanceledOnTouchOutside(false);
    }

    private void setViewEnableStatus(boolean enable) {
        // doRegist passes false before the request; the null-data, failure and other-return paths
        // pass true to let the user try again.
        mUsernameEditText.setEnabled(enable);
        mPasswordEditText.setEnabled(enable);
        icon_regist_female.setEnabled(enable);
        icon_regist_male.setEnabled(enable);
        tv_service.setEnabled(enable);
        btn_next.setEnabled(enable);
    }

    private void attemptRegist() {
        try {
            // Checks run in a fixed order and stop at the first warning: empty username, empty
            // password, no gender, length under 6, length over 16, then digits only or letters
            // only.
            username = mUsernameEditText.getText().toString().trim();
            password = mPasswordEditText.getText().toString().trim();

            if (StringUtil.isEmpty(username)) {
                mWarningView.showWarning(getResources().getString(R.string.input_username_empty));
                return;
            } else if (StringUtil.isEmpty(password)) {
                mWarningView.showWarning(getResources().getString(R.string.input_password));
                return;
            } else if (!femaleSelected && !maleSelected && !secretSelected) {
                mWarningView.showWarning(getString(R.string.warn_regist_select_gender));
                return;
            } else if (password.length() < 6) {
                mWarningView.showWarning(getResources().getString(R.string.password_min));
                return;
            } else if (password.length() > 16) {
                mWarningView.showWarning(getResources().getString(R.string.password_max));
                return;
            } else if (password.matches("[0-9]*") || password.matches("[a-zA-Z]+")){
                mWarningView.showWarning(getResources().getString(R.string.password_style_msg));
                return;
            }

            // When agreement is required but not given, the function handed to
            // PrivacyConfirmDialog.show runs doRegist, and this method returns so the request is
            // not sent from here as well.
            if (needPrivacyCheck && !agreedPrivacy) {
                PrivacyConfirmDialog dialog = new PrivacyConfirmDialog(mContext);
                dialog.show(new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        doRegist();
                        return null;
                    }
                });
                return;
            }

            doRegist();

        } catch (Exception e) {
            // Exceptions during validation are only printed, and the form stays as it was.
            e.printStackTrace();
        }
    }

    private void doRegist() {
        // The code field is read even when its row is hidden; the request then carries whatever
        // text the field holds.
        String checkStr = et_check.getText().toString(); // 获取验证码的数值
        String deviceId = DeviceIdUtil.getDeviceId(getApplicationContext()); // 设备号
        progressDialog.show();
        // Inputs are disabled before the request, so another tap on next cannot start a second
        // request while this one is pending.
        setViewEnableStatus(false);
        Map<String, Object> params = new HashMap<>();
        params.put("username", username);
        // The trimmed password is sent Base64 encoded along with encode 1, and sessKey ties the
        // code entry to the image fetched last.
        params.put("password", Base64.encodeToString(password.getBytes(), Base64.DEFAULT));
        params.put("gender", gender);
        params.put("sessKey", sessKey);
        params.put("phone", phoneNumber);
        params.put("needBindThird", 0); // 不需要绑定
        params.put("code", checkStr);
        params.put("black_box", deviceId);
        params.put("encode", 1);
        ApiClient.getInstance().create(LoginApi.class)
                .register(params)
                .enqueue(new HttpCallback<BaseEntity<UserDataEntity>>() {

                    @Override
                    public void onAfter() {
                    }

                    @Override
                    public void onSuc(BaseEntity<UserDataEntity> source) {
                        // The progress dialog is closed first on every success response.
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        if (source.getRet() == 0) {
                            // A ret of 0 with no data counts as a failure: a toast appears and
                            // inputs are re-enabled.
                            if (source.getData() == null) {
                                Toast.makeText(mContext, "注册失败...", Toast.LENGTH_SHORT).show();
                                setViewEnableStatus(true);
                                return;
                            }
                            UserDataEntity userData = source.getData();
                            RegisterReportUtil.onRegisterSuccess(mContext, userData, "phone");

                            // When a session is already active, the old account is logged out
                            // first. onSuccess and onFailure both continue with the same
                            // save-and-navigate steps, so a failed logout still completes
                            // registration.
                            if (UserSession.getInstance().isLogin()) {
                                AccountUtil.logout(new AccountUtil.AccountActionCallback() {
                                    @Override
                                    public void onFailure(String reason) {
                                        AccountUtil.saveAccount(userData, password);

                                        AccountUtil.updateUserData(userData);

                                        LoginActivity.getImAccount(false, userData.getUser_id());

                                        Intent intent = new Intent(mContext, RegistUploadAvatarActivity.class);
                                        intent.putExtra("regist_key_gender", gender);
                                        startActivity(intent);
                                        finish();
                                    }

                                    @Override
                                    public void onStart() {
                                    }

                                    @Override
                                    public void onSuccess() {
                                        AccountUtil.saveAccount(userData, password);

                                        AccountUtil.updateUserData(userData);

                                        LoginActivity.getImAccount(false, userData.getUser_id());

                                        Intent intent = new Intent(mContext, RegistUploadAvatarActivity.class);
                                        intent.putExtra("regist_key_gender", gender);
                                        startActivity(intent);
                                        finish();
                                    }
                                });
                            } else {
                                // Saves the account with the trimmed password, updates stored user
                                // data, requests the IM account for the new user id, then opens
                                // avatar upload with the chosen gender and closes this screen.
                                AccountUtil.saveAccount(userData, password);

                                AccountUtil.updateUserData(userData);

                                LoginActivity.getImAccount(false, userData.getUser_id());

                                Intent intent = new Intent(mContext, RegistUploadAvatarActivity.class);
                                intent.putExtra("regist_key_gender", gender);
                                startActivity(intent);
                                finish();
                            }
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<UserDataEntity>> call, Throwable error, int code) {
                        // A network or HTTP failure only closes the dialog and re-enables inputs;
                        // field contents, including the image code entry, are kept.
                        try {
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            setViewEnableStatus(true);
                         } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onOtherRet(BaseEntity<UserDataEntity> source, int ret) {
                        progressDialog.dismiss();
                        // Return 10004 leads to a message dialog whose confirm button dismisses
                        // it, posts VerifyCodeExpiredEvent on the app bus and finishes this
                        // screen.
                        if (ret == 10004) {
                            MessageDialog dialog = new MessageDialog(mContext);
                            dialog.setInfo("", "验证码已失效，请返回重新获取", "返回去获取");
                            dialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    MyApplication.getBus().post(new VerifyCodeExpiredEvent());
                                    finish();
                                }
                            });
                        } else {
                            // 重新获取图形验证码
                            getAllowOpenImageVerify_v5(sessKey);
                            // The old code entry is cleared because the fetch above replaces the
                            // image, and inputs are re-enabled for another attempt.
                            et_check.setText("");
                            setViewEnableStatus(true);
                        }

                    }
                });
    }

    public void choseGender(int i) {
        // gender is stored before the branch, so a value other than 0, 1 or 2 is still sent to the
        // server but changes no flag, icon or label.
        gender = i;
        if (i == 1) {
            /**
             * 选中男性
             */
            maleSelected = true;
            femaleSelected = false;
            secretSelected = false;

            icon_regist_male.setBackgroundResource(R.mipmap.icon_new_regist_male_selected);
            icon_regist_female.setBackgroundResource(R.mipmap.icon_new_regist_female_normal);
            icon_regist_baomi.setBackgroundResource(R.mipmap.icon_new_regist_baomi_normal);

            tv_baomi_label.setTextColor(getResources().getColor(R.color.color_gender_unselected));

            tv_male_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_male_selected));
            tv_female_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_gender_unselected));
        } else if (i == 2) {
            /**
             * 选中女性
             */
            femaleSelected = true;
            maleSelected = false;
            secretSelected = false;

            icon_regist_baomi.setBackgroundResource(R.mipmap.icon_new_regist_baomi_normal);
            tv_baomi_label.setTextColor(getResources().getColor(R.color.color_gender_unselected));

            icon_regist_female.setBackgroundResource(R.mipmap.icon_new_regist_female_selected);
            icon_regist_male.setBackgroundResource(R.mipmap.icon_new_regist_male_normal);

            tv_female_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_female_selected));
            tv_male_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_gender_unselected));
        } else if (i == 0) {
            femaleSelected = false;
            maleSelected = false;
            secretSelected = true;

            icon_regist_female.setBackgroundResource(R.mipmap.icon_new_regist_female_normal);
            icon_regist_male.setBackgroundResource(R.mipmap.icon_new_regist_male_normal);
            icon_regist_baomi.setBackgroundResource(R.mipmap.icon_new_regist_baomi_selected);

            tv_female_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_gender_unselected));
            tv_male_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_gender_unselected));
            tv_baomi_label.setTextColor(getResources().getColor(R.color.color_4B8DFF));
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration with EventBusHelper here is paired with unregister in onDestroy.
        EventBusHelper.getInstance().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.getInstance().unregister(this);
    }

    @Override
    public void setAppTheme() {
    }

    @OnClick({R.id.btn_next, R.id.icon_regist_female,
            R.id.icon_regist_male, R.id.iv_select_privacy_register
            , R.id.rl_finish, R.id.tv_privacy, R.id.tv_service,
            R.id.tv_female_label,R.id.tv_male_label,R.id.icon_regist_baomi_userinfo
            ,R.id.tv_baomi_label_userinfo})
    public void onClick(View view) {
        // The female icon and label map to 2, the male pair to 1 and the baomi pair to 0; the
        // privacy checkbox flips agreedPrivacy and swaps its image to match.
        switch (view.getId()) {
            case R.id.rl_finish:
                finish();
                break;
            case R.id.tv_privacy:
                IntentHelper.openPrivacyPolicy(mContext);
                break;
            case R.id.tv_service:
                IntentHelper.openServiceProvision(mContext);
                break;
            case R.id.iv_select_privacy_register:
                if (agreedPrivacy) {
                    agreedPrivacy = false;
                    iv_isselect_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
                } else {
                    agreedPrivacy = true;
                    iv_isselect_privacy.setImageResource(R.mipmap.ic_privacy_selected);
                }
                break;
            case R.id.btn_next:
                attemptRegist();
                break;
            case R.id.tv_female_label:
            case R.id.icon_regist_female:
                choseGender(2);
                break;
            case R.id.tv_male_label:
            case R.id.icon_regist_male:
                choseGender(1);
                break;
            case R.id.icon_regist_baomi_userinfo:
            case R.id.tv_baomi_label_userinfo:
                choseGender(0);
                break;
        }
    }
}
