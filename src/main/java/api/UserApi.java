package api;

import com.pelmevex.app74590.entity.home.NameInfoEntity;
import com.qianfanyun.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.http.GET;

/** The signed-in user's dating nickname check. */
public interface UserApi {
    @GET("meet/name-info")
    Call<BaseEntity<NameInfoEntity>> getNameInfo();
}
