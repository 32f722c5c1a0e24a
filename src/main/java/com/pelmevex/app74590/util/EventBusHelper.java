package com.pelmevex.app74590.util;

import com.qianfanyun.base.util.EventBusProvider;
import com.qianfanyun.base.entity.event.LoginEvent;

import de.greenrobot.event.EventBusException;

/**
 * The sign-in screens' use of the app's event bus: registering once, and telling the app that a
 * user has signed in.
 */
public class EventBusHelper {
    private static final EventBusHelper INSTANCE = new EventBusHelper();

    public static EventBusHelper getInstance() {
        return INSTANCE;
    }

    /** Registers a screen's onEvent handlers; a screen without any has nothing to receive. */
    public void register(Object subscriber) {
        if (!EventBusProvider.INSTANCE.isRegistered(subscriber)) {
            try {
                EventBusProvider.INSTANCE.register(subscriber);
            } catch (EventBusException e) {
                // no onEvent method
            }
        }
    }

    public void unregister(Object subscriber) {
        if (EventBusProvider.INSTANCE.isRegistered(subscriber)) {
            EventBusProvider.INSTANCE.unregister(subscriber);
        }
    }

    public void onLoginSucceeded() {
        EventBusProvider.INSTANCE.post(new LoginEvent());
    }
}
