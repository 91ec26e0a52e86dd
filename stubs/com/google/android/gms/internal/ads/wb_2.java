/* Stand-in for Play services' per-thread key pool (obfuscated wb_2): kind 8 hands each thread its own reusable app.weakcache.IdentityKey. */
package com.google.android.gms.internal.ads;

import app.weakcache.IdentityKey;

public final class wb_2 extends ThreadLocal {
    public wb_2(int kind) {
    }

    @Override
    protected Object initialValue() {
        return new IdentityKey();
    }
}
