package com.pelmevex.app74590.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.pelmevex.app74590.MyApplication;
import com.pelmevex.app74590.R;
import com.pelmevex.app74590.fragment.LoginFragment;
import com.pelmevex.app74590.fragment.LoginWxFragment;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.event.LoginEvent;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.bean.config.Login;
import com.wangjing.dbhelper.model.UserDataEntity;

import callback.HttpCallback;
import id.UserSession;
import network.ApiClient;
import retrofit2.Call;
import user.UserApi;

/**
 * The login screen. It hosts LoginWxFragment (WeChat login, falling back to account login where
 * WeChat is not installed), or LoginFragment directly when opened with "isPwd". The intent's
 * extras (fill_account, username, canStPrivacy, ...) are the fragment's arguments.
 */
public class LoginActivity extends BaseActivity {

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_login);
        MyApplication.getBus().register(this);
        if (savedInstanceState == null) {
            Bundle arguments = getIntent().getExtras() != null ? new Bundle(getIntent().getExtras()) : new Bundle();
            Fragment fragment = getIntent().getBooleanExtra("isPwd", false)
                    ? LoginFragment.newInstance(arguments) : LoginWxFragment.newInstance(arguments);
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_login, fragment).commitNow();
        }
    }

    /** The login style of the skin configuration: "1" is the plain form, any other the picture one. */
    public static String getLoginStyle(Context context) {
        Login login = ConfigProvider.getInstance(context).getConfig().getBase_setting().getLogin();
        return login == null || login.getStyle() == null ? "" : login.getStyle();
    }

    /**
     * Fetches the chat (IM) account of the user who has just signed in and keeps it in the session.
     */
    public static void getImAccount(boolean showLoading, final int uid) {
        ApiClient.getInstance().create(UserApi.class).getImAccount(uid).enqueue(new HttpCallback<BaseEntity<UserDataEntity>>() {
            @Override
            public void onSuc(BaseEntity<UserDataEntity> entity) {
                UserDataEntity user = UserSession.getInstance().getUserData();
                if (user != null && user.getUser_id() == uid && entity.getData() != null) {
                    user.setIm_id(entity.getData().getIm_id());
                    UserSession.getInstance().updateUserData(user);
                }
            }

            @Override
            public void onOtherRet(BaseEntity<UserDataEntity> entity, int ret) {
            }

            @Override
            public void onFail(Call<BaseEntity<UserDataEntity>> call, Throwable e, int code) {
            }

            @Override
            public void onAfter() {
            }
        });
    }

    public void finishActivity() {
        finish();
    }

    /**
     * Any kind of sign-in (LoginSuccessEvent too: a sign-up, a bound third-party account) closes the login
     * flow (its screens that stay open would answer again).
     */
    public void onEvent(LoginEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }
}
