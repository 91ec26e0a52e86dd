/* Stand-in for a Play services ads overlay event (obfuscated r21): a code and a message. */
package com.google.android.gms.internal.ads;

public class r21 {
    public final int a;
    public final String b;

    public r21(int code, String message) {
        this.a = code;
        this.b = message;
    }
}
