package router;

import java.util.HashMap;
import java.util.Map;

/** Route state kept per screen (by its simple class name); cleared when the screen is reset. */
public class RouteCache {
    public static final RouteCache INSTANCE = new RouteCache();
    private final Map<String, Object> cache = new HashMap<>();

    public void put(String key, Object value) { cache.put(key, value); }

    public Object get(String key) { return cache.get(key); }

    public void clear(String key) { cache.remove(key); }
}
