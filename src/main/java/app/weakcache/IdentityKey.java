/*
 * Temporary lookup key matched by reference identity rather than by equals: equals compares the
 * referent with == against another IdentityKey's referent or a WeakKeyReference's current target,
 * and hashCode returns the stored identityHash.
 */
package app.weakcache;

public final class IdentityKey {

    public int identityHash;
    public Object referent;

    public IdentityKey() {
    }

    @Override
    public final boolean equals(final Object o) {
        boolean result = false;
        if (o instanceof IdentityKey) {
            if (((IdentityKey) o).referent == referent) {
                result = true;
            }
            return result;
        }
        if (((WeakKeyReference) o).get() == referent) {
            result = true;
        }
        return result;
    }

    @Override
    public final int hashCode() {
        return identityHash;
    }
}
