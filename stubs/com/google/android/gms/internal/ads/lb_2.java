/* Stand-in for a Play services ads event (obfuscated lb_2). */
package com.google.android.gms.internal.ads;

public class lb_2 {
}
