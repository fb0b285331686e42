/*
 * Single shared marker object for a coroutine state that is not completed, shown as Active.
 */
package app.core;

public final class ActiveState implements kotlinx.coroutines.NotCompleted {
    public static final ActiveState INSTANCE = new ActiveState();

    @Override
    public String toString() {
        return "Active";
    }
}
