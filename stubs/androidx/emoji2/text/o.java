/* Stand-in for obfuscated androidx.emoji2.text.o, a merged class: kind 1 is a package-info helper over a Context. */
package androidx.emoji2.text;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class o {
    public final Context context;

    public o(Context context, int kind) {
        this.context = context;
    }

    public ApplicationInfo getAppInfo(int flags, String packageName) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getApplicationInfo(packageName, flags);
    }
}
