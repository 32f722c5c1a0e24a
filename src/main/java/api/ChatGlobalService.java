package api;

import com.pelmevex.app74590.entity.chat.GroupCanCreateEntity;
import com.qianfanyun.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.http.GET;

/** The server's chat-group endpoints. */
public interface ChatGlobalService {
    /** Whether the signed-in user may create one more group: its member limit, the most groups, the groups made. */
    @GET("chatgroup/can-create")
    Call<BaseEntity<GroupCanCreateEntity.GroupCanCreateData>> getGroupCanCreate();
}
