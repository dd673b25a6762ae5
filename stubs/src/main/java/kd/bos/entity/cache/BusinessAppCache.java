// Stand-in of the business platform: an in-memory cache per app.
package kd.bos.entity.cache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BusinessAppCache implements IBusinessAppCache {
    private static final Map<String, BusinessAppCache> CACHES = new ConcurrentHashMap<>();
    private final Map<String, Object> values = new ConcurrentHashMap<>();

    public static IBusinessAppCache get(String appId) {
        return CACHES.computeIfAbsent(appId, id -> new BusinessAppCache());
    }

    public <T> T get(String key, Class<T> type) {
        return type.cast(values.get(key));
    }

    public void put(String key, Object value) {
        values.put(key, value);
    }

    public void remove(String key) {
        values.remove(key);
    }
}
