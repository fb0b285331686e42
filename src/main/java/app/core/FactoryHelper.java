/*
 * Creates Stateful objects backed by SafeTaskFailureHandler around an optional TaskSourceHolder.
 */
package app.core;

public final class FactoryHelper {
    public static Stateful create$default(TaskSourceHolder taskSourceHolder, int i, Object obj) {
        // Bit 0 of i set means the argument was left out, so null is used; e.g. i = 1 gives
        // create(null), i = 0 keeps the holder.
        if ((i & 1) != 0) {
            taskSourceHolder = null;
        }
        return create(taskSourceHolder);
    }

    public static final Stateful create(TaskSourceHolder showProgress) {
        return new SafeTaskFailureHandler(showProgress);
    }
}
