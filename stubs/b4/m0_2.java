/* Stand-in for a component part (obfuscated b4.m0_2) that DelegateHost.buildComponent wires: keeps its parts. */
package b4;

public final class m0_2 {
    public final Object[] parts;

    public m0_2(Object a, Object b, Object c, Object d, Object e, int kind) {
        parts = new Object[] {a, b, c, d, e, kind};
    }
}
