/*
 * Properties that keep keys in first-insertion order. Each put records its key in a LinkedHashSet,
 * and keySet, keys, propertyNames and stringPropertyNames all read from that set, so iterating
 * over them follows the order in which keys were first added rather than hash order.
 */
package tct.gpdatahub.sdk.common.utils;

import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.Properties;
import java.util.Set;

public class OrderedProperties extends Properties {
    private static final long serialVersionUID = -4627607243846121965L;

    private final LinkedHashSet<Object> orderedKeys =
            new LinkedHashSet<Object>();

    @Override
    public Set<Object> keySet() {
        return orderedKeys;
    }

    @Override
    public synchronized Enumeration<Object> keys() {
        return Collections.enumeration(orderedKeys);
    }

    @Override
    public Enumeration<?> propertyNames() {
        return Collections.enumeration(orderedKeys);
    }

    @Override
    public synchronized Object put(final Object key, final Object value) {
        // Putting an existing key again leaves its position unchanged, because adding a duplicate
        // to a LinkedHashSet does not reorder it.
        orderedKeys.add(key);
        return super.put(key, value);
    }

    @Override
    public Set<String> stringPropertyNames() {
        final Set<String> set = new LinkedHashSet<String>();
        for (final Object key : orderedKeys) {
            // Each key is cast to String, so a non-String key put through put throws
            // ClassCastException here.
            set.add((String) key);
        }
        return set;
    }
}
