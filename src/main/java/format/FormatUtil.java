package format;

import java.util.Locale;

/** Sizes for people to read. */
public class FormatUtil {

    /** A byte count as "512B", "1.5K" or "2.3M". */
    public static String formatSize(long bytes) {
        if (bytes < 1024) {
            return bytes + "B";
        }
        if (bytes < 1024 * 1024) {
            return String.format(Locale.US, "%.1fK", bytes / 1024f);
        }
        return String.format(Locale.US, "%.1fM", bytes / (1024f * 1024f));
    }
}
