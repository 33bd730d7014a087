package extras;

import android.content.Intent;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Hands objects that cannot be parcelled (engine, category trees) from one screen to the next in
 * the same process: put keeps the object under a fresh id and writes the id into the intent under
 * the key; get reads the id back and returns the object, or null when there is none.
 */
public class IntentExtraHelper {
    private static final IntentExtraHelper INSTANCE = new IntentExtraHelper();
    private final Map<Long, Object> objects = new ConcurrentHashMap<>();
    private final AtomicLong nextId = new AtomicLong(1);

    public static IntentExtraHelper getInstance() {
        return INSTANCE;
    }

    public void put(String key, Object value, Intent intent) {
        if (value == null) {
            return;
        }
        long id = nextId.getAndIncrement();
        objects.put(id, value);
        intent.putExtra(key, id);
    }

    public Object get(String key, Intent intent) {
        if (intent == null || !intent.hasExtra(key)) {
            return null;
        }
        return objects.get(intent.getLongExtra(key, 0));
    }
}
