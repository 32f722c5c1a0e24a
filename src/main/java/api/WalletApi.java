package api;

import com.alibaba.fastjson.JSONObject;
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

    /** An order of gold (a count), to be paid: its "order_id". */
    @FormUrlEncoded
    @POST("wallet/buy-gold")
    Call<BaseEntity<JSONObject>> buyGold(@Field("gold") String gold);

    /** An order of cash (yuan) to the wallet, to be paid: its "order_id". */
    @FormUrlEncoded
    @POST("wallet/recharge")
    Call<BaseEntity<JSONObject>> recharge(@Field("amount") String amount);

    /** The user's order: what it pays for ("title") and its amount in yuan. */
    @GET("pay/order")
    Call<BaseEntity<JSONObject>> getOrder(@Query("order_id") int orderId);

    /** Cash out (yuan), within the cash balance. */
    @FormUrlEncoded
    @POST("wallet/withdraw")
    Call<BaseEntity<Void>> withdraw(@Field("amount") String amount);

    /** Binds the phone by the code sent to it. */
    @FormUrlEncoded
    @POST("wallet/bind-phone")
    Call<BaseEntity<Void>> bindPhone(@Field("phone") String phone, @Field("code") String code);

    /** Sets the pay password (six digits), the bound phone verified by the code sent to it. */
    @FormUrlEncoded
    @POST("wallet/set-pay-password")
    Call<BaseEntity<Void>> setPayPassword(@Field("phone") String phone, @Field("code") String code, @Field("password") String password);

    /** One asset record: title, asset, amount, balance, date. */
    @GET("wallet/asset-detail")
    Call<BaseEntity<JSONObject>> getAssetDetail(@Query("id") int id);
}
