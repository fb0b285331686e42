/*
 * Makes a reflected field, method or constructor usable regardless of its Java access modifiers by
 * calling setAccessible(true) on it.
 */
package app.core;

import java.lang.reflect.AccessibleObject;

/**
 * An accessibility enabler for AccessibleObject
 */
public final class AccessibilityEnabler extends ReflectionAccessor {
    @Override
    public void makeAccessible(AccessibleObject ao) {
        ao.setAccessible(true);
    }
}
