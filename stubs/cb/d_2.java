/* Stand-in for a component (obfuscated cb.d_2) that DelegateHost.buildComponent fills with its parts. */
package cb;

public class d_2 {
    public Object d;
    public Object f;
    public Object g;
    public Object i;
    public Object j;
    public Object o;
}
