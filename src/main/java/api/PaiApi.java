package api;

import com.pelmevex.app74590.entity.pai.PaiHiEntity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.pai.PaiChatEntity;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/** Greetings between users (also imported as pai.PaiApi). */
public interface PaiApi {
    /** The greetings one may send the user uid. */
    @GET("meet/hi-list")
    Call<BaseEntity<List<PaiHiEntity.PaiHiData>>> getHiList(@Query("uid") int uid);

    /** Greets uid with greeting notifytext_id; the answer carries the chat message it made. */
    @FormUrlEncoded
    @POST("meet/say-hi")
    Call<BaseEntity<PaiChatEntity.PaiChatData>> sayHi(@Field("uid") int uid, @Field("notifytext_id") int notifytextId, @Field("type") int type);

    /** Publishes a feed post: its text and the keys of its uploaded files (comma-separated). */
    @FormUrlEncoded
    @POST("pai/publish")
    Call<BaseEntity<com.alibaba.fastjson.JSONObject>> publish(@Field("content") String content, @Field("keys") String keys);

    /** A feed item with its replies, likes and whether the viewer likes it. */
    @GET("pai/detail")
    Call<BaseEntity<com.pelmevex.app74590.entity.infoflowmodule.InfoFlowPaiEntity>> getDetail(@Query("id") String id);

    /** Deletes one's own feed item. */
    @FormUrlEncoded
    @POST("pai/delete")
    Call<BaseEntity<Void>> delete(@Field("id") int id);

    /** The short videos from target_id on (it first, then the newer ones). */
    @GET("pai/video-list")
    Call<BaseEntity<List<com.qianfanyun.base.entity.pai.newpai.PaiNewDetailEntity>>> getVideoList(@Query("target_id") String targetId);
}
