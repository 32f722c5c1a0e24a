package api;

import com.pelmevex.app74590.entity.pai.PaiFriendChooseEntity;
import com.qianfanyun.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** Friend suggestions around a user. */
public interface PaiFriendApi {
    /** Users for uid: page, how many, type. */
    @GET("meet/friend-choose")
    Call<BaseEntity<PaiFriendChooseEntity.PaiFriendChooseData>> params(@Query("uid") int uid, @Query("page") int page, @Query("count") int count, @Query("type") int type);
}
