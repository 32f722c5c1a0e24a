package api;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.weather.Weather15DayEntity;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** The server's weather endpoint. */
public interface WeatherApi {
    /** The forecast of the next 15 days for the city, today first. */
    @GET("weather/15day")
    Call<BaseEntity<List<Weather15DayEntity.DataEntity>>> params(@Query("city") String city, @Query("key") String key);
}
