package api;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.packet.RedPacketShareEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** The server's red packet endpoints. */
public interface RedPacketService {
    /** One page of the signed-in user's shared red packets; type 1 received, 2 sent. */
    @GET("redpacket/share-list")
    Call<BaseEntity<RedPacketShareEntity.DataBean>> getShareList(@Query("type") int type, @Query("page") int page);
}
