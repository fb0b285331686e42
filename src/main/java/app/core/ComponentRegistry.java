/*
 * Lazily creates one process-wide ComponentRegistry with double-checked locking on the volatile
 * instance field, and exposes its listener set as a read-only view.
 */
package app.core;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class ComponentRegistry {
    public static volatile ComponentRegistry instance;
    public final Set<ComponentListener> listeners = new HashSet<>();

    public static ComponentRegistry getInstance() {
        ComponentRegistry registry = instance;
        if (registry == null) {
            synchronized (ComponentRegistry.class) {
                registry = instance;
                if (registry == null) {
                    registry = new ComponentRegistry();
                    instance = registry;
                }
            }
        }
        return registry;
    }

    public Set<ComponentListener> getListeners() {
        Set<ComponentListener> unmodifiableSet;
        // The view is made under the listeners lock but wraps the live set, so later changes to
        // the set show through it.
        synchronized (listeners) {
            unmodifiableSet = Collections.unmodifiableSet(listeners);
        }
        return unmodifiableSet;
    }
}
