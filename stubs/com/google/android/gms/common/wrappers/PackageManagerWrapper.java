/* Stand-in for Play services' PackageManagerWrapper: package information over a Context. Its kind (always 1 here)
 * is left from the obfuscated class it was merged into. */
package com.google.android.gms.common.wrappers;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class PackageManagerWrapper {
    public final Context context;

    public PackageManagerWrapper(Context context, int kind) {
        this.context = context;
    }

    public ApplicationInfo getAppInfo(int flags, String packageName) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getApplicationInfo(packageName, flags);
    }
}
