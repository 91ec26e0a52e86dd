/* Stand-in for a Play services ads overlay (obfuscated w0_2): its state, and events sent by name. */
package com.google.android.gms.internal.ads;

import java.util.Map;

public abstract class w0_2 {
    public boolean a;
    public String b;
    public Object c;

    public abstract void d(String event, Map<String, String> params);
}
