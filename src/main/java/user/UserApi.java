package user;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.user.FindPwdEntity;
import com.wangjing.dbhelper.model.UserDataEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The server's user calls of the sign-in screens.
 */
public interface UserApi {
    /** The notice shown above the registration and bind-phone forms. */
    @GET("user/login-tip")
    Call<BaseEntity<FindPwdEntity>> getLoginTip();

    /** The user's chat (IM) account. */
    @GET("user/im-account")
    Call<BaseEntity<UserDataEntity>> getImAccount(@Query("uid") int uid);
}
