/*
 * Map keyed weakly by object identity that also serves as its own reference queue. put wraps the
 * key in a WeakKeyReference given this queue, while get builds a temporary key through createKey
 * and releases it afterward; run can serve as a cleanup loop.
 */
package app.weakcache;

import java.lang.ref.ReferenceQueue;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

public abstract class WeakReferenceMap extends ReferenceQueue implements Runnable, Iterable {

    public final ConcurrentHashMap map;

    public WeakReferenceMap(final ConcurrentHashMap map) {
        this.map = map;
    }

    public abstract IdentityKey createKey(Object key);

    public Object get(final Object key) {
        // Throws NullPointerException for a null key before any key is created.
        key.getClass();
        final IdentityKey lookupKey = createKey(key);
        try {
            return map.get(lookupKey);
        } finally {
            // Released in finally, so the lookup key drops its referent even if the map lookup
            // throws.
            releaseKey(lookupKey);
        }
    }

    public abstract void releaseKey(Object key);

    public Object put(final Object key, final Object value) {
        Objects.requireNonNull(key);
        return map.put(new WeakKeyReference(key, this), value);
    }

    @Override
    public Iterator iterator() {
        return new WeakEntryIterator(this, map.entrySet().iterator());
    }

    @Override
    public void run() {
        try {
            // remove() blocks until a reference is enqueued, and each one is then removed from the
            // map; an interrupt, seen here or thrown by remove(), ends the loop.
            while (!Thread.interrupted()) {
                map.remove(remove());
            }
        } catch (InterruptedException e) {
        }
    }

    @Override
    public final String toString() {
        return map.toString();
    }
}
