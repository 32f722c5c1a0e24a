package api;

import com.pelmevex.app74590.entity.login.v5_0.ImgVerifyCodeEntity;
import com.qianfanyun.base.entity.BaseEntity;
import com.wangjing.dbhelper.model.UserDataEntity;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The server's sign-in and registration calls; each takes its parameters as a JSON body.
 */
public interface LoginApi {
    /** Account and password sign-in. */
    @POST("user/login")
    Call<BaseEntity<UserDataEntity>> params(@Body Map<String, Object> params);

    /** Sign-in with a third-party account (ret 1008: the account is not bound yet). */
    @POST("user/third-login")
    Call<BaseEntity<UserDataEntity>> thirdPartyLogin(@Body Map<String, Object> params);

    /** Binds a third-party account to an existing account given by username and password. */
    @POST("user/bind-account")
    Call<BaseEntity<String>> bindAccount(@Body Map<String, Object> params);

    /** Image captcha: whether one is required, and a new one for the session key. */
    @POST("user/image-verify")
    Call<BaseEntity<ImgVerifyCodeEntity>> getImageVerifyCode(@Body Map<String, Object> params);

    /** Sends a text-message code to a phone (type 2: sign-in, 0: registration or binding). */
    @POST("user/send-sms-code")
    Call<BaseEntity<String>> sendSmsCode(@Body Map<String, Object> params);

    /** Checks a text-message code sent for registration. */
    @POST("user/check-sms-code")
    Call<BaseEntity<String>> checkSmsCode(@Body Map<String, Object> params);

    /** Sign-in by phone and text-message code. */
    @POST("user/sms-login")
    Call<BaseEntity<UserDataEntity>> submit(@Body Map<String, Object> params);

    /** Registers a new account. */
    @POST("user/register")
    Call<BaseEntity<UserDataEntity>> register(@Body Map<String, Object> params);

    /** Binds a phone, checked by its text-message code, to a third-party account. */
    @POST("user/bind-phone")
    Call<BaseEntity<String>> verifyBindPhone(@Body Map<String, Object> params);

    /** The signed-in user's login token for the knowledge shop (url: HOST + "plugins/xiaoe/login"). */
    @POST
    Call<BaseEntity<com.pelmevex.app74590.entity.xiaoetong.XiaoETokenEntity>> xiaoeLogin(@retrofit2.http.Url String url);
}
