/*
 * Declares the one form-encoded POST that sends the signed-in user's new dating name in the
 * nickname field.
 */
package service;

import com.qianfanyun.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/** The signed-in user's dating name. */
public interface UserService {
    @FormUrlEncoded
    @POST("meet/nickname")
    Call<BaseEntity<Object>> updateDatingName(@Field("nickname") String nickname);
}
