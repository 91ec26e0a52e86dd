/* Stand-in for a component part (obfuscated q2.e_2) that DelegateHost.buildComponent wires: keeps its kind and parts. */
package q2;

public class e_2 {
    public final int kind;
    public final Object[] parts;

    public e_2(Object source, int kind, Object other) {
        this.kind = kind;
        parts = new Object[] {source, other};
    }
}
