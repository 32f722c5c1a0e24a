package api;

import com.qianfanyun.base.entity.BaseEntity;
import com.pelmevex.app74590.entity.my.MyAssetBalanceEntity;
import com.pelmevex.app74590.entity.my.MyRewardBalanceEntity;
import com.qianfanyun.base.entity.wallet.MyWalletDetailEntity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/** The server's wallet endpoints. */
public interface WalletApi {
    /** The signed-in user's balances and the wallet page's entries. */
    @GET("wallet/detail")
    Call<BaseEntity<MyWalletDetailEntity.MyWalletDetailData>> getWalletDetail();

    /** The payment service's notice that the order was paid (handed on after the service answered paid). */
    @FormUrlEncoded
    @POST("pay/notify")
    Call<BaseEntity<Void>> notifyPaid(@Field("order_id") int orderId);

    /** One page of the records of an asset (0 cash, 1 reward coins, 2 gold), newest first. */
    @GET("wallet/asset-list")
    Call<MyAssetBalanceEntity> getAssetList(@Query("type") int type, @Query("page") int page);

    /** One page of the rewards the user was given, newest first. */
    @GET("wallet/reward-list")
    Call<MyRewardBalanceEntity> getRewardList(@Query("page") int page);
}
