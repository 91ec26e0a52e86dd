/* Stand-in for AppCompat's AlertDialog.Builder (obfuscated s5): f holds the params, a() builds the dialog. */
package com.google.android.gms.internal.ads;

import android.content.Context;

import base.AlertParams;
import base.PolicyDialog;

public class s5 {
    public final Context context;
    public final Object f = new AlertParams();

    public s5(Context context) {
        this.context = context;
    }

    public PolicyDialog a() {
        return new PolicyDialog(context, (AlertParams) f);
    }
}
