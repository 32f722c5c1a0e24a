package database;

import android.content.Context;

/** Opens the app's local stores before anything reads them (they are SharedPreferences-backed). */
public class DatabaseInitializer {
    private static Context context;

    public static void init(Context ctx) { context = ctx.getApplicationContext(); }

    public static boolean isInitialized() { return context != null; }
}
