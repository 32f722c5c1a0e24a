package com.qianfanyun.base.util;

import androidx.annotation.NonNull;

import de.greenrobot.event.EventBus;

/**
 * The base library's access to the app's EventBus (MyApplication sets the delegate); until a delegate is
 * set, the provider's own bus carries the events.
 */
public class EventBusProvider {
    public static final EventBusProvider INSTANCE = new EventBusProvider();
    private Delegate delegate;
    private final EventBus bus = new EventBus();
    private final java.util.Set<Object> registered = java.util.Collections.newSetFromMap(new java.util.WeakHashMap<>());

    public interface Delegate {
        void register(@NonNull Object subscriber);

        void unregister(@NonNull Object subscriber);

        void post(@NonNull Object event);

        void postSticky(@NonNull Object event);
    }

    public void setDelegate(Delegate delegate) { this.delegate = delegate; }

    public void register(Object subscriber) { if (delegate != null) delegate.register(subscriber); else bus.register(subscriber); registered.add(subscriber); }
    public void unregister(Object subscriber) { if (delegate != null) delegate.unregister(subscriber); else bus.unregister(subscriber); registered.remove(subscriber); }
    /** Whether the subscriber is registered through this provider. */
    public boolean isRegistered(Object subscriber) { return registered.contains(subscriber); }
    public void post(Object event) { if (delegate != null) delegate.post(event); else bus.post(event); }
    public void postSticky(Object event) { if (delegate != null) delegate.postSticky(event); else bus.postSticky(event); }
}
