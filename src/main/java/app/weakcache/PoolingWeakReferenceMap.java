/*
 * Key factory for WeakReferenceMap that can reuse IdentityKey objects from the shared static
 * entryPool instead of allocating one per lookup, depending on usePool. createKey points the key
 * at the looked-up object and records its identity hash; releaseKey clears both fields so the key
 * no longer holds the object.
 */
package app.weakcache;

import com.google.android.gms.internal.ads.wb_2;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public abstract class PoolingWeakReferenceMap extends WeakReferenceMap {

    public static final wb_2 entryPool = new wb_2(8);
    public final boolean usePool;

    static {
        new AtomicLong();
    }

    public PoolingWeakReferenceMap(final boolean usePool, final ConcurrentHashMap map) {
        super(map);
        this.usePool = usePool;
    }

    @Override
    public IdentityKey createKey(final Object key) {
        IdentityKey identityKey;
        if (usePool) {
            identityKey = (IdentityKey) entryPool.get();
        } else {
            identityKey = new IdentityKey();
        }
        identityKey.referent = key;
        identityKey.identityHash = System.identityHashCode(key);
        return identityKey;
    }

    @Override
    public void releaseKey(final Object key) {
        final IdentityKey identityKey = (IdentityKey) key;
        identityKey.referent = null;
        identityKey.identityHash = 0;
    }
}
