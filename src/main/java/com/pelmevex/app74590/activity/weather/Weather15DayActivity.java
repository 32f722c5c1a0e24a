/*
 * Shows a city's day-by-day weather forecast. init reads the city name from the launching intent,
 * then getData requests forecast entries through WeatherApi and hands at most fifteen of them to
 * the bound Weather15DayView. The inherited mLoadingView tracks the request: it shows loading
 * before the call, hides on success, and on failure or a non-success reply shows the error status
 * with a retry click that calls getData again. Both the back press and backClick finish the
 * activity.
 */
package com.pelmevex.app74590.activity.weather;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app74590.R;
import com.pelmevex.app74590.util.ValueUtils;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.weather.Weather15DayEntity;
import com.qianfanyun.base.wedgit.WeatherView.Weather15DayView;
import com.wangjing.utilslibrary.StringUtil;

import java.util.List;

import callback.HttpCallback;

import api.WeatherApi;

import retrofit2.Call;

import network.ApiClient;

public class Weather15DayActivity extends BaseActivity {

    @BindView(R.id.weather15DayView)
    Weather15DayView weather15DayView;

    /**
     * Holds an empty string when the intent has no "city_name" extra, so the request is never sent
     * a null city.
     */
    public String cityName;

    private void getData() {
        mLoadingView.setLoading(false);
        ApiClient.getInstance().create(WeatherApi.class).params(cityName, ValueUtils.instance.getKey()).enqueue(new HttpCallback<BaseEntity<List<Weather15DayEntity.DataEntity>>>() {
            @Override
            public void onSuc(BaseEntity<List<Weather15DayEntity.DataEntity>> data) {
                mLoadingView.hide();
                // show at most 15 days
                if (data.getData().size() > 15) {
                    weather15DayView.setData(data.getData().subList(0, 15));
                }else {
                    weather15DayView.setData(data.getData());
                }
            }

            @Override
            public void onAfter() {

            }

            @Override
            public void onFail(Call<BaseEntity<List<Weather15DayEntity.DataEntity>>> call, Throwable t, int code) {
                // Each failure sets a fresh retry listener, so repeated failures keep a working
                // retry.
                mLoadingView.setStatus(false, code);
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getData();
                    }
                });
            }

            @Override
            public void onOtherRet(BaseEntity<List<Weather15DayEntity.DataEntity>> data, int code) {
                mLoadingView.setStatus(false, code);
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getData();
                    }
                });
            }
        });
    }

    public void backClick(View view) {
        onBackPressed();
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_weather15_day);
        // Must follow setContentView, since the binder looks the view up in the window's decor
        // view.
        ButterKnife.bind(this);
        setSlideBack();

        cityName = getIntent().getStringExtra("city_name");
        if (StringUtil.isEmpty(cityName)) {
            cityName = "";
        }

        // Runs only after cityName has been normalised above.
        getData();
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
