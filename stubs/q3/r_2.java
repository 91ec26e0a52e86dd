/* Stand-in for Play services ads' client singleton (obfuscated q3.r_2): reads flags. */
package q3;

import com.google.android.gms.internal.ads.il;

public final class r_2 {
    public static final r_2 e = new r_2();
    public final Flags c = new Flags();

    /** No flag is overridden, so every flag reads as its default. */
    public static final class Flags {
        public Object a(il key) {
            return key.a;
        }
    }
}
