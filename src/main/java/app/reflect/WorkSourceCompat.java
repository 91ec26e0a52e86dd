/*
 * Resolves WorkSource methods by reflection once, when the class is first loaded. Only the
 * add(int) and add(int, String) lookups are kept, in sAddMethod and sAddWithTagMethod, and each is
 * left null when the lookup fails; the other probes discard their results. Every lookup swallows
 * any Exception it throws, so a missing method does not stop the class from loading.
 */
package app.reflect;

import android.os.Build;
import android.os.WorkSource;

import java.lang.reflect.Method;

public abstract class WorkSourceCompat {

    public static final Method sAddMethod;
    public static final Method sAddWithTagMethod;

    static {
        android.os.Process.myUid();

        Method addMethod = null;
        try {
            final Class<?>[] args = new Class<?>[] { Integer.TYPE };
            // Looks up the public add(int) overload; on failure addMethod stays null, so any
            // caller must null-check sAddMethod before invoking it.
            addMethod = WorkSource.class.getMethod("add", args);
        } catch (final Exception e) {
            // Ignore
        }
        sAddMethod = addMethod;

        Method addWithTagMethod = null;
        try {
            final Class<?>[] args = new Class<?>[] { Integer.TYPE, String.class };
            addWithTagMethod = WorkSource.class.getMethod("add", args);
        } catch (final Exception e) {
            // Ignore
        }
        sAddWithTagMethod = addWithTagMethod;

        try {
            WorkSource.class.getMethod("size");
        } catch (final Exception e) {
            // Ignore
        }

        try {
            WorkSource.class.getMethod("get", Integer.TYPE);
        } catch (final Exception e) {
            // Ignore
        }
        try {
            WorkSource.class.getMethod("getName", Integer.TYPE);
        } catch (final Exception e) {
            // Ignore
        }
        // The createWorkChain, WorkChain.addNode and isEmpty probes run only on Android P (API 28)
        // and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                WorkSource.class.getMethod("createWorkChain");
            } catch (final Exception e) {
                // Ignore
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                final Class<?> chainClass = Class.forName("android.os.WorkSource$WorkChain");
                chainClass.getMethod("addNode", Integer.TYPE, String.class);
            } catch (final Exception e) {
                // Ignore
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                // Besides the lookup, isEmpty is made accessible, though the Method object is not
                // stored.
                WorkSource.class.getMethod("isEmpty").setAccessible(true);
            } catch (final Exception e) {
                // Ignore
            }
        }
    }

    /**
     * Starts null; nothing in this class assigns it.
     */
    public static Boolean sIsEmptyMethodAvailable = null;
}
