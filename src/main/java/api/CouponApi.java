package api;

import com.pelmevex.app74590.entity.coupon.CouponHistoryEntity;
import com.qianfanyun.base.entity.BaseEntity;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** The server's coupon endpoints. */
public interface CouponApi {
    /** The signed-in user's coupons in one state (1 unused, 2 used, 3 deleted, 4 expired), page from 1. */
    @GET("coupon/history")
    Call<BaseEntity<List<CouponHistoryEntity>>> getCouponHistory(@Query("type") int type, @Query("page") int page);

    /** One of the signed-in user's coupons, by its user coupon id, with its state. */
    @GET("coupon/detail")
    Call<BaseEntity<CouponHistoryEntity>> getCouponDetail(@Query("id") int id);
}
