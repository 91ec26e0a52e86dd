/* Stand-in for Play services ads' flag list (obfuscated ml). */
package com.google.android.gms.internal.ads;

public final class ml {
    public static final il Ic = new il(false);
}
