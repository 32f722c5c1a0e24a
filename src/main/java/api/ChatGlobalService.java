package api;

import com.pelmevex.app74590.entity.chat.GroupCanCreateEntity;
import com.pelmevex.app74590.entity.chat.GroupsEntity;
import com.qianfanyun.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/** The server's chat-group endpoints. */
public interface ChatGlobalService {
    /** Whether the signed-in user may create one more group: its member limit, the most groups, the groups made. */
    @GET("chatgroup/can-create")
    Call<BaseEntity<GroupCanCreateEntity.GroupCanCreateData>> getGroupCanCreate();

    /** Joins the group gid: ret 1301 when it is full. */
    @FormUrlEncoded
    @POST("chatgroup/join")
    Call<BaseEntity<Void>> joinGroup(@Field("gid") int gid);

    /** A page of the groups to join (GroupsAdapter's rows). */
    @GET("chatgroup/list")
    Call<BaseEntity<GroupsEntity.GroupsList>> getGroups(@Query("page") int page);

    /** One group, as the join confirmation shows it. */
    @GET("chatgroup/info")
    Call<BaseEntity<GroupsEntity.GroupsList.GroupsData>> getGroupInfo(@Query("gid") int gid);

    /** Creates a group of the signed-in user, within the limits that getGroupCanCreate tells. */
    @FormUrlEncoded
    @POST("chatgroup/create")
    Call<BaseEntity<GroupsEntity.GroupsList.GroupsData>> createGroup(@Field("name") String name, @Field("desc") String desc,
            @Field("cover") String cover);
}
