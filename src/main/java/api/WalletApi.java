package api;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.wallet.MyWalletDetailEntity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/** The server's wallet endpoints. */
public interface WalletApi {
    /** The signed-in user's balances and the wallet page's entries. */
    @GET("wallet/detail")
    Call<BaseEntity<MyWalletDetailEntity.MyWalletDetailData>> getWalletDetail();

    /** The payment service's notice that the order was paid (handed on after the service answered paid). */
    @FormUrlEncoded
    @POST("pay/notify")
    Call<BaseEntity<Void>> notifyPaid(@Field("order_id") int orderId);
}
