/* Stand-in for a Play services ads event listener (obfuscated kb_2). */
package com.google.android.gms.internal.ads;

public interface kb_2 {
    void a(lb_2 event);
}
