package api;

import com.alibaba.fastjson.JSONObject;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.packet.RedPacketShareEntity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/** The server's red packet endpoints. */
public interface RedPacketService {
    /** One page of the signed-in user's shared red packets; type 1 received, 2 sent. */
    @GET("redpacket/share-list")
    Call<BaseEntity<RedPacketShareEntity.DataBean>> getShareList(@Query("type") int type, @Query("page") int page);

    /**
     * Orders a red packet (amount in yuan, shared by count) to a target (in a chat, eid its IM id): its order,
     * paid through the payment service.
     */
    @FormUrlEncoded
    @POST("redpacket/send")
    Call<BaseEntity<JSONObject>> sendRedPacket(@Field("amount") String amount, @Field("count") int count,
            @Field("target_type") int targetType, @Field("target_id") int targetId, @Field("eid") String eid);

    /**
     * Opens a red packet: the user's share of it when there is one left (status 2 and its amount in
     * yuan), else its state (1 not yet taken, for its sender; 2 taken by the user before; 3 all taken).
     */
    @FormUrlEncoded
    @POST("redpacket/open")
    Call<BaseEntity<JSONObject>> openRedPacket(@Field("pid") int pid);

    /** A packet's sender, wish, total ("amount", yuan), count of shares and its takers ("list": username, amount, time). */
    @GET("redpacket/detail")
    Call<BaseEntity<JSONObject>> getRedPacketDetail(@Query("pid") int pid);
}
