package api;

import com.qianfanyun.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/** Likes of feed items. */
public interface LikeApi {
    /** Turns the viewer's like of the item over (type: the item's kind, 1 a feed item). */
    @FormUrlEncoded
    @POST("pai/like")
    Call<BaseEntity<Void>> likeObject(@Field("target_id") String targetId, @Field("like_api") int likeApi, @Field("type") int type);
}
