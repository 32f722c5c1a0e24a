/*
 * Declares only the nested day record. Each DataEntity keeps a day's date, weekday and weather as
 * text and its two temperatures as whole-number ints, with plain accessors and no checks.
 */
package com.qianfanyun.base.entity.weather;

/**
 * The 15-day forecast: one DataEntity per day.
 */
public class Weather15DayEntity {
    public static class DataEntity {
        private String date;
        private String week;
        private String weather;
        /**
         * high and low are ints with default 0, so a missing temperature reads as 0 rather than as
         * absent. Nothing enforces high >= low.
         */
        private int high;
        private int low;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getWeek() {
            return week;
        }

        public void setWeek(String week) {
            this.week = week;
        }

        public String getWeather() {
            return weather;
        }

        public void setWeather(String weather) {
            this.weather = weather;
        }

        public int getHigh() {
            return high;
        }

        public void setHigh(int high) {
            this.high = high;
        }

        public int getLow() {
            return low;
        }

        public void setLow(int low) {
            this.low = low;
        }
    }
}
