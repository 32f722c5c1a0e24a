package api;

import com.pelmevex.app74590.entity.MeetBlackListEntity;
import com.qianfanyun.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/** The dating ("meet") requests: the dating blacklist, greeting a matched user, the meet records. */
public interface MeetService {

    @GET("meet/blacklist")
    Call<BaseEntity<MeetBlackListEntity>> getBlackList(@Query("page") int page);

    /** Greets the user with the site's first greeting. */
    @FormUrlEncoded
    @POST("meet/say-hi")
    Call<BaseEntity<Object>> sayHi(@Field("uid") int uid);
}
