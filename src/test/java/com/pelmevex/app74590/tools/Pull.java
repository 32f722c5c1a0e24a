package com.pelmevex.app74590.tools;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.lang.reflect.Field;

/** A pull to refresh as it ends on a device: the spinner shown, then the refresh listener called, as the spinner's animation end calls it. */
public final class Pull {
    private Pull() {
    }

    public static void refresh(SwipeRefreshLayout pull) throws ReflectiveOperationException {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        pull.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(pull)).onRefresh();
    }
}
