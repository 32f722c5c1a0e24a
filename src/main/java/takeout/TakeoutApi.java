package takeout;

import com.pelmevex.app74590.entity.WaiMaiAuthorizationEntity;
import com.pelmevex.app74590.entity.WaiMaiLinkEntity;
import com.qianfanyun.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/** The server's takeout endpoints: the platform (1 Meituan, 2 the default, 3 Ele.me) and its mini-program link. */
public interface TakeoutApi {
    /** Chooses the platform; the answer tells whether the user's account is bound to it. */
    @FormUrlEncoded
    @POST("takeout/platform")
    Call<BaseEntity<WaiMaiAuthorizationEntity>> setPlatform(@Field("type") int type);

    @GET("takeout/link")
    Call<BaseEntity<WaiMaiLinkEntity>> getTakeoutLink(@Query("type") int type);
}
