package config;

/**
 * Run-time switches (also imported as debug.DebugConfig): the debug build flag, the basic-function
 * mode (chosen on the privacy dialog or by young mode; stored in MMKV as "useBaseFunctionMode" and
 * read back on each start) and the conflict flag that restartApp sets.
 */
public class DebugConfig {
    public static boolean debug;
    public static boolean useBaseFunctionMode;
    public static boolean useBaseFunctionPost;
    private static boolean conflict;

    public static boolean isDebug() {
        return debug;
    }

    public static boolean isConflict() {
        return conflict;
    }

    public static void setConflict(boolean value) {
        conflict = value;
    }
}
