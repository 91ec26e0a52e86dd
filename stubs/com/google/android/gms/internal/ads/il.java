/* Stand-in for a Play services ads flag key (obfuscated il): a flag with its default value. */
package com.google.android.gms.internal.ads;

public class il {
    public final Object a;

    public il(Object defaultValue) {
        this.a = defaultValue;
    }
}
