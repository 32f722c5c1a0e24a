package date;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** Dates as the dating profile shows them ("yyyy/MM/dd" or "yyyy-MM-dd"), constellations, timestamps. */
public class DateUtil {
    private static final int[] CONSTELLATION_DAYS = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};
    private static final String[] CONSTELLATIONS = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座",
            "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};

    private static Date parse(String date) throws ParseException {
        return new SimpleDateFormat("yyyy/MM/dd", Locale.US).parse(date.trim().replace("-", "/"));
    }

    /** The constellation of a birthday ("" when it cannot be read). */
    public static String getConstellation(String birthday) {
        try {
            Calendar c = Calendar.getInstance();
            c.setTime(parse(birthday));
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);
            return day < CONSTELLATION_DAYS[month] ? CONSTELLATIONS[month] : CONSTELLATIONS[month + 1];
        } catch (Exception e) {
            return "";
        }
    }

    /** The date's time in seconds, as text ("0" when it cannot be read). */
    public static String toTimestamp(String date) {
        try {
            return String.valueOf(parse(date).getTime() / 1000);
        } catch (Exception e) {
            return "0";
        }
    }

    public static String getCurrentDate(String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date());
    }

    public static int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }
}
