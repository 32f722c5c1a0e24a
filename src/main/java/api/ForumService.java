package api;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.my.CollectResponse;
import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;
import com.qianfanyun.base.entity.forum.newforum.PublishInitConfig;

import io.reactivex.Observable;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/** The server's thread and board actions of the share sheet. */
public interface ForumService {
    /** is_collect 1 collects the thread, 0 stops. */
    @FormUrlEncoded
    @POST("forum/thread-collect")
    Call<BaseEntity<CollectResponse>> collectThread(@Field("tid") int tid, @Field("is_collect") int isCollect);

    @FormUrlEncoded
    @POST("forum/thread-delete")
    Call<BaseEntity<Void>> deleteThread(@Field("tid") String tid, @Field("fid") String fid);

    /** is_follow 1 follows the board, 0 stops. */
    @FormUrlEncoded
    @POST("forum/board-follow")
    Call<BaseEntity<Void>> followForum(@Field("fid") String fid, @Field("is_follow") int isFollow);

    /** Publishes a thread: page is the editor's page (PublishForumPageData) as JSON; the answer holds its tid. */
    @FormUrlEncoded
    @POST("forum/publish")
    Call<BaseEntity<com.alibaba.fastjson.JSONObject>> publishForum(@Field("page") String page);

    /** The editor's page of the thread tid (to edit it): its board, title and items. */
    @GET("forum/publish-page")
    Observable<BaseEntity<PublishForumPageData>> getPublishForumPageData(@Query("type") int type, @Query("tid") int tid);

    /** The publish settings of the board fid (type 0: a thread; from 1: the new editor). */
    @GET("forum/publish-config")
    Observable<BaseEntity<PublishInitConfig>> getPublishInitConfig(@Query("fid") int fid, @Query("type") int type, @Query("from") int from);
}
