/*
 * Queues work on a single Handler bound to the main looper, so tasks posted from any thread run on
 * the main thread in posting order.
 */
package com.wangjing.utilslibrary;

import android.os.Handler;
import android.os.Looper;

/** Runs work on the main thread, now or later. */
public class TaskDispatcher {
    private static final TaskDispatcher INSTANCE = new TaskDispatcher();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static TaskDispatcher getInstance() {
        return INSTANCE;
    }

    public void post(Runnable task) {
        handler.post(task);
    }

    public void postDelayed(Runnable task, long delayMillis) {
        handler.postDelayed(task, delayMillis);
    }

    /**
     * Drops only the pending posts of this same Runnable instance.
     */
    public void removeCallbacks(Runnable task) {
        handler.removeCallbacks(task);
    }
}
