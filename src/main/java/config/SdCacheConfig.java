package config;

import android.util.SparseArray;

/** Settings of an SD cache scan, keyed by number (1: the cache folder to scan). */
public class SdCacheConfig {
    private final SparseArray<String> values = new SparseArray<>();

    public String getValue(int key, String defValue) {
        return values.get(key, defValue);
    }

    public void setValue(int key, String value) {
        values.put(key, value);
    }
}
