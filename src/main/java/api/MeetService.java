package api;

import com.pelmevex.app74590.entity.MeetBlackListEntity;
import com.pelmevex.app74590.fragment.my.MyMeetFragment;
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

    /** A page of a meet list: type 2 mutual likes, 1 the user's likes, 0 who likes the user, 3 special likes; status picks the time. */
    @GET("meet/records")
    Call<BaseEntity<MyMeetFragment.Page>> getMeetRecords(@Query("type") int type, @Query("status") int status, @Query("page") int page);

    /** A page of the dating footprints: type 1 who visited the user's dating home, 2 whom the user visited. */
    @GET("meet/visitors")
    Call<BaseEntity<java.util.List<com.pelmevex.app74590.entity.MeetRecordListEntity>>> getVisitors(@Query("type") int type, @Query("page") int page);

    /** The meet VIP offer: the user, whether a meet VIP, the cards. */
    @GET("meet/vip-info")
    Call<BaseEntity<com.alibaba.fastjson.JSONObject>> getVipInfo();

    /** An unpaid order of the card (its order_id, paid through PayActivity). */
    @FormUrlEncoded
    @POST("meet/vip-order")
    Call<BaseEntity<com.alibaba.fastjson.JSONObject>> orderVip(@Field("card_id") int cardId);

    @FormUrlEncoded
    @POST("meet/remove-record")
    Call<BaseEntity<Void>> removeMeetRecord(@Field("id") int id);
}
