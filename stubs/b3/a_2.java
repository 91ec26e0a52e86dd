/* Stand-in for a component's shared-instance provider (obfuscated b3.a_2): wraps one part, so every user gets the same one. */
package b3;

public final class a_2 implements vc.a_2 {
    public final Object part;

    private a_2(Object part) {
        this.part = part;
    }

    public static vc.a_2 a(Object part) {
        return new a_2(part);
    }
}
