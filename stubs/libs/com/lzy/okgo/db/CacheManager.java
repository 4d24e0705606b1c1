// Stand-in for OkGo's CacheManager: the answers kept per cacheKey, in memory.
package com.lzy.okgo.db;

import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

/**
 * Memory only; OkGo's CacheManager keeps entries in SQLite.
 */
public class CacheManager {
    private static final CacheManager INSTANCE = new CacheManager();
    private final Map<String, Response<?>> cache = new HashMap<>();

    public static CacheManager getInstance() {
        return INSTANCE;
    }

    public synchronized Response<?> get(String key) {
        return cache.get(key);
    }

    public synchronized void put(String key, Response<?> response) {
        cache.put(key, response);
    }

    public synchronized boolean clear() {
        cache.clear();
        return true;
    }
}
