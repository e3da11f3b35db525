/*
 * Lifecycle callback that ties a set of pending ApiIdentifier requests to a c_2 manager. The
 * constructor registers it with the LifecycleHost under a fixed tag. onStart and onResume pass it
 * to the manager's e when requests are pending. onStop clears started and, holding the lock c_2.H,
 * detaches the callback from the manager.
 */
package app.dispatch;

import com.google.android.gms.common.api.internal.c_2;

import java.util.Objects;

import collection.CompactSet;
import connection.AvailabilityChecker;

public final class ConnectionlessLifecycleCallback extends AvailabilityLifecycleCallback {

    public final CompactSet<ApiIdentifier<?>> pendingRequests;
    public final c_2 manager;

    public ConnectionlessLifecycleCallback(LifecycleHost lifecycleFile, c_2 manager, AvailabilityChecker availability) {
        super(lifecycleFile, availability);
        this.pendingRequests = new CompactSet<>(0);
        this.manager = manager;
        lifecycleFile.addCallback("ConnectionlessLifecycleHelper", this);
    }

    @Override
    public final void onStart() {
        // Unlike onResume, onStart leaves started unchanged.
        if (!this.pendingRequests.isEmpty()) {
            this.manager.e(this);
        }
    }

    @Override
    public final void onResume() {
        this.started = true;
        if (!this.pendingRequests.isEmpty()) {
            this.manager.e(this);
        }
    }

    @Override
    public final void onStop() {
        this.started = false;
        c_2 manager = this.manager;
        Objects.requireNonNull(manager);
        // The identity check means a stop only clears the manager's A and B when this callback is
        // still the one installed; a newer callback stays in place.
        synchronized(c_2.H) {
            if (manager.A == this) {
                manager.A = null;
                manager.B.clear();
            }

        }
    }
}
