package timeutils;

import java.util.Locale;

/** A duration in seconds as "mm:ss". */
public class TimeFormatter {

    public static String formatSeconds(int seconds) {
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
