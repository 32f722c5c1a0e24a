package api;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.my.CollectResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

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
}
