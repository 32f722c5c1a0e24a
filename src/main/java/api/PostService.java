package api;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.my.CollectResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/** The server's collect and delete of a post of the feed. */
public interface PostService {
    /** Collects the post, or stops collecting it when it is collected. */
    @FormUrlEncoded
    @POST("side/collect")
    Call<BaseEntity<CollectResponse>> collect(@Field("id") String id);

    @FormUrlEncoded
    @POST("side/delete")
    Call<BaseEntity<Void>> delete(@Field("id") int id);
}
