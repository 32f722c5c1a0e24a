package com.pelmevex.app74590.event.dynamic;

/** The feed's lists load their pictures from the cache (useCache) or afresh. */
public class DynamicRefreshEvent {
    private final boolean useCache;

    public DynamicRefreshEvent(boolean useCache) {
        this.useCache = useCache;
    }

    public boolean isUseCache() {
        return useCache;
    }
}
