/*
 * Lets a user who arrived from a third-party sign-in link that identity to an existing username
 * and password, then signs in. If base settings are not yet loaded, init waits for them. It then
 * reads the third-party openId, type, unionId, username and nickname from the launching intent
 * into fields. Pressing login validates the trimmed inputs and calls bindNewAccount, whose ret ==
 * 0 result chains into startBindExisting, a third-party login request built from the same fields.
 * A successful login stores the account data, posts LoginSuccessEvent and closes the screen, while
 * the shared progressDialog and setFormEnabled keep the form locked during each request.
 */
package com.pelmevex.app74590.activity.login;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app74590.MainTabActivity;
import com.pelmevex.app74590.MyApplication;
import com.pelmevex.app74590.R;
import com.pelmevex.app74590.activity.LoginActivity;
import com.pelmevex.app74590.util.AccountUtil;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.util.LoginOptions;
import com.qianfanyun.base.wedgit.button.VariableStateButton;
import com.qianfanyun.base.wedgit.slideback.SwipePanel;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.utilslibrary.AppUtils;
import com.wangjing.utilslibrary.EventLogUtils;
import com.wangjing.utilslibrary.StringUtil;

import java.util.HashMap;
import java.util.Map;

import dialog.LoadingDialogFactory;

import id.UserSession;

import api.LoginApi;

import callback.HttpCallback;

import config.AppSettings;
import setting.BaseSettingCallback;

import event.LoginSuccessEvent;

import network.ApiClient;

import retrofit2.Call;

public class BindAccountActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.v_edit_username)
    View v_edit_username;
    @BindView(R.id.v_edit_password)
    View v_edit_password;
    @BindView(R.id.edit_username)
    EditText edit_username;
    @BindView(R.id.edit_password)
    EditText edit_password;
    @BindView(R.id.btn_login)
    VariableStateButton btn_login;
    @BindView(R.id.tv_forget)
    TextView tv_forget;
    @BindView(R.id.btn_finish)
    RelativeLayout btn_finish;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    public boolean enabled = true;
    /**
     * Created in init and shared by both requests; the swipe handler checks it to choose between
     * dismissing it and closing the screen.
     */
    public ProgressDialog progressDialog;

    /**
     * 第三方登录-需要绑定的账户openid
     */
    public String thirdLoginOpenId = "";

    /**
     * 第三方登录-需要绑定的账户登录类型
     */
    public String thirdLoginType = "";

    /**
     * 第三方登录-需要绑定的账户对应的unionId
     */
    public String thirdLoginUnionId = "";
    /**
     * Read from the intent extra third_login_username; startBindExisting sends it as the nickname
     * of the login request.
     */
    public String thirdLoginUsername = "";
    /**
     * Read from third_login_nickname; only bindNewAccount sends it.
     */
    public String thirdLoginNickname = "";
    /**
     * Created once in init so startBindExisting can show it and the login callback's onAfter can
     * cancel the same instance.
     */
    public Toast successToast;


    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_bind_account);
        setSlideBack(new SwipePanel.OnFullSwipeListener() {
            @Override
            public void onFullSwipe(SwipePanel view, int slideOffset) {
                // A full swipe while the dialog is showing only dismisses the dialog and leaves
                // the screen open; otherwise, including when no dialog exists, it closes the
                // activity.
                if (progressDialog != null) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    } else {
                        finish();
                    }
                } else {
                    finish();
                }
            }
        });
        // Must run before the toolbar line and before setupViews, since every @BindView field is
        // null until bound.
        ButterKnife.bind(this);
        toolbar.setContentInsetsAbsolute(0, 0);
        progressDialog = LoadingDialogFactory.create(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        successToast = Toast.makeText(this, "绑定成功", Toast.LENGTH_SHORT);

        // With settings already loaded the views are set up at once. Otherwise a loading view
        // covers the screen until requestBaseSetting answers, and setupViews then runs whether or
        // not success is true.
        if (AppSettings.getInstance().isBaseSettingLoaded()) {
            setupViews();
        } else {
            mLoadingView.showLoading(true);
            AppSettings.getInstance().requestBaseSetting(new BaseSettingCallback() {
                @Override
                public void onBaseSettingReceived(boolean success) {
                    mLoadingView.dismissLoadingView();
                    setupViews();
                }
            });
        }

    }

    /**
     * Order matters: initView may set a username-only hint for login mode > 0, and
     * updateUsernameHint, run after it, replaces that hint, so the username/phone hint is the one
     * shown.
     */
    private void setupViews() {
        initView();
        updateUsernameHint();
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void onBackPressed() {
        // Closes straight away, even while a request and its dialog are active.
        finish();
    }

    @Override
    public void onClick(View v) {
        // tv_forget reaches this handler only when initView attached the listener, which it does
        // only when forgotten-password is enabled.
        switch (v.getId()) {
            case R.id.btn_login:
                onLoginClicked();
                break;
            case R.id.btn_finish:
                finish();
                break;
            case R.id.tv_forget:
                LoginOptions.openForgetPassword(mContext);
                break;
        }
    }

    /**
     * Validation trims the text, so whitespace-only input that enabled the button is still
     * rejected here. The username is checked first, so with both fields empty only the username
     * toast appears.
     */
    public final void onLoginClicked() {
        String username = edit_username.getText().toString().trim();
        String password = edit_password.getText().toString().trim();
        if (StringUtil.isEmpty(username)) {
            Toast.makeText(this, "用户名不能为空！", Toast.LENGTH_SHORT).show();
            return;
        } else if (StringUtil.isEmpty(password)) {
            Toast.makeText(this, "密码不能为空！", Toast.LENGTH_SHORT).show();
            return;
        }
        // An empty unionId is sent as null rather than "", and the field itself is overwritten, so
        // the later login request also gets null.
        if (StringUtil.isEmpty(thirdLoginUnionId)) {
            thirdLoginUnionId = null;
        }
        bindNewAccount(thirdLoginType, thirdLoginOpenId, thirdLoginUnionId, thirdLoginNickname, username + "", password + "");
    }

    private void initView() {
        if (LoginOptions.isForgetPasswordEnabled(mContext)) {
            tv_forget.setVisibility(View.VISIBLE);
            tv_forget.setOnClickListener(this);
        } else {
            tv_forget.setVisibility(View.GONE);
        }
        Intent intent = getIntent();
        // getStringExtra returns null for a missing extra, so these fields can turn null and
        // replace their "" defaults.
        thirdLoginOpenId = intent.getStringExtra("third_login_open_id");
        thirdLoginType = intent.getStringExtra("third_login_type");
        thirdLoginUnionId = intent.getStringExtra("third_login_unionId");
        thirdLoginUsername = intent.getStringExtra("third_login_username");
        thirdLoginNickname = intent.getStringExtra("third_login_nickname");
        if (AppSettings.getInstance().getLoginMode() > 0) {
            edit_username.setHint("请输用户名");
        }
        EventLogUtils.e("BindAccountActivity", "initView===>>>" + "mUnionId: " + thirdLoginUnionId + "\nthirdLoginNickname===>" + thirdLoginNickname);

        initListener();

    }

    public final void updateUsernameHint() {
        edit_username.setHint("请输入用户名/" + getString(R.string.verify_phone));
    }

    private void initListener() {

        btn_finish.setOnClickListener(this);
        btn_login.setOnClickListener(this);
        // Sets the starting state, so the button is disabled before any typing when either field
        // is empty.
        updateLoginButtonState();
        //用户名获取焦点
        edit_username.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // The divider under a field is drawn in the selected colour only while that
                    // field has focus.
                    v_edit_username.setBackgroundColor(getResources().getColor(R.color.color_divider_selected));
                } else {
                    v_edit_username.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                }
            }
        });

        //用户名内容改变
        edit_username.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Re-evaluated after every edit of either field.
                updateLoginButtonState();
            }
        });

        //密码获取焦点
        edit_password.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    v_edit_password.setBackgroundColor(getResources().getColor(R.color.color_divider_selected));
                } else {
                    v_edit_password.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                }
            }
        });

        //密码内容改变
        edit_password.addTextChangedListener(new TextWatcher() {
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
    }

    /**
     * Both fields must be non-empty before trimming: " " counts as filled. Enabled and clickable
     * are set together, so when one field is empty the button neither looks active nor reacts.
     */
    private void updateLoginButtonState() {
        if (!TextUtils.isEmpty(edit_username.getText()) && !TextUtils.isEmpty(edit_password.getText())) {
            btn_login.setEnabled(true);
            btn_login.setClickable(true);
        } else {
            btn_login.setEnabled(false);
            btn_login.setClickable(false);
        }
    }

    /**
     * Step one of two. Only ret == 0 moves on to startBindExisting. A network failure shows a
     * toast; after any failure onAfter re-enables the form and hides the dialog.
     */
    public final void bindNewAccount(final String thirdLoginType, final String openId, final String unionId, final String nickName, String username, String password) {
        // Locks the inputs before the request so the form cannot be submitted twice while it runs.
        setFormEnabled(false);
        progressDialog.setMessage("正在绑定账号");
        progressDialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("thirdPartyType", thirdLoginType);
        map.put("openId", openId);
        map.put("unionId", unionId);
        map.put("nickname", nickName);
        map.put("username", username);
        map.put("password", password);
        ApiClient.getInstance().create(LoginApi.class).bindAccount(
                map).enqueue(new HttpCallback<BaseEntity<String>>() {
            // Set only when ret == 0 hands over to startBindExisting. onAfter then leaves the form
            // locked and the dialog up, so the second request owns them.
            private boolean loginStarted;

            @Override
            public void onSuc(BaseEntity<String> ret) {
                if (ret.getRet() == 0) {
                    loginStarted = true;
                    startBindExisting();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<String> ret, int categoryId) {
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int categoryId) {
                Toast.makeText(BindAccountActivity.this, R.string.http_request_failed, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAfter() {
                if (loginStarted) {
                    return;
                }
                setFormEnabled(true);
                if (progressDialog != null) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
            }
        });
    }

    /**
     * Signs in with the third-party identity just bound, sending the type, openId, unionId and
     * thirdLoginUsername stored in fields rather than the bindNewAccount arguments. On ret == 0 it
     * stores the returned user data, requests the IM account, posts LoginSuccessEvent and
     * finishes. If a user is already logged in, AccountUtil.logout runs first, and the same steps
     * follow whether logout succeeds or fails.
     */
    public final void startBindExisting() {
        setFormEnabled(false);
        successToast.show();
        if (progressDialog != null) {
            // The message changes only if the dialog from bindNewAccount is still visible; a
            // dismissed dialog is not shown again.
            if (progressDialog.isShowing()) {
                progressDialog.setMessage("绑定账号成功，正在登录");
                progressDialog.show();
            }
        }

        Map<String, Object> map = new HashMap<>();
        map.put("thirdPartyType", thirdLoginType);
        map.put("openId", thirdLoginOpenId);
        map.put("unionId", thirdLoginUnionId);
        map.put("nickname", thirdLoginUsername);
        ApiClient.getInstance().create(LoginApi.class).thirdPartyLogin(
                map).enqueue(new HttpCallback<BaseEntity<UserDataEntity>>() {

            @Override
            public void onSuc(BaseEntity<UserDataEntity> userDataEntityBaseEntity) {

                //获取用户完整信息
                if (userDataEntityBaseEntity.getRet() == 0) {
                    final UserDataEntity userDataEntity = userDataEntityBaseEntity.getData();
                    if (UserSession.getInstance().isLogin()) {
                        AccountUtil.logout(new AccountUtil.AccountActionCallback() {
                            @Override
                            public void onSuccess() {

                                AccountUtil.saveThirdLoginInfo(userDataEntity, thirdLoginType, thirdLoginOpenId, thirdLoginUnionId);
                                AccountUtil.saveLoginInfo(thirdLoginType, userDataEntity.getUser_id());
                                AccountUtil.updateUserData(userDataEntity);
                                LoginActivity.getImAccount(false, userDataEntity.getUser_id());
                                progressDialog.dismiss();
                                MyApplication.getBus().post(new LoginSuccessEvent());
                                finishActivity();

                            }

                            @Override
                            public void onFailure(String message) {
                                AccountUtil.saveThirdLoginInfo(userDataEntity, thirdLoginType, thirdLoginOpenId, thirdLoginUnionId);
                                AccountUtil.saveLoginInfo(thirdLoginType, userDataEntity.getUser_id());
                                AccountUtil.updateUserData(userDataEntity);
                                LoginActivity.getImAccount(false, userDataEntity.getUser_id());
                                progressDialog.dismiss();
                                MyApplication.getBus().post(new LoginSuccessEvent());
                                finishActivity();
                            }

                            @Override
                            public void onStart() {
                            }
                        });
                    } else {
                        AccountUtil.saveThirdLoginInfo(userDataEntity, thirdLoginType, thirdLoginOpenId, thirdLoginUnionId);
                        AccountUtil.saveLoginInfo(thirdLoginType, userDataEntity.getUser_id());
                        AccountUtil.updateUserData(userDataEntity);
                        LoginActivity.getImAccount(false, userDataEntity.getUser_id());
                        progressDialog.dismiss();
                        MyApplication.getBus().post(new LoginSuccessEvent());
                        finishActivity();
                    }
                }

            }

            @Override
            public void onFail(Call<BaseEntity<UserDataEntity>> call, Throwable t, int categoryId) {
                Toast.makeText(BindAccountActivity.this, R.string.http_request_failed, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onOtherRet(BaseEntity<UserDataEntity> userDataEntityBaseEntity, int categoryId) {

            }

            // Runs after any outcome: it unlocks the form, hides the dialog if it still shows and
            // cancels the success toast.
            @Override
            public void onAfter() {
                setFormEnabled(true);
                if (progressDialog != null) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
                if (successToast != null) {
                    successToast.cancel();
                }
            }
        });

    }

    /**
     * Leaves btn_finish and the toolbar untouched, so the user can still close the screen while a
     * request runs.
     */
    public final void setFormEnabled(boolean enabled) {
        edit_username.setEnabled(enabled);
        edit_password.setEnabled(enabled);
        btn_login.setEnabled(enabled);
        tv_forget.setEnabled(enabled);
    }

    private void finishActivity() {
        // When AppUtils.isLastActivity() reports this as the last activity, MainTabActivity is
        // launched before finish(), so the app keeps a screen open.
        if (AppUtils.isLastActivity()) {
            Intent intent = new Intent(this, MainTabActivity.class);
            startActivity(intent);
        }
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }
}
