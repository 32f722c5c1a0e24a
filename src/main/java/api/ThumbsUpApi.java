package api;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.forum.ThumbsUpEntity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/** Thumbs-up of threads. */
public interface ThumbsUpApi {
    /** is_like 1: the viewer now likes the thread, 0: no longer; position: where the tap came from. */
    @FormUrlEncoded
    @POST("forum/thumbs-up")
    Call<BaseEntity<ThumbsUpEntity>> thumbsUp(@Field("is_like") int isLike, @Field("touid") String toUid, @Field("tid") String tid,
                                              @Field("title") String title, @Field("position") int position);
}
