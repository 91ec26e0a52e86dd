/*
 * Entry handed out by WeakEntryIterator that holds the key strongly while reading and writing the
 * value through the backing map entry.
 */
package app.weakcache;

import java.util.Map;

public final class WeakKeyEntry implements Map.Entry {

    public final Object key;
    public final Map.Entry entry;

    public WeakKeyEntry(Map.Entry entry, Object key) {
        this.key = key;
        this.entry = entry;
    }

    @Override
    public final Object getKey() {
        return key;
    }

    @Override
    public final Object getValue() {
        return entry.getValue();
    }

    @Override
    public final Object setValue(Object value) {
        // Rejects a null value with a NullPointerException before it reaches the backing entry.
        value.getClass();
        return entry.setValue(value);
    }
}
