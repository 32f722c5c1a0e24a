package api;

import com.pelmevex.app74590.entity.chat.GroupCanCreateEntity;
import com.qianfanyun.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/** The server's chat-group endpoints. */
public interface ChatGlobalService {
    /** Whether the signed-in user may create one more group: its member limit, the most groups, the groups made. */
    @GET("chatgroup/can-create")
    Call<BaseEntity<GroupCanCreateEntity.GroupCanCreateData>> getGroupCanCreate();

    /** Joins the group gid: ret 1301 when it is full. */
    @FormUrlEncoded
    @POST("chatgroup/join")
    Call<BaseEntity<Void>> joinGroup(@Field("gid") int gid);
}
