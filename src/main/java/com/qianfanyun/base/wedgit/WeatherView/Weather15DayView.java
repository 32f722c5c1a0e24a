/*
 * A vertical list with one text row per forecast day, showing the date, weekday, weather and
 * low~high °C.
 */
package com.qianfanyun.base.wedgit.WeatherView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qianfanyun.base.entity.weather.Weather15DayEntity;

import java.util.List;

/**
 * The forecast as a list: one row a day with its date, weekday, weather and low/high temperature.
 */
public class Weather15DayView extends LinearLayout {
    public Weather15DayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setData(List<Weather15DayEntity.DataEntity> days) {
        // Existing rows are removed first, so each call replaces the list. An empty list leaves
        // the view empty.
        removeAllViews();
        // This is 12dp in pixels; at density 3 it gives 36px on each side.
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        for (Weather15DayEntity.DataEntity day : days) {
            TextView row = new TextView(getContext());
            row.setPadding(pad, pad, pad, pad);
            row.setText(day.getDate() + "  " + day.getWeek() + "  " + day.getWeather() + "  " + day.getLow() + "~" + day.getHigh() + "°C");
            addView(row);
        }
    }
}
