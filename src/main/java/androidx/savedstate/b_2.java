/*
 * Runs the save and restore cycle for the SavedStateRegistry of a c_2 owner. performRestore must
 * be called once while the owner's lifecycle is still INITIALIZED. It reads the registry's nested
 * bundle from the saved state and marks the registry as restored. performSave later writes that
 * bundle back under the same key, together with the output of every registered provider.
 */
package androidx.savedstate;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import java.util.Iterator;
import java.util.Map;

public final class b_2 {

    public final c_2 a;
    public final SavedStateRegistry b;

     public b_2(c_2 a) {
         this.a = a;
         this.b = new SavedStateRegistry();
    }

    public void performRestore(Bundle savedState) {
        Lifecycle lifecycle = this.a.getLifecycle();
        // The cast reads LifecycleRegistry's current-state field, so restoring is only allowed
        // before the owner leaves INITIALIZED.
        if (((LifecycleRegistry) lifecycle).b != Lifecycle.State.INITIALIZED) {
            throw new IllegalStateException("Restarter must be created only during owner's initialization stage");
        }
        lifecycle.addObserver(new Recreator(a));
        SavedStateRegistry registry = b;
        // registry.c is the restored flag set at the end of this method, so a second call throws.
        if (registry.c) {
            throw new IllegalStateException("SavedStateRegistry was already restored.");
        }
        if (savedState != null) {
            // Only the nested bundle is kept; a null savedState leaves registry.b unchanged.
            registry.b = savedState.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key");
        }
        lifecycle.addObserver(new SavedStateRegistry$1(registry));
        registry.c = true;
    }

    public void performSave(Bundle outBundle) {
        SavedStateRegistry registry = b;
        Bundle components = new Bundle();
        Bundle restoredState = registry.b;
        if (restoredState != null) {
            // The restored entries are copied first, so any provider whose key matches replaces
            // that entry.
            components.putAll(restoredState);
        }
        Iterator iterator = registry.a.f();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            components.putBundle((String) entry.getKey(),
                    ((SavedStateRegistry.SavedStateProvider) entry.getValue()).saveState());
        }
        outBundle.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", components);
    }
}
