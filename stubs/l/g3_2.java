/* Stand-in for a component part (obfuscated l.g3_2) that DelegateHost.buildComponent wires: keeps its parts. */
package l;

public final class g3_2 {
    public final Object[] parts;

    public g3_2(Object a, Object b, Object c, Object d, Object e, Object f, Object g) {
        parts = new Object[] {a, b, c, d, e, f, g};
    }
}
