package api;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.forum.CheckAnonymous;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/** Whether the viewer may reply anonymously (fid, tid). */
public interface AnonymousApi {
    @GET("forum/check-anonymous")
    Call<BaseEntity<CheckAnonymous>> checkAnonymous(@QueryMap Map<String, Object> params);
}
