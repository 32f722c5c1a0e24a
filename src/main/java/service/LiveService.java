package service;

import com.pelmevex.app74590.entity.live.LiveBulletEntity;
import com.pelmevex.app74590.entity.live.LiveEntity;
import com.qianfanyun.base.entity.BaseEntity;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/** The server's live-room endpoints. */
public interface LiveService {
    /** The signed-in user opens a live room (url: HOST + "live/live/create"); answers the room with its push address. */
    @FormUrlEncoded
    @POST
    Call<BaseEntity<LiveEntity>> createLive(@Url String url, @Field("title") String title, @Field("cover") String cover,
                                            @Field("desc") String desc, @Field("address") String address,
                                            @Field("tags") String tags, @Field("latitude") double latitude,
                                            @Field("longitude") double longitude, @Field("type") int type,
                                            @Field("price") String price, @Field("token") String token);

    /** The signed-in user's open room is deleted (url: HOST + "live/live/delete"). */
    @POST
    Call<BaseEntity<LiveEntity>> deleteLive(@Url String url);

    /** The streamer ends the live; answers the summary (gift_num, live_num). */
    @FormUrlEncoded
    @POST("live/live/finish")
    Call<BaseEntity<LiveEntity>> finishLive(@Field("id") String id);

    /** A room as its viewers see it (state, streamer, counts, the relay's address); entering counts the viewer. */
    @GET("live/live/info")
    Call<BaseEntity<LiveEntity>> getLiveInfo(@Query("id") String id);

    /** The room's bullets sent after play_time (ms since the live started). */
    @GET("live/live/bullets")
    Call<BaseEntity<List<LiveBulletEntity>>> getBullets(@Query("id") String id, @Query("play_time") long playTime);
}
