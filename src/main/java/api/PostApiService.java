package api;

import com.alibaba.fastjson.JSONObject;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.forum.ThumbsUpEntity;
import com.qianfanyun.base.entity.my.CollectResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/** The server's like and collect of a thread. */
public interface PostApiService {
    /** is_collect 1 collects the thread, 0 stops. */
    @FormUrlEncoded
    @POST("forum/thread-collect")
    Call<BaseEntity<CollectResponse>> collectThread(@Field("tid") int tid, @Field("is_collect") int isCollect);

    /** is_like 1 likes the thread, 0 takes the like back; touid its author; position where it was liked (3: the thread page). */
    @FormUrlEncoded
    @POST("forum/thread-like")
    Call<BaseEntity<ThumbsUpEntity>> likeThread(@Field("is_like") int isLike, @Field("touid") String toUid, @Field("tid") String tid,
                                                @Field("fid") String fid, @Field("position") int position);

    /** Replies to the thread, to one reply of it when pid is not "0"; the answer holds the new reply's pid. */
    @FormUrlEncoded
    @POST("forum/thread-reply")
    Call<BaseEntity<JSONObject>> reply(@Field("tid") int tid, @Field("pid") String pid, @Field("content") String content,
                                       @Field("is_anonymous") int anonymous);
}
