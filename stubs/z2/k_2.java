/* Stand-in for a component part (obfuscated z2.k_2) that DelegateHost.buildComponent wires: one shared instance. */
package z2;

public final class k_2 {
    public static final k_2 a = new k_2();
}
