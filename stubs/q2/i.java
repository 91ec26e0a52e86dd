/* Stand-in for a component part (obfuscated q2.i) that DelegateHost.buildComponent wires: keeps its parts. */
package q2;

public final class i {
    public final Object[] parts;

    public i(Object a, Object b, Object c, Object d) {
        parts = new Object[] {a, b, c, d};
    }
}
