/* Stand-in for a Play services ads event receiver (obfuscated px). */
package com.google.android.gms.internal.ads;

public interface px {
    void b(lb_2 event);
}
