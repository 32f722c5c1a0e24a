package com.qianfanyun.base.util;

import androidx.annotation.NonNull;

/** The base library's access to the app's EventBus (MyApplication sets the delegate). */
public class EventBusProvider {
    public static final EventBusProvider INSTANCE = new EventBusProvider();
    private Delegate delegate;

    public interface Delegate {
        void register(@NonNull Object subscriber);

        void unregister(@NonNull Object subscriber);

        void post(@NonNull Object event);

        void postSticky(@NonNull Object event);
    }

    public void setDelegate(Delegate delegate) { this.delegate = delegate; }

    public void register(Object subscriber) { if (delegate != null) delegate.register(subscriber); }
    public void unregister(Object subscriber) { if (delegate != null) delegate.unregister(subscriber); }
    public void post(Object event) { if (delegate != null) delegate.post(event); }
    public void postSticky(Object event) { if (delegate != null) delegate.postSticky(event); }
}
