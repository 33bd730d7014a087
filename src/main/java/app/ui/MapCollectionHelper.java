/*
 * Supplies map-style collection behaviour on top of an index-based store. A subclass exposes its
 * entries through size2, getEntry(index, offset), indexOf, removeAt and clearEntries. KeySetView
 * and IndexIterator turn these hooks into a live key Set whose reads and removals act on that
 * store. The static helpers run bulk set operations against the Map from getMap. The key view
 * reads entries with offset 0 and is created once, then cached by keySet.
 */
package app.ui;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

abstract class MapCollectionHelper<K, V> {

    /**
     * True for an empty collection; stops at the first missing key.
     */
    public static <K, V> boolean containsAllKeys(Map<K, V> map, Collection<?> keys) {
        for (Object key : keys) {
            if (!map.containsKey(key)) {
                return false;
            }
        }
        return true;
    }

    public static <T> boolean setEquals(Set<T> set, Object object) {
        if (set == object) {
            return true;
        }
        if (object instanceof Set) {
            Set<?> s = (Set<?>) object;
            try {
                // Equal size plus containsAll means equality; any exception from containsAll, such
                // as an element the set cannot hold, yields false.
                return set.size() == s.size() && set.containsAll(s);
            } catch (java.lang.Exception e) {
                return false;
            }
        }
        return false;
    }

    public static <K, V> boolean removeAllKeys(Map<K, V> map, Collection<?> keys) {
        int initialSize = map.size();
        for (Object key : keys) {
            map.remove(key);
        }
        // Reports a change by comparing sizes, so keys that were already absent count as no
        // change.
        return initialSize != map.size();
    }

    public static <K, V> boolean retainKeys(Map<K, V> map, Collection<?> keys) {
        int initialSize = map.size();
        Iterator<K> iterator = map.keySet().iterator();
        while (iterator.hasNext()) {
            if (!keys.contains(iterator.next())) {
                iterator.remove();
            }
        }

        return initialSize != map.size();
    }

    /**
     * Walks positions 0 to size2()-1 and returns getEntry(index, offset). The size is taken once
     * at construction, so entries added later are not visited.
     */
    final class IndexIterator<T> implements Iterator<T> {
        final int offset;

        int size;

        int index;

        boolean canRemove = false;

        IndexIterator(int offset) {
            this.offset = offset;
            size = size2();
        }

        @Override
        public boolean hasNext() {
            return index < size;
        }

        @Override
        public T next() {
            Object result = getEntry(index, offset);
            index++;
            canRemove = true;
            @SuppressWarnings("unchecked") T value = (T) result;
            return value;
        }

        @Override
        public void remove() {
            if (!canRemove) {
                throw new IllegalStateException();
            }

            // Steps back so that the entry removeAt shifts into this slot is returned by the next
            // call; this relies on removeAt moving later entries down by one. With five entries, a
            // remove after the second next() leaves index 1 and size 4.
            index--;
            size--;
            canRemove = false;

            removeAt(index);
        }
    }

    final class KeySetView implements Set<K> {

        @Override
        public boolean add(K object) {
            // Keys can enter only through the backing store, so adding through the view is
            // refused.
            throw new UnsupportedOperationException();
        }

        @Override
        public boolean addAll(Collection<? extends K> arg0) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void clear() {
            clearEntries();
        }

        @Override
        public boolean contains(Object object) {
            return indexOf(object) >= 0;
        }

        @Override
        public boolean containsAll(Collection<?> arg0) {
            return containsAllKeys(getMap(), arg0);
        }

        @Override
        public boolean equals(Object object) {
            return setEquals(this, object);
        }

        @Override
        public int hashCode() {
            int result = 0;
            // Sums the key hash codes, with null counting as 0, as the Set contract requires so
            // that equal sets hash alike.
            for (int i = size2() - 1; i >= 0; i--) {
                Object entry = getEntry(i, 0);
                result += (entry == null ? 0 : entry.hashCode());
            }
            return result;
        }

        @Override
        public boolean isEmpty() {
            return size2() == 0;
        }

        @Override
        public Iterator<K> iterator() {
            return new IndexIterator<K>(0);
        }

        @Override
        public boolean remove(Object key) {
            int index = indexOf(key);
            if (index >= 0) {
                removeAt(index);
                return true;
            }
            return false;
        }

        @Override
        public boolean removeAll(Collection<?> arg0) {
            return removeAllKeys(getMap(), arg0);
        }

        @Override
        public boolean retainAll(Collection<?> arg0) {
            return retainKeys(getMap(), arg0);
        }

        @Override
        public int size() {
            return size2();
        }

        @Override
        public Object[] toArray() {
            return toObjectArray(0);
        }

        @Override
        public <T> T[] toArray(T[] array) {
            return toTypedArray(array, 0);
        }
    }

    MapCollectionHelper<K, V>.KeySetView keySetView;

    protected abstract void clearEntries();

    protected abstract int indexOf(Object key);

    protected abstract Object getEntry(int index, int offset);

    protected abstract Map<K, V> getMap();

    protected abstract int size2();

    protected abstract void removeAt(int index);

    public Set<K> keySet() {
        if (keySetView == null) {
            keySetView = new KeySetView();
        }
        return keySetView;
    }

    public Object[] toObjectArray(int offset) {
        int size = size2();
        Object result[] = new Object[size];
        for (int i = 0; i < size; i++) {
            result[i] = getEntry(i, offset);
        }

        return result;
    }

    public <T> T[] toTypedArray(T[] array, int offset) {
        int size = size2();
        // An array that is too small is replaced by a new one of the same component type and of
        // exact size.
        if (array.length < size) {
            @SuppressWarnings("unchecked")
            T[] newArray = (T[]) Array.newInstance(array.getClass().getComponentType(), size);
            array = newArray;
        }

        for (int i = 0; i < size; i++) {
            @SuppressWarnings("unchecked")
            T entry = (T) getEntry(i, offset);
            array[i] = entry;
        }

        // Per the Collection.toArray contract, a larger array gets null right after the last
        // entry. With length 5 and three entries, slots 0 to 2 are filled, slot 3 is null and slot
        // 4 is left as it was.
        if (array.length > size) {
            array[size] = null;
        }

        return array;
    }
}
