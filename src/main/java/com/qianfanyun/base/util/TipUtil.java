package com.qianfanyun.base.util;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

/** The new user's tasks (e.g. 2: follow someone): each is marked done once. */
public class TipUtil {
    public static final TipUtil instance = new TipUtil();

    private final Set<Integer> done = new HashSet<>();

    /** Marks the task done; true the first time. */
    public boolean completeTask(Context context, int task) {
        return done.add(task);
    }

    public boolean isTaskDone(int task) {
        return done.contains(task);
    }
}
