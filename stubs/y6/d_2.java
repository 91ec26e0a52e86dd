/* Stand-in for a component part (obfuscated y6.d_2) that DelegateHost.buildComponent wires. */
package y6;

public final class d_2 {
}
