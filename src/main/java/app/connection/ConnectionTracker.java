/*
 * Binds to and unbinds from Android services while absorbing the common failure cases. Binding
 * refuses an explicitly targeted package that is in the stopped state, and unbinding swallows the
 * exceptions thrown for connections that are not bound.
 */
package app.connection;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import java.util.NoSuchElementException;
import java.util.concurrent.Executor;

import com.google.android.gms.common.wrappers.Wrappers;

public final class ConnectionTracker {
    public static volatile ConnectionTracker instance;
    public static final Object lock = new Object();

    /**
     * Unbinding a connection that is not currently bound makes unbindService throw. That error and
     * the two other listed types are caught and dropped, so the caller sees no failure.
     */
    public final void unbindSafely(Context context, ServiceConnection connection) {
        try {
            context.unbindService(connection);
        } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException unused) {
        }
    }

    public final boolean bindServiceSafely(Context context, String action, Intent intent, ServiceConnection connection, Executor executor) {
        // Only explicit intents carry a component; implicit ones skip the stopped-package check
        // and go straight to binding.
        ComponentName component = intent.getComponent();
        if (component != null) {
            String packageName = component.getPackageName();
            "com.google.android.gms".equals(packageName);
            boolean stopped;
            try {
                // 0x200000: the package's application info carries the stopped flag
                stopped = (Wrappers.packageManager(context).getApplicationInfo(packageName, 0).flags & 0x200000) != 0;
            } catch (PackageManager.NameNotFoundException e) {
                // A package that cannot be found counts as not stopped, so the bind is still
                // attempted and its own result decides.
                stopped = false;
            }
            if (stopped) {
                Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
                // Returning false here matches what bindService reports when it fails, so callers
                // can handle both cases the same way.
                return false;
            }
        }
        if (executor == null) {
            executor = null;
        }
        // The executor overload of bindService exists only from API 29. On older releases, or when
        // there is no executor, the callback form is used with the same 4225 flags.
        return Build.VERSION.SDK_INT >= 29 && executor != null
                ? context.bindService(intent, 4225, executor, connection)
                : context.bindService(intent, connection, 4225);
    }
}
