/* Stand-in for a component part (obfuscated q2.s_2) that DelegateHost.buildComponent wires. */
package q2;

public final class s_2 {
    public s_2(Object a, Object b) {
    }
}
