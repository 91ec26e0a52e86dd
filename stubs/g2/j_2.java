/* Stand-in for a component part (obfuscated g2.j_2) that DelegateHost.buildComponent wires: keeps its parts. */
package g2;

public class j_2 {
    public final Object[] parts;

    public j_2(Object source, int kind) {
        parts = new Object[] {source, kind};
    }
}
