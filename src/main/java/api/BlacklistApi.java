package api;

import com.qianfanyun.base.entity.BaseEntity;

import callback.HttpCallback;
import network.ApiClient;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/** Puts a user on the signed-in user's blacklist or takes them off. */
public class BlacklistApi {

    interface Service {
        @FormUrlEncoded
        @POST("user/blacklist")
        Call<BaseEntity<Void>> setBlacklist(@Field("type") String type, @Field("uid") String uid);
    }

    /** type "0" adds uid to the blacklist, "1" removes it. */
    public void setBlacklist(String type, String uid, HttpCallback<BaseEntity<Void>> callback) {
        ApiClient.getInstance().create(Service.class).setBlacklist(type, uid).enqueue(callback);
    }
}
