/*
 * Concrete weak-keyed identity map over a ConcurrentHashMap. Before each get, put or iterator call
 * it drains its own reference queue with poll and removes every returned reference from the map,
 * so entries are purged as the map is used. Key pooling is turned on only when IdentityKey was
 * loaded by the boot loader, the system loader or the system loader's parent.
 */
package app.weakcache;

import java.lang.ref.Reference;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

public final class WeakIdentityHashMap extends PoolingWeakReferenceMap {

    public WeakIdentityHashMap() {
        super(
                isClassLoaderRootedBySystemClassLoader(IdentityKey.class.getClassLoader()),
                new ConcurrentHashMap());
    }

    /** True for the boot loader, the system loader and the system loader's parent. */
    private static boolean isClassLoaderRootedBySystemClassLoader(final ClassLoader classLoader) {
        // A null loader means the bootstrap loader, which counts as rooted.
        if (classLoader == null) {
            return true;
        }
        boolean rooted = false;
        try {
            if (classLoader == ClassLoader.getSystemClassLoader()
                    || classLoader == ClassLoader.getSystemClassLoader().getParent()) {
                rooted = true;
            }
        } catch (Throwable e) {
        }
        // rooted stays false when reaching the system loader throws, for example a
        // SecurityException, which turns pooling off.
        return rooted;
    }

    @Override
    public final Object get(final Object key) {
        while (true) {
            final Reference poll = poll();
            if (poll == null) {
                break;
            }
            // A polled reference is itself a map key, since put stores WeakKeyReference objects as
            // keys, so removing it drops that entry.
            map.remove(poll);
        }
        return super.get(key);
    }

    @Override
    public final IdentityKey createKey(final Object key) {
        IdentityKey identityKey;
        if (this.usePool) {
            identityKey = (IdentityKey) entryPool.get();
        } else {
            identityKey = new IdentityKey();
        }
        identityKey.referent = key;
        identityKey.identityHash = System.identityHashCode(key);
        return identityKey;
    }

    @Override
    public final Object put(final Object key, final Object value) {
        while (true) {
            final Reference poll = poll();
            if (poll == null) {
                break;
            }
            map.remove(poll);
        }
        return super.put(key, value);
    }

    @Override
    public final void releaseKey(final Object key) {
        final IdentityKey identityKey = (IdentityKey) key;
        identityKey.referent = null;
        identityKey.identityHash = 0;
    }

    @Override
    public final Iterator iterator() {
        while (true) {
            final Reference poll = poll();
            if (poll == null) {
                break;
            }
            map.remove(poll);
        }
        return super.iterator();
    }
}
