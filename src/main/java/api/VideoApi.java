package api;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.PraiseResult;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiReplyCallBackEntity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/** The server's paid-content video endpoints. */
public interface VideoApi {
    /**
     * A video's page from the cursor on: the first page ("0") heads with the video module and the hot
     * comments (ext), then a page of comments (feed) and the next cursor.
     */
    @GET("video/detail")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getVideoDetail(@Query("id") String videoId, @Query("cursors") String cursors);

    /** The video tab's modules: the newest video inline, the paid-video grid and the most liked. */
    @GET("video/list")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getVideoList();

    /** The videos of the paid-content list (PayVideoListActivity): a two-per-row module, the paid ones tagged. */
    @GET("video/pay-list")
    Call<BaseEntity<com.qianfanyun.base.entity.infoflowmodule.InfoFlowVideoEntity>> getPayVideoList();

    /** type 0 praises the video id; answers its like count. */
    @FormUrlEncoded
    @POST("video/praise")
    Call<BaseEntity<PraiseResult>> praise(@Field("type") int type, @Field("id") int id);

    /** Tells the server the signed-in user is watching the video (counted as a view). */
    @FormUrlEncoded
    @POST("video/heartbeat")
    Call<BaseEntity<Void>> heartbeat(@Field("id") int id);

    /** Comments on the video (reply_id 0) or on one of its comments; answers the comment and the count. */
    @FormUrlEncoded
    @POST("video/reply")
    Call<BaseEntity<PaiReplyCallBackEntity>> reply(@Field("id") int id, @Field("reply_id") int replyId, @Field("content") String content);

    /** The same comment on a feed item (sid), answered as a comment module too (the short-video pager). */
    @FormUrlEncoded
    @POST("pai/reply")
    Call<BaseEntity<PaiReplyCallBackEntity>> replyPai(@Field("sid") int sid, @Field("reply_id") int replyId, @Field("content") String content);
}
