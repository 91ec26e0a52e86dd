package app.weakcache;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/**
 * Weak map key. It hashes by its referent's identity, kept after collection so the dead entry can
 * still be removed; two references are equal when they hold the same live referent.
 */
public final class WeakKeyReference extends WeakReference {

    public final int identityHash;

    public WeakKeyReference(Object referent, ReferenceQueue queue) {
        super(referent, queue);
        identityHash = System.identityHashCode(referent);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        Object referent = get();
        return referent != null && o instanceof WeakKeyReference && ((WeakKeyReference) o).get() == referent;
    }

    @Override
    public int hashCode() {
        return identityHash;
    }
}
