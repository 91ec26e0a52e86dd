/* Stand-in for AndroidX ContextCompat (package compat): colours and system services from a Context. */
package compat;

import android.content.Context;

public final class SystemServices {
    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }

    public static <T> T getService(Context context, Class<T> serviceClass) {
        return context.getSystemService(serviceClass);
    }
}
