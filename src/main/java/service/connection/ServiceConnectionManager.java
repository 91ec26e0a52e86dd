/*
 * Binds and unbinds Android services through one process-wide instance. bind refuses explicit
 * intents whose target package is flagged stopped, then calls the platform bindService. It records
 * every connection that is not an InternalServiceConnection in a map keyed by itself. unbind uses
 * that map to pick the connection to release and always drops the entry. If a bind fails or
 * throws, the entry it added is removed, so the map only holds connections the platform accepted.
 */
package service.connection;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import app.emoji.EmojiCompatHolder;

import common.Checks;
import common.InternalServiceConnection;

import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public final class ServiceConnectionManager {
    /**
     * Raw map from a caller's connection to the connection actually bound. bind stores each one as
     * its own value. Only non-internal connections are recorded.
     */
    public final ConcurrentHashMap connections = new ConcurrentHashMap();
    public static volatile ServiceConnectionManager instance;
    public static final Object lock = new Object();

    public static ServiceConnectionManager getInstance() {
        // The first check skips the lock once the instance exists. The second check, inside the
        // lock, makes concurrent first callers create only one instance. The field is volatile so
        // other threads see it fully built.
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new ServiceConnectionManager();
                }
            }
        }
        ServiceConnectionManager serviceConnectionManager = instance;
        Checks.notNull(serviceConnectionManager);
        return serviceConnectionManager;
    }

    public final void unbind(Context context, ServiceConnection serviceConnection) {
        // Only tracked, non-internal connections take this path. Internal or untracked ones fall
        // through to a direct unbind below.
        if (!(serviceConnection instanceof InternalServiceConnection) && this.connections.containsKey(serviceConnection)) {
            try {
                try {
                    context.unbindService((ServiceConnection) this.connections.get(serviceConnection));
                    return;
                } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException ignored) {
                    return;
                }
            } finally {
                // Runs on success and after a swallowed exception alike, so a failed unbind still
                // forgets the connection.
                this.connections.remove(serviceConnection);
            }
        }
        // Unbind errors are swallowed, for example the IllegalArgumentException the platform
        // raises for a connection it does not know.
        try {
            context.unbindService(serviceConnection);
        } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException ignored) {
        }
    }

    public final boolean bind(Context context, String source, Intent intent, ServiceConnection serviceConnection, int flags, Executor executor) {
        ComponentName component = intent.getComponent();
        // Only explicit intents are checked. An intent without a component goes straight to
        // binding.
        if (component != null) {
            String packageName = component.getPackageName();
            try {
                // A package with FLAG_STOPPED set makes bind return false without binding. A
                // package that cannot be found is ignored and binding is still attempted.
                if ((EmojiCompatHolder.getCompat(context).getAppInfo(0, packageName).flags & ApplicationInfo.FLAG_STOPPED) != 0) {
                    return false;
                }
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        boolean bound;
        if (!(serviceConnection instanceof InternalServiceConnection)) {
            // putIfAbsent keeps any existing entry, so a second bind with an equal connection does
            // not replace the first.
            ServiceConnection previous = (ServiceConnection) this.connections.putIfAbsent(serviceConnection, serviceConnection);
            if (previous != null && serviceConnection != previous) {
                String.format("Duplicate binding with the same ServiceConnection: %s, %s, %s.", serviceConnection, source, intent.getAction());
            }
            try {
                // From API 29 (Q), when an executor is given, the executor overload delivers
                // callbacks on it. Otherwise the classic overload is used.
                bound = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && executor != null ? context.bindService(intent, flags, executor, serviceConnection) : context.bindService(intent, serviceConnection, flags);
            } catch (Throwable e) {
                // remove(key, value) drops the entry only if it still maps to this connection. The
                // exception is then rethrown unchanged.
                this.connections.remove(serviceConnection, serviceConnection);
                throw e;
            }
            // A false result means nothing was bound, so the entry is removed and a later unbind
            // takes the direct path.
            if (!bound) {
                this.connections.remove(serviceConnection, serviceConnection);
                return false;
            }
        } else {
            bound = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && executor != null ? context.bindService(intent, flags, executor, serviceConnection) : context.bindService(intent, serviceConnection, flags);
        }
        return bound;
    }
}
