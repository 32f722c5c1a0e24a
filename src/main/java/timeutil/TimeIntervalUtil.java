package timeutil;

/** Whether two message times (milliseconds) fall within one chat time header: less than five minutes apart. */
public class TimeIntervalUtil {
    private static final long INTERVAL = 5 * 60 * 1000L;

    public static boolean isWithinInterval(long time, long otherTime) {
        return Math.abs(time - otherTime) < INTERVAL;
    }
}
