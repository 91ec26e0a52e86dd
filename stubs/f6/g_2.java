/* Stand-in for Material's MaterialShapeDrawable state (obfuscated f6.g_2): j is the elevation. */
package f6;

public final class g_2 {
    public float j;
}
